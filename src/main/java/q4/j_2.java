package q4;

/** Stands in for a Room runtime class that is given invalidated table names; callers only cast to it. */
public final class j_2 {
}
