/*
 * Every test starts and ends signed out and pauses first. TemplateFragmentTest's helpers open a
 * preview from the Template tab (a name or null and a position) and show the page in its WebView.
 * Downloading asks a signed-out user to sign in and a non-member to join; a member saves a .pptx
 * to the works folder or shares it, and each raises the template_downloads_limit count until it
 * reaches GrayControlManager's limit. Favouriting is checked through the button's top icon and the
 * My Collection list, and creating goes from a theme dialog to the outline stream and on to a
 * rendering preview.
 */
package com.mg.pptzj.aiui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.app.R;
import com.mg.app.Screens;
import com.mg.pptzj.aiui.activity.mine.LoginActivity;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.pptzj.aiui.adapter.rv.BeCommonTemplateAdapter;
import com.mg.pptzj.aiui.fragment.TemplateFragmentTest;
import com.mg.pptzj.manager.GrayControlManager;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.utils.CommonConfig;
import com.mg.pptzj.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Predicate;

/** The template preview: download (sign-in, membership, daily cap), favourite, and create a PPT. */
@RunWith(RobolectricTestRunner.class)
public class PPTPreviewActivityTest {

    @Before
    public void start() {
        // Signing out here as well as in @After means each test begins signed out.
        signOut();
        // The app drops a request sent again with the same values within 800 ms, and the tests
        // before this one in the same process may just have sent it.
        Screens.pause();
    }

    @After
    public void signOut() {
        UserInfoStore.getInstance().logout();
    }

    @Test
    public void downloadAsksForSignInThenMembership() {
        PPTPreviewActivity preview = TemplateFragmentTest.openPreview(Screens.launch(), null, 0);
        TemplateFragmentTest.showPage(TemplateFragmentTest.webView(preview));
        Screens.tap(preview, R.id.download_tv);
        // Signed out, the download tap opens LoginActivity.
        Screens.follow(preview, LoginActivity.class);

        Screens.signIn(preview);
        Screens.tap(preview, R.id.download_tv);
        // Signed in but not paid, the tap toasts and opens the VIP centre.
        assertEquals("当前功能需要开通会员使用", ShadowToast.getTextOfLatestToast());
        Screens.follow(preview, VipCenterActivity.class);
    }

