package vd;

// Stands in for Hilt's ActivityRetainedComponent marker interface.
public interface a_2 extends dagger.hilt.android.components.ActivityRetainedComponent {
}
