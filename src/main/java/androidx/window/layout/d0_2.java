package androidx.window.layout;

// Stands in for WindowManager's WindowLayoutInfo as passed to layout-info consumers.
public final class d0_2 {
}
