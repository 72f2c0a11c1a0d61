package com.zalmerex.pdf;

import java.util.Date;
import java.util.List;

// Stand-in for the ZalmeRex scanner SDK (not served): a PDF's title, author, subject, dates and
// pages.
public final class PDFDocument {
    public final String title;
    public final String author;
    public final String subject;
    public final Date creationDate;
    public final Date modificationDate;
    public final List<PDFPage> pages;

    public PDFDocument(String title, String author, String subject, Date creationDate,
                       Date modificationDate, List<PDFPage> pages) {
        this.title = title;
        this.author = author;
        this.subject = subject;
        this.creationDate = creationDate;
        this.modificationDate = modificationDate;
        this.pages = pages;
    }
}
