package a0;

// Stands in for CameraX's Preview use case class (compared by class when use cases are detached).
public final class x0_2 {
}
