/*
 * Stands in for PdfRenderer under Robolectric: the constructor reads the descriptor's bytes into
 * one PDFBox document, and page count, page sizes and rendering are all answered from it. openPage
 * builds a real PdfRenderer.Page by reflection, which Robolectric routes to ShadowPage's
 * constructor. That shadow fetches the renderer's shadow and keeps the same PDDocument, so the
 * renderer and all its pages share one document, and closing the renderer closes it.
 */
package com.mg.app;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Stands in for the device's PDF renderer (PdfRenderer, native on a device, absent in Robolectric):
 * opens the document with PDFBox and renders a page into the app's bitmap.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    /**
     * The PdfRenderer this shadow belongs to; openPage passes it to the Page constructor so
     * ShadowPage can find this shadow again.
     */
    @RealObject
    private PdfRenderer realObject;
    private PDDocument document;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // Reads every remaining byte of the descriptor into memory before parsing; bytes that are
        // not a PDF make Loader.loadPDF, and so the constructor, throw IOException.
        try (FileInputStream in = new FileInputStream(input.getFileDescriptor())) {
            document = Loader.loadPDF(in.readAllBytes());
        }
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // The index is not checked here; a bad one fails only when the page asks PDFBox for its
        // page.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ReflectionHelpers.ClassParameter.from(PdfRenderer.class, realObject),
                ReflectionHelpers.ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() throws IOException {
        document.close();
    }

    @Implementation
    protected void finalize() {
    }

    /** A page of the shadowed renderer. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        PDDocument document;
        int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.document = ((ShadowPdfRenderer) Shadow.extract(renderer)).document;
            this.index = index;
        }

        @Implementation
        protected int getWidth() {
            // Media box width in PDF points, truncated to int: a 595.28-point A4 page reports 595.
            return (int) document.getPage(index).getMediaBox().getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) document.getPage(index).getMediaBox().getHeight();
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) throws IOException {
            // Scales the page to fill the bitmap's width: a 595-wide page into a 1190-pixel bitmap
            // gives 2.0, though PDFBox renders 595.28 × 2 and may return 1191 columns.
            float scale = destination.getWidth() / (float) getWidth();
            BufferedImage image = new PDFRenderer(document).renderImage(index, scale);
            // Clamping to both sizes keeps setPixels inside the bitmap, so the 1191-column image
            // copies 1190; a taller page is cut at the bottom, a shorter one leaves the lower rows
            // untouched.
            int width = Math.min(image.getWidth(), destination.getWidth());
            int height = Math.min(image.getHeight(), destination.getHeight());
            // getRGB gives ARGB ints row by row with stride width, the layout setPixels takes;
            // destClip, transform and renderMode are not used.
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            destination.setPixels(pixels, 0, width, 0, 0, width, height);
        }

        @Implementation
        protected void close() {
        }

        @Implementation
        protected void finalize() {
        }
    }
}
