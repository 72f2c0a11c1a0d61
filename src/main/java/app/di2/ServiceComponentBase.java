/*
 * Abstract type with no members that bundles the service-level interfaces, including
 * ApplicationInjector.
 */
package app.di2;

public abstract class ServiceComponentBase implements
        wd.a_2.a_3,
        zd.c_2.a_2,
        ce.a_2,
        ApplicationInjector {
}
