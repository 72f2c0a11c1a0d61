package com.zalmerex.core;

// Stand-in for the ZalmeRex scanner SDK (not served): the enhancement filters of a page.
public enum FilterType {
    NONE,
    BLACK_WHITE,
    COLOR,
    PHOTO
}
