package app.source;

public enum SourceType {

  /**
   * Each constant carries a fixed int code; for example, GOOGLE.getValue() returns 200.
   */
  INTERNAL(100),
  GOOGLE(200);

  // region CLASS PROPERTIES

  private final int value;

  // endregion

  // region CONSTS

  private static final oj.a_2<SourceType> ENTRIES = g8.a_2.l(values());

  // endregion

  // region CONSTRUCTOR

  SourceType(int value) {
    this.value = value;
  }

  // endregion

  public static oj.a_2<SourceType> getEntries() {
    return ENTRIES;
  }

  public final int getValue() {
    return value;
  }
}
