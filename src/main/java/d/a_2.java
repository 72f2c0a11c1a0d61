package d;

import android.content.Intent;

// Stands in for AndroidX activity's ActivityResult: f is the result code, s the returned data.
public final class a_2 {
    public final int f;
    public final Intent s;

    public a_2(int resultCode, Intent data) {
        this.f = resultCode;
        this.s = data;
    }
}
