package be;

// Stands in for Hilt's RetainedLifecycle.OnClearedListener: a is called when the retained scope is cleared.
public interface a_2 {
    void a();
}
