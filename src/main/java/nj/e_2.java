package nj;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stands in for kotlin.coroutines.jvm.internal.DebugMetadata: class (c), file (f), lines (l) and method (m) of a coroutine. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface e_2 {
    String c();

    String f();

    int[] l();

    String m();
}
