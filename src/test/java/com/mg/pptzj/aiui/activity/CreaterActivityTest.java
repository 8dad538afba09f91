/*
 * Each test launches the main screen and signs in, opens a writing tool from the tools list by its
 * number, fills the form and taps create. Screens.started reports the class name of the activity a
 * screen started, or null, and Screens.next and follow move to it. streamed waits for a result to
 * finish. The tests cover the six tool forms, a blank topic, copying, saving and exporting a
 * result, a second run with the same form, and the free quota: the first three runs give results
 * and the fourth opens the VIP centre.
 */
package com.mg.pptzj.aiui.activity;

import static com.mg.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.app.R;
import com.mg.app.Screens;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.pptzj.db.AppDatabase;
import com.mg.pptzj.widget.StreamEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Tools tab, form-based writing tools: the form, the streamed result, copy / save / export, the quota. */
@RunWith(RobolectricTestRunner.class)
public class CreaterActivityTest {
    /**
     * Set in start before each test; every helper opens tools from this screen.
     */
    private MainActivity main;

    @Before
    public void start() {
        main = Screens.launch();
        Screens.signIn(main);
    }

    private Activity aiWriting(String topic) {
        // Tool 1 is AI写作; the first row of its form holds the topic input.
        Activity creater = Screens.openTool(main, R.id.authoring_tool_rv, 1);
        LinearLayout form = creater.findViewById(R.id.layout);
        ((EditText) form.getChildAt(0).findViewById(R.id.m_input_et)).setText(topic);
        // Pauses before the tap so a request with the same values as one just sent is not dropped
        // inside the app's 800 ms window.
        Screens.pause();
        Screens.tap(creater, R.id.m_create_tv);
        return creater;
    }

    private static StreamEditText streamed(Activity result) {
        StreamEditText text = result.findViewById(R.id.m_result_tv);
        // Ready only when there is text and both isStreaming and isPending are false, so a
        // half-streamed result is never read; fails after 15 s.
        assertTrue(waitFor(() -> text.length() > 0 && !text.isStreaming() && !text.isPending(), 15));
        return text;
    }

    @Test
    public void eachWritingToolOpensItsForm() {
        String[] titles = {"AI写作", "AI润色", "文章续写", "文章总结", "文章精简", "述职报告"};
        // Numbers and titles pair by position: ids[2] = 4 opens the form titled 文章续写.
        int[] ids = {1, 2, 4, 6, 10, 11};
        for (int i = 0; i < ids.length; i++) {
            Activity creater = Screens.openTool(main, R.id.authoring_tool_rv, ids[i]);
            assertTrue(creater instanceof CreaterActivity);
            assertEquals(titles[i], ((TextView) creater.findViewById(R.id.m_title_tv)).getText().toString());
            assertTrue(((LinearLayout) creater.findViewById(R.id.layout)).getChildCount() > 0);
        }
    }

    @Test
    public void blankRequiredFieldIsRefused() {
        // A topic of only spaces counts as blank: the create tap shows a toast and starts nothing.
        Activity creater = aiWriting("   ");
        assertEquals("请输入你想输入的内容！", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.started(creater));
    }

    @Test
    public void aiWritingStreamsTextToCopySaveAndExport() throws Exception {
        Activity creater = aiWriting("环境保护的重要性");
        assertTrue(waitFor(() -> Screens.started(creater) != null, 5));
        Activity result = Screens.follow(creater, ResultShowActivity.class);
        String text = streamed(result).getText().toString();
        // The text doubles as the failure message, so a wrong start shows what was streamed.
        assertTrue(text, text.startsWith("环境保护的重要性"));

        Screens.tap(result, R.id.m_copy_ll);
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the whole result, unchanged, as the clipboard's first item.
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Screens.tap(result, R.id.save_tv);
        assertTrue(waitFor(() -> "保存成功!".equals(ShadowToast.getTextOfLatestToast()), 5));
        // The app shows its toast before the insert ends; a second tap comes once the text is stored.
        assertTrue(waitFor(() -> stored(text), 5));
        // The second save tap finds the stored record and refuses with a different toast.
        Screens.tap(result, R.id.save_tv);
        assertTrue(waitFor(() -> "您已保存过该文案，无需再次保存".equals(ShadowToast.getTextOfLatestToast()), 5));

        Screens.tap(result, R.id.export_tv);
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("导出成功，路径："), 5));
        // The exported file's path is the toast text after its prefix; its UTF-8 contents must
        // equal the result.
        File file = new File(ShadowToast.getTextOfLatestToast().substring("导出成功，路径：".length()));
        assertEquals(text, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void secondGenerationWithoutEditsSendsTheSameText() {
        Activity creater = aiWriting("环境保护的重要性");
        assertTrue(waitFor(() -> Screens.started(creater) != null, 5));
        // The first result must finish streaming before the same creater screen generates again.
        streamed(Screens.next(creater));
        Screens.pause();
        // The form is unchanged, so the same topic goes out a second time after the pause.
        Screens.tap(creater, R.id.m_create_tv);
        assertTrue(waitFor(() -> Screens.started(creater) != null, 5));
        String text = streamed(Screens.next(creater)).getText().toString();
        assertTrue(text, text.startsWith("环境保护的重要性"));
    }

    private static boolean stored(String text) {
        try {
            // countByRecord returns a future that get blocks on; any failure is rethrown as
            // AssertionError so it fails the test at once instead of reading as "not stored".
            return AppDatabase.getInstance().historyRecordsDao().countByRecord(text).get() > 0;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void freeWritingsUsedUpOpenVipCenter() {
        // Three runs use up the free writings; each is waited through to the end of streaming
        // before the next.
        for (int i = 0; i < 3; i++) {
            Activity creater = aiWriting("第" + i + "篇");
            assertTrue(waitFor(() -> Screens.started(creater) != null, 5));
            streamed(Screens.next(creater));
        }
        Activity creater = aiWriting("第四篇");
        assertTrue(waitFor(() -> Screens.started(creater) != null, 5));
        // The fourth run shows the trial_procedure text as a toast and starts VipCenterActivity
        // instead of a result screen.
        assertEquals(main.getString(R.string.trial_procedure), ShadowToast.getTextOfLatestToast());
        assertEquals(VipCenterActivity.class.getName(), Screens.started(creater));
    }
}
