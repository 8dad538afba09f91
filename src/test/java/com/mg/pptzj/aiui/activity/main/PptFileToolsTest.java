/*
 * Covers the two home entries that take an uploaded PPT file: beautify and speech script. Each
 * test opens its entry from MainActivity, picks a file written to external storage through
 * Screens.pickUpload, and submits it. The speech test goes further: it follows the result screen
 * back to MainActivity, opens the new work's preview, exports the PPT and uses POI to check that
 * every slide carries the expected speaker note.
 */
package com.mg.pptzj.aiui.activity.main;

import static com.mg.app.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.mg.app.R;
import com.mg.app.Screens;
import com.mg.pptzj.aiui.activity.MainActivity;
import com.mg.pptzj.aiui.activity.PPTPreviewActivity;
import com.mg.pptzj.aiui.fragment.WorksFixture;

import org.apache.poi.sl.usermodel.Placeholder;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Home entries that take a PPT file: beautify (new template) and speech script (exported from Works). */
@RunWith(RobolectricTestRunner.class)
public class PptFileToolsTest {
    private MainActivity main;

    @Before
    public void start() {
        main = Screens.launch();
        // Files placed on external storage can only be picked for upload once this permission is
        // granted.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Test
    public void beautifyRefusesMissingOrWrongFile() throws IOException {
        Activity beautify = open(R.id.m_beautify_ll);
        Screens.tap(beautify, R.id.m_submit_tv);
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
        // file() gives every name the same bytes, so the rejection here rests on the .txt
        // extension alone.
        Screens.pickUpload(beautify, R.id.m_add_file_ll, file("notes.txt"));
        assertEquals("请上传.ppt或.pptx后缀文件！", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.started(beautify));
    }

    @Test
    public void beautifiedPptBecomesAsyncTask() throws IOException {
        // Beautify needs a signed-in user but no makePaid.
        Screens.signIn(main);
        Activity beautify = open(R.id.m_beautify_ll);
        Screens.pickUpload(beautify, R.id.m_add_file_ll, file("deck.pptx"));
        Screens.pause();
        Screens.tap(beautify, R.id.m_submit_tv);
        // If nothing starts, the latest toast becomes the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(() -> Screens.started(beautify) != null, 10));
        Screens.submitTask(Screens.next(beautify));
    }

    @Test
    public void speechRefusesMissingFile() {
        Activity speech = open(R.id.m_speech_ll);
        Screens.tap(speech, R.id.m_submit_tv);
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.started(speech));
    }

    @Test
    public void speechScriptIsSubmittedAndLeadsToWorks() throws IOException {
        Screens.signIn(main);
        Screens.makePaid(main);
        Activity speech = open(R.id.m_speech_ll);
        File talk = new File(Environment.getExternalStorageDirectory(), "talk.pptx");
        // A three-slide deck; the same three strings must come back as the exported notes.
        Files.write(talk.toPath(), WorksFixture.deck("开场", "市场概况", "结语"));
        Screens.pickUpload(speech, R.id.m_add_file_ll, talk);
        Screens.pause();
        Screens.tap(speech, R.id.m_submit_tv);
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(() -> Screens.started(speech) != null, 10));
        Activity result = Screens.follow(speech, SpeechPptResActivity.class);
        Screens.tap(result, R.id.m_right_tv);
        Intent works = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), works.getComponent().getClassName());
        // The result screen returns to MainActivity with 3 in the index extra.
        assertEquals(3, works.getIntExtra("index", 0));

        // The work in Works, exported: the deck, named by the file, with each slide's text as its note.
        WorksFixture.waitForTasks();
        PPTPreviewActivity preview = Robolectric.buildActivity(PPTPreviewActivity.class, WorksFixture.openFirstWork(main)).setup().get();
        assertTrue(waitFor(() -> preview.findViewById(R.id.bottom_ll2).getVisibility() == View.GONE, 5));
        Screens.tap(preview, R.id.export_tv);
        // A speech work's page hands its deck over at once; the app saves it.
        ShadowDialog.getLatestDialog().findViewById(R.id.m_ppt_ll).performClick();
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("保存成功，路径："), 8));
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("保存成功，路径：".length()));
        // The exported file keeps the uploaded file's name.
        assertEquals("talk.pptx", saved.getName());
        try (XMLSlideShow deck = new XMLSlideShow(Files.newInputStream(saved.toPath()))) {
            // Each slide's note is read from the body placeholder of its notes page, in slide
            // order.
            String[] notes = deck.getSlides().stream().map(slide -> ((XSLFTextShape) slide.getNotes()
                    .getPlaceholder(Placeholder.BODY)).getText()).toArray(String[]::new);
            assertArrayEquals(new String[]{"开场", "市场概况", "结语"}, notes);
        }
    }

    private Activity open(int entry) {
        // Taps the entry on the home screen and returns the activity it started.
        Screens.tap(main, entry);
        return Screens.next(main);
    }

    private static File file(String name) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // Every file gets the same six bytes, whatever its name.
        Files.write(file.toPath(), new byte[]{'P', 'K', 3, 4, 0, 0});
        return file;
    }
}
