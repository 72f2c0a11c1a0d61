package a0;

// Stands in for CameraX's CameraControl; a_2 for CameraControl.OperationCanceledException.
public interface l_2 {
    final class a_2 extends Exception {
        public a_2(String message) {
            super(message);
        }
    }
}
