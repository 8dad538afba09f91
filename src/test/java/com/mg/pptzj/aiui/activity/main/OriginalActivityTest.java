/*
 * Checks the rewrite tool, opened through Screens.openTool with the authoring-tool list and 3. The
 * tests cover the loading of its three dictionary lists, the membership gate and blank-input check
 * of the AI rewrite, and the advanced rewrite, which asks through a dialog about short text before
 * streaming. rewritten waits for the started ResultShowActivity and returns its text once
 * streaming has ended.
 */
package com.mg.pptzj.aiui.activity.main;

import static com.mg.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.mg.app.R;
import com.mg.app.Screens;
import com.mg.pptzj.aiui.activity.MainActivity;
import com.mg.pptzj.aiui.activity.ResultShowActivity;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.pptzj.widget.StreamEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** Tools tab, AI rewrite: the AI and the advanced rewrite, their input checks and the member gate. */
@RunWith(RobolectricTestRunner.class)
public class OriginalActivityTest {
    /**
     * The rewrites checked below must still contain "樱花" from this text.
     */
    private static final String TEXT = "春天来了，公园里的樱花全都开了，粉色的花瓣在风中轻轻飘落。"
            + "许多市民带着家人来到这里散步、拍照，孩子们在草地上追逐嬉戏，老人们坐在长椅上晒太阳，处处是欢声笑语。";
    private MainActivity main;
    private Activity original;

    @Before
    public void start() {
        main = Screens.launch();
        Screens.signIn(main);
        original = Screens.openTool(main, R.id.authoring_tool_rv, 3);
        assertTrue(original instanceof OriginalActivity);
    }

    private String rewritten() {
        assertTrue(waitFor(() -> Screens.started(original) != null, 5));
        Activity result = Screens.follow(original, ResultShowActivity.class);
        StreamEditText text = result.findViewById(R.id.m_result_tv);
        // The text is taken only when it is non-empty, no longer streaming and not pending,
        // bounded by 20.
        assertTrue(waitFor(() -> text.length() > 0 && !text.isStreaming() && !text.isPending(), 20));
        return text.getText().toString();
    }

    @Test
    public void dictionaryListsAreLoaded() throws Exception {
        // Each named private list is read by reflection and must become non-empty within the limit
        // of 5.
        for (String name : new String[]{"articleTypeList", "readerList", "styleList"}) {
            Field field = OriginalActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            assertTrue(name, waitFor(() -> {
                try {
                    return !((List<?>) field.get(original)).isEmpty();
                } catch (IllegalAccessException e) {
                    // field.get throws a checked exception that the lambda cannot declare, so it
                    // is rethrown unchecked.
                    throw new IllegalStateException(e);
                }
            }, 5));
        }
    }

    @Test
    public void aiRewriteNeedsMembershipWhenAdsAreOff() {
        ((EditText) original.findViewById(R.id.m_input_et)).setText(TEXT);
        Screens.tap(original, R.id.m_ai_original_tv);
        assertTrue(waitFor(() -> Screens.started(original) != null, 5));
        assertEquals("当前功能需要开通会员使用", ShadowToast.getTextOfLatestToast());
        assertEquals(VipCenterActivity.class.getName(), Screens.started(original));
    }

    @Test
    public void memberAiRewriteStreamsResult() {
        Screens.makePaid(main);
        ((EditText) original.findViewById(R.id.m_input_et)).setText("   ");
        Screens.tap(original, R.id.m_ai_original_tv);
        assertTrue(waitFor(() -> "请输入文案!".equals(ShadowToast.getTextOfLatestToast()), 5));
        assertNull(Screens.started(original));

        ((EditText) original.findViewById(R.id.m_input_et)).setText(TEXT);
        Screens.pause();
        Screens.tap(original, R.id.m_ai_original_tv);
        assertTrue(rewritten().contains("樱花"));
    }

    /**
     * No makePaid in this test, so the advanced rewrite runs without membership.
     */
    @Test
    public void advancedRewriteAsksAboutShortTextThenStreams() {
        ((EditText) original.findViewById(R.id.m_input_et)).setText("");
        Screens.tap(original, R.id.m_hign_original_ll);
        assertEquals("请输入文案!", ShadowToast.getTextOfLatestToast());

        ((EditText) original.findViewById(R.id.m_input_et)).setText("樱花开了");
        Screens.tap(original, R.id.m_hign_original_ll);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        dialog.findViewById(R.id.m_close_tv).performClick();
        Screens.idle();
        assertFalse(dialog.isShowing());
        // After closing the dialog, nothing may be started during the whole wait of 2.
        assertFalse(waitFor(() -> Screens.started(original) != null, 2));

        Screens.pause();
        Screens.tap(original, R.id.m_hign_original_ll);
        // Submitting the dialog lets the rewrite proceed to the result screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.m_submit_tv).performClick();
        String text = rewritten();
        assertTrue(text, text.contains("樱花"));
        assertFalse(text.isEmpty());
    }
}
