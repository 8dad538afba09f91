package com.mg.pptzj.aiui.activity.main;

import static com.mg.app.Screens.idle;
import static com.mg.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.mg.app.R;
import com.mg.app.Screens;
import com.mg.pptzj.aiui.activity.MainActivity;
import com.mg.pptzj.aiui.activity.TemplateActivity;
import com.mg.pptzj.aiui.dialog.UploadDialog;
import com.mg.pptzj.aiui.fragment.HomePptTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Home entries that take a PPT file: beautify (new template) and speech script. */
@RunWith(RobolectricTestRunner.class)
public class PptFileToolsTest {
    private MainActivity main;

    @Before
    public void start() {
        main = Screens.launch();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Test
    public void beautifyRefusesMissingOrWrongFile() throws IOException {
        Activity beautify = open(R.id.m_beautify_ll);
        Screens.tap(beautify, R.id.m_submit_tv);
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
        pick(beautify, R.id.m_add_file_ll, file("notes.txt"));
        assertEquals("请上传.ppt或.pptx后缀文件！", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.started(beautify));
    }

    @Test
    public void beautifiedPptBecomesAsyncTask() throws IOException {
        Screens.signIn(main);
        Activity beautify = open(R.id.m_beautify_ll);
        pick(beautify, R.id.m_add_file_ll, file("deck.pptx"));
        HomePptTest.pause();
        Screens.tap(beautify, R.id.m_submit_tv);
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(() -> Screens.started(beautify) != null, 10));
        Activity template = Screens.next(beautify);
        assertTrue(template instanceof TemplateActivity);
        assertTrue(waitFor(() -> HomePptTest.firstCard(template.getWindow().getDecorView()) != null, 10));
        HomePptTest.firstCard(template.getWindow().getDecorView()).performClick();
        idle();
        HomePptTest.pause();
        Screens.tap(template, R.id.submit_tv);
        assertTrue(waitFor(() -> "任务创建成功，请稍后刷新列表".equals(ShadowToast.getTextOfLatestToast()), 10));
        assertEquals(MainActivity.class.getName(), Screens.started(template));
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
        Activity speech = open(R.id.m_speech_ll);
        pick(speech, R.id.m_add_file_ll, file("talk.pptx"));
        HomePptTest.pause();
        Screens.tap(speech, R.id.m_submit_tv);
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(() -> Screens.started(speech) != null, 10));
        Activity result = Screens.next(speech);
        assertTrue(result instanceof SpeechPptResActivity);
        Screens.tap(result, R.id.m_right_tv);
        Intent works = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), works.getComponent().getClassName());
        assertEquals(3, works.getIntExtra("index", 0));
    }

    private Activity open(int entry) {
        Screens.tap(main, entry);
        return Screens.next(main);
    }

    private static File file(String name) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        Files.write(file.toPath(), new byte[]{'P', 'K', 3, 4, 0, 0});
        return file;
    }

    /** The add-file entry → "from the phone" → the system picker answers with the file. */
    private static void pick(Activity screen, int addId, File file) {
        Screens.tap(screen, addId);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof UploadDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5));
        ShadowDialog.getLatestDialog().findViewById(R.id.m_local_upload_ll).performClick();
        idle();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }
}
