/*
 * Holds three fixed int arrays named for the default, selected and dot indicator styles; the
 * entries in each array are in ascending order.
 */
package app.ui.indicator;

public final class IndicatorAttrs {

  public static final int[] attrsDefault = new int[] {
      2130903452,
      2130903453,
      2130903454,
      2130903455,
      2130903456,
      2130903457,
      2130903460,
      2130904091,
      2130904135
  };
  public static final int[] attrsSelected = new int[] {
      2130903423,
      2130903452,
      2130903453,
      2130903454,
      2130903456,
      2130903457,
      2130903458,
      2130903459,
      2130904213
  };
  /**
   * All seven entries also appear in attrsSelected, while attrsDefault lacks two of them.
   */
  public static final int[] attrsDot = new int[] {
      2130903452,
      2130903453,
      2130903454,
      2130903456,
      2130903457,
      2130903458,
      2130903459
  };
}
