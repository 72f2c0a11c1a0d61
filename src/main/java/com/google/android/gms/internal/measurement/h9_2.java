package com.google.android.gms.internal.measurement;

import app.model.stop.Location;
import app.trip.remote.LocationRemoteModel;

// Stands in for Kotlin's String.capitalize and the app's LocationRemoteModel-to-Location mapping.
public final class h9_2 {
    private h9_2() {
    }

    /** The text with its first character in title case, e.g. "pending" gives "Pending". */
    public static String d(String text) {
        if (text.isEmpty() || !Character.isLowerCase(text.charAt(0))) {
            return text;
        }
        return Character.toTitleCase(text.charAt(0)) + text.substring(1);
    }

    /** The stop location built from the remote model, field for field. */
    public static Location a(LocationRemoteModel model) {
        return new Location(model.getId(), model.getAddress(), model.getLatitude(), model.getLongitude());
    }
}
