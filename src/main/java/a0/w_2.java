package a0;

// Stands in for CameraX's CameraX instance type, as handed to the process camera provider.
public final class w_2 {
}
