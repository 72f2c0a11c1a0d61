package com.google.android.gms.internal.vision;

// Stands in for protobuf-lite's ByteString as bundled in play-services-vision: a is byteAt, b is size.
public abstract class p1_2 {
    public abstract byte a(int index);

    public abstract int b();
}
