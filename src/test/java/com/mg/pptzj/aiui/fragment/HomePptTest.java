/*
 * Covers the home theme, long text and outline tabs, each taking its input through to a rendered
 * PPT. A flow submits its input, follows PPTOutlineStreamActivity until the next button shows and
 * moves to TemplateActivity. There the first card is chosen, and PPTPreviewActivity's WebView
 * talks to the test through the JsBridge registered as "trans_obj". outlineToRenderedPpt then
 * follows the preview to the works tab and checks the newest work. Each rendering test signs in by
 * SMS with its own number. Other tests cover the template choice, a used-up quota reported by the
 * bridge, an uploaded PPT parsed into a custom template and a signed-out job request.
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
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.mg.app.R;
import com.mg.app.Screens;
import com.mg.pptzj.aiui.activity.MainActivity;
import com.mg.pptzj.aiui.activity.PPTOutlineStreamActivity;
import com.mg.pptzj.aiui.activity.PPTPreviewActivity;
import com.mg.pptzj.aiui.activity.TemplateActivity;
import com.mg.pptzj.aiui.activity.mine.LoginActivity;
import com.mg.pptzj.aiui.adapter.rv.WorksManagementAdapter;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;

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

/**
 * Home tabs theme / long text / outline: the input becomes a streamed outline, a template is
 * picked and the PPT is rendered in the preview's WebView.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePptTest {
    private MainActivity main;

    @Before
    public void start() {
        main = Screens.launch();
    }

    @Test
    public void blankThemeIsRefused() {
        Screens.tap(main, R.id.m_theme_tv);
        ((EditText) main.findViewById(R.id.m_theme_et)).setText("   ");
        Screens.tap(main, R.id.m_theme_ppt_tv);
        assertEquals("请输入PPT主题", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.started(main));
    }

    @Test
    public void themeBecomesOutlineThenRenderedPpt() {
        Screens.signInBySms("13900000011");
        Screens.tap(main, R.id.m_theme_tv);
        ((EditText) main.findViewById(R.id.m_theme_et)).setText("人工智能的发展");
        Screens.tap(main, R.id.m_pager_tv);
        // The page-length label opens a popup window; its second length option sets the label to
        // "20".
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.m_length_2).performClick();
        idle();
        assertEquals("20", ((TextView) main.findViewById(R.id.m_pager_tv)).getText().toString());
        Screens.pause();
        Screens.tap(main, R.id.m_theme_ppt_tv);
        assertTrue(waitFor(() -> Screens.started(main) != null, 5));
        // peek leaves the intent queued, so openTemplateScreen can still find it through
        // Screens.started.
        Intent outline = shadowOf(main).peekNextStartedActivity();
        assertEquals("人工智能的发展", outline.getStringExtra("MainIdea"));
        // The length chosen as 20 reaches the outline screen as Sheet "lengthy".
        assertEquals("lengthy", outline.getStringExtra("Sheet"));
        outlineToRenderedPpt();
    }

    @Test
    public void emptyLongTextIsRefused() {
        Screens.tap(main, R.id.m_longtxt_tv);
        Screens.tap(main, R.id.submit_gv);
        assertEquals("请输入文本!", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.started(main));
    }

    @Test
    public void longTextBecomesOutlineThenRenderedPpt() {
        Screens.signInBySms("13900000012");
        Screens.tap(main, R.id.m_longtxt_tv);
        ((EditText) main.findViewById(R.id.et_input)).setText("第一章 市场概况。今年市场规模持续增长。\n"
                + "第二章 产品规划。明年推出三款新产品。\n第三章 团队建设。扩充研发团队。");
        Screens.pause();
        Screens.tap(main, R.id.submit_gv);
        outlineToRenderedPpt();
    }

    @Test
    public void emptyOrUnmarkedOutlineIsRefused() {
        Screens.tap(main, R.id.m_outline_tv);
        Screens.tap(main, R.id.submit_gv);
        assertEquals("请输入文本!", ShadowToast.getTextOfLatestToast());
        SegmentTabLayout tabs = main.findViewById(R.id.m_outline_tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        idle();
        ((EditText) main.findViewById(R.id.et_input2)).setText("市场概况\n产品规划");
        Screens.tap(main, R.id.submit_gv);
        assertEquals("大纲格式不正确！", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.started(main));
    }

    @Test
    public void outlineListBecomesOutlineThenRenderedPpt() {
        Screens.signInBySms("13900000013");
        Screens.tap(main, R.id.m_outline_tv);
        // The outline uses numbered headings such as "1." and "1.1", and the paste button copies
        // it from the clipboard into et_input1.
        String text = "年度总结\n1. 市场概况\n1.1 规模增长\n2. 产品规划\n2.1 新产品";
        ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("outline", text));
        Screens.tap(main, R.id.tv_paste1);
        assertEquals(text, ((EditText) main.findViewById(R.id.et_input1)).getText().toString());
        Screens.pause();
        Screens.tap(main, R.id.submit_gv);
        outlineToRenderedPpt();
    }

    @Test
    public void templateMustBeChosenAndUsedUpQuotaLeadsToMembership() {
        Screens.signInBySms("13900000014");
        Screens.tap(main, R.id.m_theme_tv);
        ((EditText) main.findViewById(R.id.m_theme_et)).setText("垃圾分类");
        Screens.pause();
        Screens.tap(main, R.id.m_theme_ppt_tv);
        Activity template = openTemplateScreen();
        // Generating before a template card is chosen is refused and starts nothing.
        Screens.tap(template, R.id.submit_tv);
        assertEquals("请选择模板", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.started(template));

        PPTPreviewActivity preview = pickTemplate(template);
        WebView web = preview.findViewById(R.id.webView1);
        PPTWebViewFragment.JsBridge bridge = (PPTWebViewFragment.JsBridge) shadowOf(web).getJavascriptInterface("trans_obj");
        // The preview has talked to the H5 page once it has loaded a sendUserInfo javascript call.
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:sendUserInfo('"), 5));
        // Back while the preview is open asks for confirmation, warning that points already taken
        // are not returned; dismissing the dialog keeps the preview open.
        preview.onBackPressed();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertTrue(tip.getText().toString().contains("已扣除积分不予返还"));
        ShadowDialog.getLatestDialog().dismiss();

        // Calls the bridge as the H5 page would with code 500 and "次数已用完"; the preview then opens
        // the VIP centre and finishes.
        bridge.endFlow(500, "次数已用完");
        assertTrue(waitFor(() -> Screens.started(preview) != null, 5));
        assertEquals(VipCenterActivity.class.getName(), Screens.started(preview));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void ownPptIsUploadedParsedAndUsedAsTemplate() throws IOException {
        Screens.signInBySms("13900000015");
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Screens.tap(main, R.id.m_theme_tv);
        ((EditText) main.findViewById(R.id.m_theme_et)).setText("季度汇报");
        Screens.pause();
        Screens.tap(main, R.id.m_theme_ppt_tv);
        FragmentActivity template = (FragmentActivity) openTemplateScreen();
        // The upload fragment's view sits directly in the template screen's ViewPager, so its page
        // is shown by setting that pager to item 1.
        UploadTemplateFragment upload = (UploadTemplateFragment) template.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof UploadTemplateFragment).findFirst().get();
        ((ViewPager) upload.getView().getParent()).setCurrentItem(1);
        idle();
        upload.getView().findViewById(R.id.submit_tv).performClick();
        idle();
        // Submitting before a file is uploaded only toasts.
        assertEquals("请上传文件", ShadowToast.getTextOfLatestToast());

        File deck = new File(Environment.getExternalStorageDirectory(), "mine.pptx");
        // The deck's four slides carry the texts "封面", "目录", "第一章" and "内容".
        Files.write(deck.toPath(), WorksFixture.deck("封面", "目录", "第一章", "内容"));
        upload.getView().findViewById(R.id.temp_add_ll).performClick();
        idle();
        ShadowActivity.IntentForResult request = shadowOf(template).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // Answers the system picker with the deck's file Uri as RESULT_OK.
        shadowOf(template).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(deck)));
        View file = upload.getView().findViewById(R.id.temp_file_ll);
        // The uploaded-file row becomes visible once the upload is parsed; on a timeout the latest
        // toast explains the failure.
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(() -> file.getVisibility() == View.VISIBLE, 10));
        // The parse shows the deck's slides as the home, catalog, chapter and content previews.
        for (int id : new int[]{R.id.temp_title_iv, R.id.temp_directory_iv, R.id.temp_topic_iv, R.id.temp_content_iv}) {
            ImageView preview = upload.getView().findViewById(id);
            assertTrue(waitFor(() -> preview.getDrawable() != null, 5));
        }

        upload.getView().findViewById(R.id.submit_tv).performClick();
        idle();
        Intent started = shadowOf(template).peekNextStartedActivity();
        // Using the uploaded deck starts the preview with a non-empty CustomTemplateId.
        assertTrue(started.getStringExtra("CustomTemplateId").length() > 0);
        PPTPreviewActivity preview = Screens.follow(template, PPTPreviewActivity.class);
        WebView web = preview.findViewById(R.id.webView1);
        PPTWebViewFragment.JsBridge bridge = (PPTWebViewFragment.JsBridge) shadowOf(web).getJavascriptInterface("trans_obj");
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:sendUserInfo('"), 5));

        // Without a session the job is not handed to the renderer: the user is sent to sign in.
        UserInfoStore.getInstance().logout();
        // The H5 page's job request arrives after logout.
        bridge.loadJosn("2");
        assertTrue(waitFor(() -> Screens.started(preview) != null, 5));
        assertEquals(LoginActivity.class.getName(), Screens.started(preview));
    }

    /** From the started outline screen: wait for the outline and go on to the template screen. */
    private Activity openTemplateScreen() {
        // The outline screen must already be started by the caller's submit.
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(() -> Screens.started(main) != null, 5));
        Activity outline = Screens.follow(main, PPTOutlineStreamActivity.class);
        View next = outline.findViewById(R.id.tv_next);
        assertTrue(waitFor(() -> next.getVisibility() == View.VISIBLE, 20));
        RecyclerView items = outline.findViewById(R.id.recycler_view);
        // A visible next button must come with at least one outline item.
        assertTrue(items.getAdapter().getItemCount() > 0);

        next.performClick();
        idle();
        Activity template = Screens.follow(outline, TemplateActivity.class);
        // Template cards load after the screen opens, so the test waits up to 10 for the first
        // one.
        assertTrue(waitFor(() -> Screens.firstCard(template.getWindow().getDecorView()) != null, 10));
        return template;
    }

    /** Taps the first template card and generates: the preview screen comes up. */
    private PPTPreviewActivity pickTemplate(Activity template) {
        Screens.chooseFirstTemplate(template);
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(() -> Screens.started(template) != null, 5));
        PPTPreviewActivity preview = Screens.follow(template, PPTPreviewActivity.class);
        // The template screen finishes as the preview opens, so back from the preview does not
        // return to it.
        assertTrue(template.isFinishing());
        return preview;
    }

    /** From the started outline screen: wait for the outline, pick a template, render the PPT. */
    private void outlineToRenderedPpt() {
        PPTPreviewActivity preview = pickTemplate(openTemplateScreen());

        // The H5 page asks for its job, is handed the encrypted pptTaskStream command and renders the work.
        View myWorks = preview.findViewById(R.id.m_right_tv);
        // The my-works button appears once rendering is done, up to 10.
        assertTrue(waitFor(() -> myWorks.getVisibility() == View.VISIBLE, 10));
        Screens.tap(preview, R.id.m_right_tv);
        Intent works = shadowOf(preview).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), works.getComponent().getClassName());
        // The button starts the main screen with index 3, the works tab.
        assertEquals(3, works.getIntExtra("index", 0));
        Screens.newIntent(works);
        WorksManagementAdapter list = WorksFixture.refresh(WorksFixture.worksPage(main, -1), 1);
        assertEquals(1, list.getData().get(0).getStatus());
        // The newest work has status 1 and carries the theme that the preview received as
        // MainIdea.
        assertEquals(preview.getIntent().getStringExtra("MainIdea"), list.getData().get(0).getPptName());
    }
}
