package oi;

/** Stands in for RxJava's Disposable. */
public interface b_2 {
    void dispose();
}
