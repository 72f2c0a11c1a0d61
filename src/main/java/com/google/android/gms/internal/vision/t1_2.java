package com.google.android.gms.internal.vision;

import dagger.hilt.EntryPoints;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

// Stands in for Hilt's EntryPoints.get and the app's upload date formatter, merged into one class.
public final class t1_2 {
    private t1_2() {
    }

    /** Hilt EntryPoints.get: the entry point from a component or a component holder. */
    public static <T> T g(Class<T> entryPoint, Object component) {
        return EntryPoints.get(component, entryPoint);
    }

    /** The date as yyyy-MM-dd'T'HH:mm:ss.SSS in the given time zone. */
    public static String f(Date date, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        format.setTimeZone(timeZone);
        return format.format(date);
    }
}
