/*
 * Seven document states. getEntries() returns one ENTRIES object, built once from values() during
 * class initialization.
 */
package app.document;

public enum DocumentStatus {
  WAITING, PENDING, FAILED, SUCCESS, REQUEST, ARCHIVE, SHEET;

  private static final oj.a_2<DocumentStatus> ENTRIES = g8.a_2.l(values());

  public static oj.a_2<DocumentStatus> getEntries() {
    return ENTRIES;
  }
}
