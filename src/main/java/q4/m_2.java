package q4;

/** Stands in for a Room runtime class; callers only cast to it. */
public final class m_2 {
}
