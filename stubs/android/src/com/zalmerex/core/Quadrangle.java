package com.zalmerex.core;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

// Stand-in for the ZalmeRex scanner SDK (not served): the four corners of a document in an
// image, top left, top right, bottom right and bottom left, each relative to the image size
// (0 to 1 on both axes). Pure geometry, so no licence is needed.
public final class Quadrangle implements Parcelable {

    private final PointF[] points;

    public Quadrangle(PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft) {
        points = new PointF[]{topLeft, topRight, bottomRight, bottomLeft};
    }

    /** The quadrangle that covers the whole image. */
    public static Quadrangle createFullQuadrangle() {
        return new Quadrangle(new PointF(0f, 0f), new PointF(1f, 0f), new PointF(1f, 1f), new PointF(0f, 1f));
    }

    /** The corners in order (top left, top right, bottom right, bottom left); a copy. */
    public PointF[] getPoints() {
        PointF[] copy = new PointF[4];
        for (int i = 0; i < 4; i++) {
            copy[i] = new PointF(points[i].x, points[i].y);
        }
        return copy;
    }

    /**
     * The same quadrangle in the image turned by angle, so it keeps marking the same area. The
     * corner that ends up at the top left comes first again.
     */
    public Quadrangle rotate(RotationAngle angle) {
        int turns = angle.degrees / 90;
        PointF[] turned = new PointF[4];
        for (int i = 0; i < 4; i++) {
            float x = points[i].x;
            float y = points[i].y;
            for (int t = 0; t < turns; t++) {
                // One clockwise quarter turn of the unit square: (x, y) -> (1 - y, x).
                float nx = 1f - y;
                y = x;
                x = nx;
            }
            turned[(i + turns) % 4] = new PointF(x, y);
        }
        return new Quadrangle(turned[0], turned[1], turned[2], turned[3]);
    }

    @Override
    public String toString() {
        return "Quadrangle" + Arrays.toString(points);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        for (PointF point : points) {
            dest.writeFloat(point.x);
            dest.writeFloat(point.y);
        }
    }

    public static final Creator<Quadrangle> CREATOR = new Creator<Quadrangle>() {
        @Override
        public Quadrangle createFromParcel(Parcel source) {
            PointF[] read = new PointF[4];
            for (int i = 0; i < 4; i++) {
                read[i] = new PointF(source.readFloat(), source.readFloat());
            }
            return new Quadrangle(read[0], read[1], read[2], read[3]);
        }

        @Override
        public Quadrangle[] newArray(int size) {
            return new Quadrangle[size];
        }
    };
}
