package com.google.android.gms.internal.vision;

// Stands in for Mobile Vision's native handle (play-services-vision internal): b gives the loaded
// native engine, or null when it is not available.
public abstract class k5_2<T> {
    public abstract T b();
}
