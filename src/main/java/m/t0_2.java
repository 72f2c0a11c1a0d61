package m;

/** Stands in for AppCompat's WithHint: a() is getHint, the hint a parent view offers its input. */
public interface t0_2 {
    CharSequence a();
}
