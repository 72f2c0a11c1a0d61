package com.google.android.gms.internal.vision;

import android.os.RemoteException;

// Stands in for Mobile Vision's native text recognizer interface (play-services-vision internal).
public interface d_2 {
    /** Recognizes the lines of text in the wrapped bitmap. */
    h_2[] E(Object wrappedBitmap, j5_2 metadata, j_2 options) throws RemoteException;
}
