/*
 * Exercises the preview screen of a generated work from end to end. Each test signs in a new
 * account, creates a work with WorksFixture, waits for background tasks and then opens the preview
 * from the Works tab. The page's side is observed only through the last javascript: URL loaded
 * into the preview's WebView, which lastCall reads, so each such assertion checks the most recent
 * page function the app called. Saved exports are checked by reading the file whose path ends the
 * success toast: PPTX content through Apache POI, and PDF and image files by their first bytes.
 */
package com.mg.pptzj.aiui.activity;

import static com.mg.app.Screens.idle;
import static com.mg.app.Screens.waitFor;
import static com.mg.pptzj.aiui.fragment.WorksFixture.makeSpeechWork;
import static com.mg.pptzj.aiui.fragment.WorksFixture.makeWork;
import static com.mg.pptzj.aiui.fragment.WorksFixture.openFirstWork;
import static com.mg.pptzj.aiui.fragment.WorksFixture.putFile;
import static com.mg.pptzj.aiui.fragment.WorksFixture.waitForTasks;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mg.app.R;
import com.mg.app.Screens;
import com.mg.pptzj.aiui.adapter.PagerAdapter;
import com.mg.pptzj.aiui.activity.mine.LoginActivity;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.pptzj.aiui.fragment.WorksFixture;
import com.mg.pptzj.manager.UserInfoStore;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * A work's preview, opened from the Works tab: export (PPT saved or sent to WeChat), change the
 * template, edit online and speaker notes. The H5 page is played by its stand-in (PptPage); the
 * test checks the calls the app makes into the page.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkPreviewTest {
    /**
     * Static, so JUnit's new instance for each test does not reset it; it numbers the sign-ins so
     * each test uses its own phone number.
     */
    private static int accounts;
    private MainActivity main;

    @Before
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // All-files access is granted both as a permission and as an app-op mode for this app's
        // uid, because the platform reports all-files access from the app-op; saving exports to
        // shared storage depends on it.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        main = Screens.launch();
        // For the first sign-in, ++accounts yields 1, 1000 + 1 is formatted by %04d as "1001", and
        // the number is "17355501001".
        Screens.signInBySms("1735550" + String.format("%04d", 1000 + ++accounts));
    }

    /** Opens the first work from the Works tab; once the page has shown it, the preview sets the work's bar. */
    private PPTPreviewActivity openWork() {
        // The Intent is the one the Works tab would start for its first work, so the preview
        // receives the same extras the app gives it.
        Intent intent = openFirstWork(main);
        PPTPreviewActivity preview = Robolectric.buildActivity(PPTPreviewActivity.class, intent).setup().get();
        View templateBar = preview.findViewById(R.id.bottom_ll2);
        // A hidden template bar is the sign that the page has shown the work; the wait is bounded
        // by the limit of 5 passed to waitFor.
        assertTrue(waitFor(() -> templateBar.getVisibility() == View.GONE, 5));
        return preview;
    }

    private static String lastCall(PPTPreviewActivity preview) {
        // Robolectric records URLs passed to loadUrl instead of running them, and only the latest
        // one is kept, so an earlier call is lost once a later one is made.
        WebView webView = preview.webFragment.getWebView();
        return shadowOf(webView).getLastLoadedUrl();
    }

    private static void tap(View view) {
        // After every click, idle processes the work that the click posted, so assertions see its
        // effects.
        view.performClick();
        idle();
    }

    @Test
    public void exportNeedsMembershipWhenAdsAreOff() {
        // No Screens.makePaid here, so the account has no membership.
        makeWork("市场调研报告");
        waitForTasks();
        PPTPreviewActivity preview = openWork();
        // A normal work is first loaded into the page through previewWorkID.
        assertTrue(waitFor(() -> lastCall(preview).startsWith("javascript:previewWorkID('"), 5));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.bottom_ll).getVisibility());
        tap(preview.findViewById(R.id.export_tv));
        // Export is refused with the membership-required toast, and the VIP center is started.
        assertEquals("当前功能需要开通会员使用", ShadowToast.getTextOfLatestToast());
        assertEquals(VipCenterActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void memberExportsPptToPhoneAndWeChat() throws Exception {
        Screens.makePaid(main);
        makeWork("市场调研报告");
        waitForTasks();
        PPTPreviewActivity preview = openWork();

        tap(preview.findViewById(R.id.export_tv));
        Dialog export = ShadowDialog.getLatestDialog();
        // Saving before the page (on its own thread) has handed over the file: the export is under way.
        export.findViewById(R.id.m_ppt_ll).performClick();
        export.findViewById(R.id.m_save_phone).performClick();
        assertEquals("javascript:startDownload()", lastCall(preview));
        // While that export is under way, both export and template change answer with the
        // please-wait toast: once compared against the string resource, once against its literal
        // text, so the two must stay equal.
        tap(preview.findViewById(R.id.export_tv));
        assertEquals(preview.getString(R.string.请耐心等待), ShadowToast.getTextOfLatestToast());
        tap(preview.findViewById(R.id.switch_tv));
        assertEquals("请耐心等待", ShadowToast.getTextOfLatestToast());

        // The page (on its own thread) hands over the work's deck; saved, it is the work.
        assertTrue(waitFor(() -> ReflectionHelpers.getField(preview.webFragment, "pendingFile") != null, 5));
        // The same save button, pressed again, now writes the file.
        tap(export.findViewById(R.id.m_save_phone));
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("保存成功，路径："), 8));
        // Everything after the success prefix in the toast is the saved file's path.
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("保存成功，路径：".length()));
        assertEquals("市场调研报告.pptx", saved.getName());
        try (XMLSlideShow deck = new XMLSlideShow(Files.newInputStream(saved.toPath()))) {
            // The first shape on the first slide carries the work's title.
            assertEquals("市场调研报告", ((XSLFTextShape) deck.getSlides().get(0).getShapes().get(0)).getText());
        }

        tap(export.findViewById(R.id.m_share_wx));
        // Sharing may start its activity only after background work, so the test polls; peek
        // leaves the intent queued so that getNextStartedActivity can still read its action
        // afterwards.
        assertTrue(waitFor(() -> {
            Intent next = shadowOf(preview).peekNextStartedActivity();
            return next != null && next.getComponent() != null && "com.tencent.mm".equals(next.getComponent().getPackageName());
        }, 8));
        assertEquals(Intent.ACTION_SEND, shadowOf(preview).getNextStartedActivity().getAction());
    }

    @Test
    public void memberExportsPdfAndImageToPhone() throws Exception {
        Screens.makePaid(main);
        makeWork("市场调研报告");
        waitForTasks();
        PPTPreviewActivity preview = openWork();
        // Each row pairs a file extension with the leading characters expected in such a file;
        // buttons is matched by index, so the two arrays must stay in the same order.
        String[][] formats = {{"pdf", "%PDF"}, {"jpg", "\u00ff\u00d8"}};
        int[] buttons = {R.id.m_pdf_ll, R.id.m_img_ll};
        for (int i = 0; i < formats.length; i++) {
            String ext = formats[i][0];
            tap(preview.findViewById(R.id.export_tv));
            Dialog export = ShadowDialog.getLatestDialog();
            tap(export.findViewById(buttons[i]));
            assertEquals("javascript:startDownload()", lastCall(preview));
            TextView fileName = export.findViewById(R.id.m_title_ppt);
            // The dialog's file-name label changes to the title plus the extension once the page
            // has handed the file over, which is when saving can write.
            assertTrue(waitFor(() -> fileName.getText().toString().equals("市场调研报告." + ext), 8));
            tap(export.findViewById(R.id.m_save_phone));
            assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("." + ext), 8));
            File saved = new File(ShadowToast.getTextOfLatestToast().substring("保存成功，路径：".length()));
            assertEquals("市场调研报告." + ext, saved.getName());
            // Only as many bytes are kept as the expected header has characters; ISO-8859-1 maps
            // each char to a single byte of the same value, so the comparison is byte for byte.
            byte[] head = Arrays.copyOf(Files.readAllBytes(saved.toPath()), formats[i][1].length());
            assertArrayEquals(formats[i][1].getBytes(StandardCharsets.ISO_8859_1), head);
        }
    }

    @Test
    public void changeTemplateReRendersTheWork() {
        makeWork("新员工入职培训");
        waitForTasks();
        PPTPreviewActivity preview = openWork();
        Screens.pause();
        tap(preview.findViewById(R.id.switch_tv));
        Intent replaceIntent = shadowOf(preview).getNextStartedActivity();
        assertEquals(ReplaceTemplateActivity.class.getName(), replaceIntent.getComponent().getClassName());
        // The preview finishes itself when it hands off to template replacement.
        assertTrue(preview.isFinishing());

        ReplaceTemplateActivity replace = Robolectric.buildActivity(ReplaceTemplateActivity.class, replaceIntent).setup().get();
        ViewPager pager = replace.findViewById(R.id.viewpager);
        assertTrue(waitFor(() -> pager.getAdapter() != null, 8));
        tap(replace.findViewById(R.id.ok_tv));
        // Confirming before any card is chosen gives the choose-template toast.
        assertEquals("请选择模板", ShadowToast.getTextOfLatestToast());

        // The current pager page is a fragment, and its view holds the card list.
        View hot = ((PagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView();
        RecyclerView cards = hot.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0, 8));
        // A RecyclerView binds no view holders without a layout pass, so it is measured and laid
        // out at 480 by 2000; otherwise findViewHolderForAdapterPosition(0) would return null.
        cards.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 480, 2000);
        tap(cards.findViewHolderForAdapterPosition(0).itemView);
        tap(replace.findViewById(R.id.ok_tv));
        Intent rerender = shadowOf(replace).getNextStartedActivity();
        assertEquals(PPTPreviewActivity.class.getName(), rerender.getComponent().getClassName());
        // The chosen template reaches the new preview through the TemplateId extra.
        assertTrue(rerender.getStringExtra("TemplateId") != null);

        PPTPreviewActivity again = Robolectric.buildActivity(PPTPreviewActivity.class, rerender).setup().get();
        // A re-rendered work is loaded through sendUserInfo rather than previewWorkID.
        assertTrue(waitFor(() -> lastCall(again).startsWith("javascript:sendUserInfo('"), 5));
    }

    @Test
    public void editOnlineAndSpeakerNotes() throws Exception {
        // A speech work is built from an uploaded deck whose slide carries the given text.
        makeSpeechWork(putFile("/upload/report.pptx", WorksFixture.deck("述职")));
        waitForTasks();
        PPTPreviewActivity preview = openWork();
        assertTrue(waitFor(() -> lastCall(preview).startsWith("javascript:speechDetail('"), 5));
        // Template change is hidden for a speech work, whose page is loaded through speechDetail.
        assertEquals(View.GONE, preview.findViewById(R.id.switch_tv).getVisibility());

        tap(preview.findViewById(R.id.editor_tv));
        assertEquals("javascript:executiveEdit()", lastCall(preview));

        TextView speech = preview.findViewById(R.id.m_do_speech_tv);
        assertEquals("演讲稿设置", speech.getText().toString());
        tap(speech);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView modes = popup.getContentView().findViewById(R.id.recycler_view);
        // The popup's list is also laid out by hand, here at 480 by 800, so that its first row has
        // a view holder.
        modes.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        modes.layout(0, 0, 480, 800);
        tap(modes.findViewHolderForAdapterPosition(0).itemView);
        // The first speech mode maps to setSpeech(1).
        assertEquals("javascript:setSpeech(1)", lastCall(preview));

        // After logout, editing online sends the user to login instead of calling the page.
        UserInfoStore.getInstance().logout();
        tap(preview.findViewById(R.id.editor_tv));
        assertEquals(LoginActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }
}
