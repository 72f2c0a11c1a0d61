package hiltinternal;

/**
 * Hilt's {@link dagger.hilt.internal.GeneratedComponentManager} for the hand-written bases: an
 * activity, fragment or application that owns a component returns it from generatedComponent().
 * ce.b_2 is the same contract under its R8 name (h()), so a holder of this type answers both.
 */
public interface GeneratedComponentManager
    extends dagger.hilt.internal.GeneratedComponentManager<Object>, ce.b_2 {

  @Override
  default Object h() {
    return generatedComponent();
  }
}
