package uj;

// Stands in for Kotlin's Function2 (the two-argument function type of suspend lambdas).
public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
