package ek;

// Stands in for kotlinx.coroutines.Dispatchers (a = Default, b = IO).
public final class v0_2 {
    public static final lk.c_2 a = new lk.c_2();
    public static final lk.b_2 b = new lk.b_2();

    private v0_2() {
    }
}
