package cb;

// Stands in for Firebase Crashlytics' data-transport report queue; h is the transport reports are sent through.
public class c_2 {
    public final Object h;

    public c_2(Object transport) {
        this.h = transport;
    }
}
