/*
 * GradientDrawable whose setColor is made final and only forwards to the superclass.
 */
package app.ui.indicator;

import android.graphics.drawable.GradientDrawable;

public final class ColorGradientDrawable extends GradientDrawable {

  public final void setColor(final int color) {
    super.setColor(color);
  }

}
