/*
 * Passes each String it accepts, together with s, to one of two handlers chosen by f.
 */
package sdk.pendo.io.z7;

public final class j_2 implements sdk.pendo.io.o5.e_2 {

    public final int f;
    public final sdk.pendo.io.c8.a_2 s;

    public j_2(sdk.pendo.io.c8.a_2 s, int f) {
        this.f = f;
        this.s = s;
    }

    @Override
    public final void accept(Object obj) {
        String str = (String) obj;
        // Mode 0 casts s to a_2.b_2 and any other value casts it to a_2.e_2, so s must match the
        // mode or the cast throws.
        switch (this.f) {
            case 0:
                a_2.b_2.a((a_2.b_2) this.s, str);
                return;
            default:
                a_2.e_2.a((a_2.e_2) this.s, str);
                return;
        }
    }
}
