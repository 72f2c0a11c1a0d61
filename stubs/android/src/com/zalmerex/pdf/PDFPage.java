package com.zalmerex.pdf;

// Stand-in for the ZalmeRex scanner SDK (not served): one page of a PDF, an image file.
public final class PDFPage {
    public final String imagePath;

    public PDFPage(String imagePath) {
        this.imagePath = imagePath;
    }
}
