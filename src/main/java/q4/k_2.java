package q4;

/** Stands in for a Room runtime class that is given query text; callers only cast to it. */
public final class k_2 {
}
