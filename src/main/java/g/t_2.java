package g;

// Stands in for a merged library Runnable that runs one of several lambdas, chosen by kind, on
// subject with payload. Kind 6 is CameraX's Camera2CameraControl session update (the same lambda
// as u.m_2 kind 1); any other kind (9 is the one called) hands an image capture error to the
// take-picture request's in-memory callback.
public final class t_2 implements Runnable {
    public final int kind;
    public final Object subject;
    public final Object payload;

    public t_2(int kind, Object subject, Object payload) {
        this.kind = kind;
        this.subject = subject;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (kind == 6) {
            new u.m_2(1, subject, payload).run();
        } else {
            c0.k0_2 request = (c0.k0_2) subject;
            a0.n0_2 error = (a0.n0_2) payload;
            var callback = request.d();
            // Only the in-memory callback is used for captures here; without it there is no one
            // to tell.
            if (callback == null) {
                throw new IllegalStateException("One and only one callback is allowed.");
            }
            callback.onError(error);
        }
    }
}
