package com.google.android.gms.internal.vision;

// Stands in for Mobile Vision's frame metadata parcel (play-services-vision internal).
public class j5_2 {
    /** Width. */
    public int f;
    /** Height. */
    public int s;
    /** Frame id. */
    public int A;
    /** Timestamp. */
    public long f0;
    /** Rotation, in quarter turns. */
    public int t0;
}
