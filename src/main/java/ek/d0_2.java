package ek;

import kotlinx.coroutines.CoroutineExceptionHandler;

// Stands in for kotlinx.coroutines.CoroutineExceptionHandler (a_2.f is its Key).
public interface d0_2 extends CoroutineExceptionHandler {

    final class a_2 {
        public static final CoroutineExceptionHandler.Key f = CoroutineExceptionHandler.Key;

        private a_2() {
        }
    }
}
