package androidx.constraintlayout.motion.widget;

// Stands in for ConstraintLayout's ViewTransition: the view tag it sets (p) and the one it clears (q);
// -1 means none.
public class c_2 {
    public int p = -1;
    public int q = -1;
}
