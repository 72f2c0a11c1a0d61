package uj;

// Stands in for Kotlin's Function2 (the two-argument function type of suspend lambdas), as the
// lambdas implement it: on Objects, like the SuspendLambda they extend.
public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
