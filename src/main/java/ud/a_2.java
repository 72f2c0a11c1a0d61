package ud;

// Stands in for Hilt's ActivityRetainedLifecycle (the retained lifecycle of an activity's
// components); no member of it is called here.
public interface a_2 {
}