    @Test
    public void memberSavesTemplateToWorksFolder() throws Exception {
        MainActivity main = Screens.launch();
        // Makes the user paid and waits until a positive download limit is known, which the cap
        // test also relies on.
        signInAsMember(main);
        PPTPreviewActivity preview = TemplateFragmentTest.openPreview(main, "总结计划", 0);
        TemplateFragmentTest.showPage(TemplateFragmentTest.webView(preview));
        // All-files access is granted on this device (Robolectric), so the storage prompt does not come up.
        Screens.tap(preview, R.id.download_tv);
        // The download tap shows a choice dialog, found by its save-to-phone view.
        Dialog choice = shown(d -> d.findViewById(R.id.m_save_phone) != null);
        choice.findViewById(R.id.m_save_phone).performClick();
        // Saving may take up to 10 s; the saved file's path follows the toast's prefix.
        assertTrue(Screens.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("保存成功，路径："), 10));
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("保存成功，路径：".length()));
        String name = preview.getIntent().getStringExtra("MainIdea");
        // The file is named from the MainIdea extra, adding .pptx unless it already ends so:
        // "年终总结" becomes "年终总结.pptx", "a.pptx" stays.
        assertEquals(new File(CommonConfig.getWorksPath(), name.endsWith(".pptx") ? name : name + ".pptx"), saved);
        byte[] data = Files.readAllBytes(saved.toPath());
        // A .pptx is a ZIP archive, so it must start with the bytes "PK".
        assertTrue(data.length > 4 && data[0] == 'P' && data[1] == 'K');
        // Each download raises the stored count by one: 1 after this save.
        assertEquals(1, SPUtils.get("template_downloads_limit", 0));

        // The other choice hands the downloaded file to WeChat.
        Screens.tap(preview, R.id.download_tv);
        shown(d -> d.findViewById(R.id.m_share_wx) != null).findViewById(R.id.m_share_wx).performClick();
        // Sharing starts an activity, taken from the shadow below, with ACTION_SEND for the
        // package checked next.
        assertTrue(Screens.waitFor(() -> Screens.started(preview) != null, 10));
        Intent share = shadowOf(preview).getNextStartedActivity();
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Sharing counts as the second download.
        assertEquals(2, SPUtils.get("template_downloads_limit", 0));
    }

    @Test
    public void dailyCapStopsFurtherDownloads() {
        MainActivity main = Screens.launch();
        signInAsMember(main);
        // Sets the stored count straight to the limit, so the first tap is refused.
        SPUtils.put("template_downloads_limit", GrayControlManager.getInstance().getTemplateDownCount());
        PPTPreviewActivity preview = TemplateFragmentTest.openPreview(main, null, 1);
        TemplateFragmentTest.showPage(TemplateFragmentTest.webView(preview));
        Screens.tap(preview, R.id.download_tv);
        assertEquals("今日下载次数已达上限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteShowsInMyCollectionAndCanBeUndone() {
        MainActivity main = Screens.launch();
        PPTPreviewActivity preview = TemplateFragmentTest.openPreview(main, "工作汇报", 1);
        String templateId = preview.getIntent().getStringExtra("TemplateId");
        // Favouriting while signed out opens LoginActivity.
        Screens.tap(preview, R.id.collect_tv);
        Screens.follow(preview, LoginActivity.class);

        Screens.signIn(preview);
        Screens.tap(preview, R.id.collect_tv);
        assertTrue(Screens.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 5));
        // Waits for the latest dialog to close before the icon is read.
        assertTrue(Screens.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 5));
        // The top icon is ic_collect_checked after favouriting and ic_uncollect after undoing.
        assertEquals(R.mipmap.ic_collect_checked, topIcon(preview));
        // My Collection lists the template exactly once, and after the undo not at all.
        assertEquals(1, collected(main, templateId));

        Screens.tap(preview, R.id.collect_tv);
        assertTrue(Screens.waitFor(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()), 5));
        assertEquals(R.mipmap.ic_uncollect, topIcon(preview));
        assertEquals(0, collected(main, templateId));
    }

    @Test
    public void createPptFromPreviewedTemplate() {
        MainActivity main = Screens.launch();
        Screens.signIn(main);
        PPTPreviewActivity preview = TemplateFragmentTest.openPreview(main, "营销策划", 0);
        String templateId = preview.getIntent().getStringExtra("TemplateId");
        Screens.tap(preview, R.id.submit_tv);
        // The create tap shows a dialog with a theme input, found by input_cet.
        assertTrue(Screens.waitFor(() -> shown(d -> d.findViewById(R.id.input_cet) != null) != null, 5));
        Dialog dialog = shown(d -> d.findViewById(R.id.input_cet) != null);
        // Pauses before each submit so it is not dropped as a repeat of a request just sent.
        Screens.pause();
        dialog.findViewById(R.id.submit_tv).performClick();
        Screens.idle();
        // An empty theme gives the 请输入主题 toast and leaves the dialog open.
        assertEquals(preview.getString(R.string.请输入主题), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        Screens.pause();
        ((EditText) dialog.findViewById(R.id.input_cet)).setText("新品上市推广方案");
        dialog.findViewById(R.id.submit_tv).performClick();
        Screens.idle();
        Activity outline = Screens.follow(preview, PPTOutlineStreamActivity.class);
        // The outline screen gets the theme as MainIdea and the previewed template's TemplateId.
        assertEquals("新品上市推广方案", outline.getIntent().getStringExtra("MainIdea"));
        assertEquals(templateId, outline.getIntent().getStringExtra("TemplateId"));
        RecyclerView rows = outline.findViewById(R.id.recycler_view);
        // The outline rows stream in; up to 15 s for the list to show and hold rows.
        assertTrue(Screens.waitFor(() -> rows.getVisibility() == View.VISIBLE && rows.getAdapter().getItemCount() > 0, 15));

        Screens.tap(outline, R.id.tv_next);
        // peek leaves the intent queued, so Screens.next below can still take it.
        Intent render = shadowOf(outline).peekNextStartedActivity();
        assertEquals(PPTPreviewActivity.class.getName(), render.getComponent().getClassName());
        assertEquals(templateId, render.getStringExtra("TemplateId"));
        // The outline step adds an OutlineId for the render.
        assertNotNull(render.getStringExtra("OutlineId"));
        PPTPreviewActivity rendering = (PPTPreviewActivity) Screens.next(outline);
        WebView web = TemplateFragmentTest.webView(rendering);
        // The page (loaded from the preview URL) is handed the render job (pptTaskStream for this outline and template).
        assertTrue(Screens.waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:sendUserInfo('"), 5));
    }

    private static void signInAsMember(Activity activity) {
        Screens.signIn(activity);
        Screens.makePaid(activity);
        // Waits up to 5 s for GrayControlManager to report a download limit above zero.
        assertTrue(Screens.waitFor(() -> GrayControlManager.getInstance().getTemplateDownCount() > 0, 5));
    }

    /** Mine → 我的收藏: how many times the template is in the list. */
    private static int collected(MainActivity main, String templateId) {
        // Goes through the Mine tab each time, so every call reads the list afresh.
        Screens.tap(main, R.id.m_mine_ll);
        Screens.tap(main, R.id.go_collect_cl);
        Activity collect = Screens.follow(main, MyCollectActivity.class);
        RecyclerView grid = collect.findViewById(R.id.recycler_view);
        // The wait's result is ignored: a list still empty after 3 s gives a count of 0, which is
        // how the undo is checked.
        Screens.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0, 3);
        BeCommonTemplateAdapter adapter = (BeCommonTemplateAdapter) grid.getAdapter();
        int count = 0;
        // A missing adapter also counts as 0.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            if (templateId.equals(adapter.getItem(i).getId())) {
                count++;
            }
        }
        // Closes the collection screen before returning.
        collect.finish();
        return count;
    }

    private static int topIcon(Activity activity) {
        // getCompoundDrawables returns left, top, right, bottom, so index 1 is the top icon; its
        // resource id names the drawable.
        return shadowOf(((TextView) activity.findViewById(R.id.collect_tv)).getCompoundDrawables()[1]).getCreatedFromResId();
    }

    /** The showing dialog that passes the test, or null. */
    private static Dialog shown(Predicate<Dialog> test) {
        // getShownDialogs includes dialogs already dismissed, so isShowing filters them out; the
        // first match is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && test.test(dialog)) {
                return dialog;
            }
        }
        return null;
    }
}
