package n0;

/** Stands in for CameraX's ProcessCameraProvider: f is the shared instance, e the CameraX it was given. */
public final class f_2 {
    public static final f_2 f = new f_2();

    public a0.w_2 e;
}
