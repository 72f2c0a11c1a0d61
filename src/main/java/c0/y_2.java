package c0;

// Stands in for a CameraX imagecapture callback holder; e is the request it reports to.
public class y_2 {
    public final a0_2 e;

    public y_2(a0_2 request) {
        this.e = request;
    }
}
