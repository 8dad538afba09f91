/*
 * Checks the format conversion page opened from the tools tab: the title shown for each entry id,
 * and the toasts that refuse a start with no file, a file of the wrong type or a file over 10 MB.
 * Setup signs in and grants the storage permission. The static helpers open, pick and file are
 * shared with FormatConversionsTest and DocumentSummaryPPTActivityTest. Callers create inputs with
 * file, open a page with open and then pass the file to pick.
 */
package com.mg.pptzj.aiui.activity.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.mg.app.R;
import com.mg.app.Screens;
import com.mg.pptzj.aiui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/** Tools tab, format conversion: the page each entry opens and the checks on the picked file. */
@RunWith(RobolectricTestRunner.class)
public class FormatConversionActivityTest {
    private MainActivity main;

    @Before
    public void start() {
        main = Screens.launch();
        Screens.signIn(main);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /** Opens the conversion with the given id from the tools tab. */
    static Activity open(MainActivity main, int id) {
        // The id selects a conversion, not a list position, as the unordered ids in
        // eachEntryOpensItsConversion show.
        Activity page = Screens.openTool(main, R.id.format_conversion_rv, id);
        assertTrue(page instanceof FormatConversionActivity);
        return page;
    }

    /** Taps the pick area and answers the system file picker with the given file. */
    static void pick(Activity page, File file) {
        Screens.tap(page, R.id.update_cl);
        // The page starts the system picker for a result; the matching plain started entry is also
        // drained, so a later Screens.started check does not see the picker request.
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // Answers the picker as the system would, with RESULT_OK and a file Uri; idling lets the
        // page run its checks on that file.
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Screens.idle();
    }

    static File file(String name, long size) throws IOException {
        // Every test file lives under Download in external storage, and the folder is created
        // first in case it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "Download/" + name);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength makes the file exactly size bytes without writing content and truncates an
            // existing file; size 0 gives an empty file that callers then overwrite.
            out.setLength(size);
        }
        return file;
    }

    @Test
    public void eachEntryOpensItsConversion() {
        // Parallel arrays: ids[i] must open a page titled titles[i], for example id 5 gives
        // "PPT转PDF" and id 10 gives "Word转PDF".
        int[] ids = {5, 1, 0, 6, 2, 3, 10};
        String[] titles = {"PPT转PDF", "PDF转PPT", "PDF转Excel", "PPT转图片", "PDF转图片", "PDF转Word", "Word转PDF"};
        for (int i = 0; i < ids.length; i++) {
            Activity page = open(main, ids[i]);
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.m_title_tv)).getText().toString());
        }
    }

    @Test
    public void startWithoutFileIsRefused() {
        Activity page = open(main, 1);
        Screens.tap(page, R.id.start_conversion_tv);
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongTypeIsRefused() throws IOException {
        // Each entry checks the extension: entry 1 wants a PDF, entry 5 a PPT and entry 10 a Word
        // file, and each wrong pick gets the matching toast.
        pick(open(main, 1), file("notes.txt", 10));
        assertEquals("请选择PDF文件", ShadowToast.getTextOfLatestToast());
        pick(open(main, 5), file("slides.pdf", 10));
        assertEquals("请选择PPT文件", ShadowToast.getTextOfLatestToast());
        pick(open(main, 10), file("report.pdf", 10));
        assertEquals("请选择Word文件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fileOverTenMegabytesIsRefused() throws IOException {
        Activity page = open(main, 3);
        // 10 MiB plus one byte is the smallest size over the limit; the refused pick is not kept,
        // so starting still reports that no file is chosen.
        pick(page, file("big.pdf", 10L * 1024 * 1024 + 1));
        assertEquals("文件过大，请选择小于10MB的文件", ShadowToast.getTextOfLatestToast());
        Screens.tap(page, R.id.start_conversion_tv);
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
    }
}
