package com.zalmerex.pdf;

// Stand-in for the ZalmeRex scanner SDK (not served): how the PDF is written: the passwords that
// protect it (none when null) and whether its images are compressed.
public final class PDFGeneratorConfiguration {
    public final String userPassword;
    public final String ownerPassword;
    public final boolean compressImages;

    public PDFGeneratorConfiguration(String userPassword, String ownerPassword, boolean compressImages) {
        this.userPassword = userPassword;
        this.ownerPassword = ownerPassword;
        this.compressImages = compressImages;
    }
}
