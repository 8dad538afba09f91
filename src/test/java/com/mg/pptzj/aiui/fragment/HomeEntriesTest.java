/*
 * Covers the home model choice and the AI outline tool. The model label waits for the server's
 * model list, and a chosen model is stored under MODELCODE in SPUtils and stays after the dialog
 * closes. The outline tests refuse a blank request, send an unpaid signed-in user to membership
 * and stream a result for a member. Setup only launches the main screen, so each test signs in and
 * pays as it needs; openAiOutline reaches the tool from home.
 */
package com.mg.pptzj.aiui.fragment;

import static com.mg.app.Screens.idle;
import static com.mg.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mg.app.R;
import com.mg.app.Screens;
import com.mg.pptzj.aiui.activity.MainActivity;
import com.mg.pptzj.aiui.activity.ResultShowActivity;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.pptzj.aiui.activity.tools.AiOutlinePPTActivity;
import com.mg.pptzj.utils.SPUtils;
import com.mg.pptzj.widget.StreamEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home: the AI model choice and the AI outline tool. */
@RunWith(RobolectricTestRunner.class)
public class HomeEntriesTest {
    private MainActivity main;

    @Before
    public void start() {
        main = Screens.launch();
    }

    @Test
    public void chosenModelIsShownAndKept() {
        TextView name = main.findViewById(R.id.m_model_tv);
        // The server's model list has arrived: the home names its default model.
        assertTrue(waitFor(() -> "DeepSeek".contentEquals(name.getText()), 5));
        Screens.tap(main, R.id.m_model_ll);
        // Tapping the model row opens the chooser dialog holding the model list.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = dialog.findViewById(R.id.m_model_lv);
        assertTrue(list.getAdapter().getCount() > 2);
        // Clicks the third row with a view built from the adapter; position and id are both 2.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        idle();
        String code = (String) SPUtils.get("MODELCODE", "");
        // The stored code must be non-empty and differ from "10002".
        assertTrue(code.length() > 0 && !"10002".equals(code));
        assertTrue(name.getText().length() > 0);
        dialog.findViewById(R.id.m_close_iv).performClick();
        idle();
        // Closing the dialog leaves the chosen code stored.
        assertEquals(code, SPUtils.get("MODELCODE", ""));
    }

    @Test
    public void blankOutlineRequestIsRefused() {
        Activity outline = openAiOutline();
        ((EditText) outline.findViewById(R.id.m_input_et)).setText("  ");
        Screens.tap(outline, R.id.submit_tv);
        assertEquals("请输入您的文章需求!", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.started(outline));
    }

    @Test
    public void unpaidUserWithoutAdsIsSentToMembership() {
        Screens.signIn(main);
        Activity outline = openAiOutline();
        ((EditText) outline.findViewById(R.id.m_input_et)).setText("大学生心理健康与压力管理");
        Screens.tap(outline, R.id.submit_tv);
        // The membership check is not immediate, so the test waits for the VIP centre to be
        // started before reading the toast.
        assertTrue(waitFor(() -> Screens.started(outline) != null, 5));
        assertEquals("当前功能需要开通会员使用", ShadowToast.getTextOfLatestToast());
        assertEquals(VipCenterActivity.class.getName(), Screens.started(outline));
    }

    @Test
    public void memberGetsStreamedOutline() {
        Screens.signIn(main);
        Screens.makePaid(main);
        Activity outline = openAiOutline();
        ((EditText) outline.findViewById(R.id.m_input_et)).setText("大学生心理健康与压力管理");
        Screens.pause();
        Screens.tap(outline, R.id.submit_tv);
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(() -> Screens.started(outline) != null, 5));
        Activity result = Screens.follow(outline, ResultShowActivity.class);
        StreamEditText text = result.findViewById(R.id.m_result_tv);
        // The result is complete only when the StreamEditText has text and is neither streaming
        // nor still holding pending text.
        assertTrue(waitFor(() -> text.length() > 0 && !text.isStreaming() && !text.isPending(), 15));
        // The size label counts the result and ends in "字".
        assertTrue(((TextView) result.findViewById(R.id.size_tv)).getText().toString().endsWith("字"));
    }

    private Activity openAiOutline() {
        Screens.tap(main, R.id.m_ai_outline_ll);
        return Screens.follow(main, AiOutlinePPTActivity.class);
    }
}
