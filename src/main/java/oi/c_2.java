package oi;

/** Stands in for RxJava's DisposableContainer: a() adds, b() deletes without disposing, c() removes and disposes. */
public interface c_2 {
    boolean a(b_2 d);

    boolean b(b_2 d);

    boolean c(b_2 d);
}
