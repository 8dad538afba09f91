/*
 * Builds converter endpoint URLs, maps conversion type numbers to file extensions, and renders
 * every page of a local PDF into one tall bitmap. pdfToBitmap opens the file with PdfRenderer and
 * renders each page at a size reduced by calculateInSampleSize. It then hands the page bitmaps to
 * combineImage, which stacks them vertically and recycles the sources.
 */
package com.mg.pptzj.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.util.ArrayList;

public class FileConversionService {


    static final String pdfToOtherFileUrl = "https://converter.example/chat";


    /**
     * 拼接文档转换url
     */
    public static String getConverterUrl(int toFileType) {
        String url;
        // E.g. toFileType 3 appends /api6/c=3&v=4&a=YOUR_APP_ID to pdfToOtherFileUrl; the parts
        // are joined with no encoding.
        url = "/api6/c=" + toFileType + "&v=4&a=YOUR_APP_ID";
        return pdfToOtherFileUrl + url;
    }

    public static String getFileExtention(int toFileType) {
        // Any type not listed, such as 4 or 8, falls back to pdf.
        String ext = "pdf";
        switch (toFileType) {
            case 0:
                ext = "xlsx";
                break;
            case 1:
            case 5:
            case 6:
            case 9:
                ext = "pptx";
                break;
            case 2:
                ext = "png";
                break;
            case 3:
            case 10:
                ext = "docx";
                break;
            case 7:
                ext = "img";
                break;
        }
        return ext;
    }

    public static String getFileExtention2(int toFileType) {
        // Differs from getFileExtention: only 0 to 3 and 6 are mapped, 6 gives jpg instead of
        // pptx, and others such as 5 or 10 yield pdf.
        String ext = "pdf";
        switch (toFileType) {
            case 0:
                ext = "xlsx";
                break;
            case 1:
                ext = "pptx";
                break;
            case 2:
                ext = "png";
                break;
            case 3:
                ext = "docx";
                break;
            case 6:
                ext = "jpg";
                break;
        }
        return ext;
    }

    public interface ProgressCallback {
        void onProgress(double progress);
    }


    public static Bitmap pdfToBitmap(Context context, File pdfName, ProgressCallback callback) {
        ArrayList<Bitmap> mCombineImageBitmaps = new ArrayList<>();
        Bitmap temp;
        PdfRenderer mPdfRenderer = null;
        ParcelFileDescriptor mFileDescriptor = null;
        PdfRenderer.Page page = null;
        try {
            mFileDescriptor = ParcelFileDescriptor.open(pdfName, ParcelFileDescriptor.MODE_READ_ONLY);
            mPdfRenderer = new PdfRenderer(mFileDescriptor);
            int pageCount = mPdfRenderer.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                page = mPdfRenderer.openPage(i);
                // Integer ratio of screen density to the 72-point PDF unit, e.g. 480 dpi gives 6
                // and 400 dpi gives 5 after truncation.
                int scale = context.getResources().getDisplayMetrics().densityDpi / 72;

                int contentWidth = page.getWidth() * scale;
                int contentHeight = page.getHeight() * scale;

                int width = context.getResources().getDisplayMetrics().widthPixels;
                // Height that keeps the page aspect ratio at screen width, with the long cast
                // keeping the product from overflowing int; e.g. a 612x792 page at scale 6 is
                // 3672x4752, and a 1080-pixel-wide screen gives height 1397.
                int height = (int) ((long) contentHeight * width / contentWidth);

                int bitmapWidth = contentWidth;
                int bitmapHeight = contentHeight;

                // Continuing the example, inSampleSize is 2, so the page bitmap is 1836x2376.
                int inSampleSize = calculateInSampleSize(contentWidth, contentHeight, width, height);
                bitmapWidth = bitmapWidth / inSampleSize;
                bitmapHeight = bitmapHeight / inSampleSize;
                Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(bitmap, 0, 0, null);
                // The destination rect covers the whole bitmap, so the page is scaled to fill it.
                page.render(bitmap, new Rect(0, 0, bitmapWidth, bitmapHeight), null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                mCombineImageBitmaps.add(bitmap);
                page.close();
                page = null;
                if (null != callback) {
                    // Reports the fraction of pages finished before this one, so values run from 0
                    // to (pageCount-1)/pageCount; completion is signalled only by the return.
                    callback.onProgress(i * 1.d / pageCount);
                }
            }
            // Closing the renderer also closes the descriptor it owns, so both references are
            // cleared to keep the finally block from closing them again.
            mPdfRenderer.close();
            mPdfRenderer = null;
            mFileDescriptor = null;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure yields null and no partial image.
            return null;
        } finally {
            // On an exception the open page is closed before the renderer, since PdfRenderer
            // refuses to close while a page is open; the descriptor is closed directly only when
            // no renderer was created.
            if (page != null) {
                page.close();
            }
            if (mPdfRenderer != null) {
                mPdfRenderer.close();
            } else if (mFileDescriptor != null) {
                try {
                    mFileDescriptor.close();
                } catch (Exception ignored) {
                }
            }
        }
        temp = combineImage(mCombineImageBitmaps);

        return temp;
    }

    private static int calculateInSampleSize(int contentWidth, int contentHeight, int reqWidth, int reqHeight) {
        int width = contentWidth;
        int height = contentHeight;
        int inSampleSize = 1;
        // Doubles the divisor while halving both sides still meets the target, so the result is
        // always a power of two, and stays 1 when the content already fits.
        if (height > reqHeight || width > reqWidth) {

            final int halfWidth = width / 2;
            final int halfHeight = height / 2;
            while ((halfWidth / inSampleSize) >= reqWidth
                    && (halfHeight / inSampleSize) >= reqHeight) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    private static Bitmap combineImage(ArrayList<Bitmap> imgBitmaps) {
        // 获取每个bitmap的宽高信息
        int h = 0;
        int w = 0;
        // The canvas width is the widest page and its height the sum of all page heights.
        for (Bitmap bitmaps : imgBitmaps) {
            h += bitmaps.getHeight();
            if (w < bitmaps.getWidth()) {
                w = bitmaps.getWidth();
            }
        }

        // 创建一个空的, 有固定宽高的Bitmap对象
        Bitmap newBitmap = Bitmap.createBitmap(w, h,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);

        // 循环读取每个bitmap对象的高宽合并成一个新的图片
        int tempH = 0;
        for (int i = 0; i < imgBitmaps.size(); i++) {
            canvas.drawBitmap(imgBitmaps.get(i), 0, tempH, null);
            tempH += imgBitmaps.get(i).getHeight();
            // Each source is recycled right after drawing, so the bitmaps in the passed list are
            // unusable afterwards.
            imgBitmaps.get(i).recycle();
        }

        return newBitmap;
    }

}
