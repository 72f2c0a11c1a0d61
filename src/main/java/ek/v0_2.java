package ek;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

// Stands in for kotlinx.coroutines.Dispatchers (a = Default, b = IO).
public final class v0_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private v0_2() {
    }
}
