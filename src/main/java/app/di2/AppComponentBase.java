/*
 * Abstract type with no members that bundles the application-level interfaces AppComponent
 * implements.
 */
package app.di2;

public abstract class AppComponentBase implements
        vd.a_2,
        zd.a_2.a_3,
        zd.c_2.c_3,
        ce.a_2 {
}
