package lj;

import kotlin.coroutines.CoroutineContext;

/** Stands in for kotlin.coroutines.CoroutineContext. */
public interface f_2 extends CoroutineContext {
}
