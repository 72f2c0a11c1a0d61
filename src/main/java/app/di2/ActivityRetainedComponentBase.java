package app.di2;

/**
 * Implements only yd.c_2.b_2 and ce.a_2 and declares no members.
 */
public abstract class ActivityRetainedComponentBase implements
        yd.c_2.b_2,
        ce.a_2 {
}
