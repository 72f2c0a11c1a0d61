package q0;

/** Stands in for Compose's Composer; callers only pass it through. */
public interface i_2 {
}
