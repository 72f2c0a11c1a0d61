package c0;

import java.util.ArrayList;
import java.util.List;

// Stands in for CameraX's TakePictureManager (camera-core imagecapture); e holds the requests not yet complete.
public class j0_2 {
    public final List<a0_2> e = new ArrayList<>();
}
