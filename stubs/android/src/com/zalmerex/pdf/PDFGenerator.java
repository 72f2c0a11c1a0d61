package com.zalmerex.pdf;

import com.zalmerex.core.LicenseException;
import com.zalmerex.core.ZalmeRex;

import java.util.logging.Logger;

// Stand-in for the ZalmeRex scanner SDK (not served): writes scanned pages into a PDF. PDF output
// needs a licence, and this replacement accepts none, so createWithDocument refuses with
// LicenseException.
public final class PDFGenerator {

    private PDFGenerator() {
    }

    public static PDFGenerator createWithDocument(PDFDocument document,
                                                  PDFGeneratorConfiguration configuration,
                                                  PDFImageProcessor imageProcessor,
                                                  Logger logger) throws LicenseException {
        ZalmeRex.checkLicense();
        return new PDFGenerator();
    }
}
