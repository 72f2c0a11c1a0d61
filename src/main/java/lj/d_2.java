package lj;

import kotlin.coroutines.Continuation;

/** Stands in for kotlin.coroutines.Continuation (nj.i_2 adapts a plain Continuation to it). */
public interface d_2<T> extends Continuation<T> {
}
