package modules;

/**
 * A module of the application component: BaseApplication creates it and hands it to
 * AppComponent2, which keeps it. It has no state and provides nothing itself.
 */
public final class SpeedWarningModule {
  public SpeedWarningModule() {
  }
}
