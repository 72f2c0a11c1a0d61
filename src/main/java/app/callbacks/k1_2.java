package app.callbacks;

// Stands in for a camera-side library object whose b() step is run as a posted task; the code
// only calls b().
public interface k1_2 {
    void b();
}
