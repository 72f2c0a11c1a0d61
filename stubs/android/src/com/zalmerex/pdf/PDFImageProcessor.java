package com.zalmerex.pdf;

// Stand-in for the ZalmeRex scanner SDK (not served): turns a page's image file into the file
// that goes into the PDF.
public interface PDFImageProcessor {
    String process(String inputFilePath);
}
