package com.google.android.gms.internal.vision;

// Stands in for Mobile Vision's line box parcel (play-services-vision internal): one recognized line.
public class h_2 {
    /** Id of the block the line belongs to. */
    public int y0;
    /** Index of the line inside its block. */
    public int z0;
    /** The line's text. */
    public String t0;
}
