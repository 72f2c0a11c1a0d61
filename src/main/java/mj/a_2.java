package mj;

/** Stands in for Kotlin's CoroutineSingletons; callers only read COROUTINE_SUSPENDED. */
public enum a_2 {
    COROUTINE_SUSPENDED
}
