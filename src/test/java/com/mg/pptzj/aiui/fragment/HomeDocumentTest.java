/*
 * Covers the home document tab, where an uploaded document becomes a PPT either by keeping its
 * structure or from a summary. Setup launches the main screen, grants storage access and switches
 * to the document tab; sign-in is left to each test. The tests cover refusals for no file, a wrong
 * type and a WeChat upload without WeChat. One path goes through the template screen into an
 * asynchronous task on the works tab, and the summary tab leads to the streamed outline screen.
 * Input files are written by the local helper at the root of external storage.
 */
package com.mg.pptzj.aiui.fragment;

import static com.mg.app.Screens.idle;
import static com.mg.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.mg.app.R;
import com.mg.app.Screens;
import com.mg.pptzj.aiui.activity.MainActivity;
import com.mg.pptzj.aiui.activity.PPTOutlineStreamActivity;
import com.mg.pptzj.aiui.dialog.UploadDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Home, document tab: an uploaded document becomes a PPT (original structure or summary). */
@RunWith(RobolectricTestRunner.class)
public class HomeDocumentTest {
    private MainActivity main;

    @Before
    public void start() {
        main = Screens.launch();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Screens.tap(main, R.id.m_doc_tv);
    }

    @Test
    public void noFileOrWrongTypeIsRefused() throws IOException {
        // Submitting before anything is picked only toasts.
        Screens.tap(main, R.id.submit_gv);
        assertEquals("请先选择上传文件!", ShadowToast.getTextOfLatestToast());
        Screens.signIn(main);
        // A .png is refused by type and not kept, so the next submit still finds no file.
        Screens.pickUpload(main, R.id.add_ll, file("photo.png", "not a document"));
        assertEquals("请选择txt、doc、docx或pdf格式的文件！", ShadowToast.getTextOfLatestToast());
        Screens.tap(main, R.id.submit_gv);
        assertEquals("请先选择上传文件!", ShadowToast.getTextOfLatestToast());
        Screens.tap(main, R.id.add_ll);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof UploadDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5));
        // WeChat is not installed on Robolectric's device, so the WeChat upload option only toasts
        // and starts nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.m_wx_upload_ll).performClick();
        idle();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.started(main));
    }

    @Test
    public void originalStructureBecomesAsyncTaskInWorks() throws IOException {
        Screens.signIn(main);
        Screens.pickUpload(main, R.id.add_ll, file("report.txt", "第一章 市场概况\n今年市场规模持续增长。\n第二章 产品规划\n明年推出三款新产品。"));
        assertEquals("report.txt", ((TextView) main.findViewById(R.id.file_name_tv)).getText().toString());
        Screens.pause();
        Screens.tap(main, R.id.submit_gv);
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(() -> Screens.started(main) != null, 10));
        Activity template = Screens.next(main);
        // Submitting the task from the template screen yields the intent that returns to the main
        // screen.
        Intent works = Screens.submitTask(template);
        // The main screen (single task) is brought back on its works tab.
        assertTrue(template.isFinishing());
        Screens.newIntent(works);
        // Page index 3 of the pager is the works tab.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void summaryBecomesStreamedOutline() throws IOException {
        Screens.signIn(main);
        SegmentTabLayout tabs = main.findViewById(R.id.m_doc_tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        idle();
        Screens.pickUpload(main, R.id.add_ll, file("plan.txt", "项目计划。第一阶段调研，第二阶段开发，第三阶段上线。"));
        Screens.pause();
        Screens.tap(main, R.id.submit_gv);
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(() -> Screens.started(main) != null, 10));
        Activity outline = Screens.follow(main, PPTOutlineStreamActivity.class);
        // The next button is shown once the outline has streamed in, which may take up to 20.
        assertTrue(waitFor(() -> outline.findViewById(R.id.tv_next).isShown(), 20));
    }

    private static File file(String name, String text) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // Text is written as UTF-8 so the Chinese content reaches the upload unchanged.
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }
}
