/*
 * Drives the year-end topic screen, opened through Screens.openTool with the authoring-tool list
 * and 7, through its three entries. Without membership, each entry ends in the membership toast
 * and the VIP center. After Screens.makePaid, the tests follow the summary, imported-file and
 * outline flows, using Screens.started and Screens.next to step from each screen to the one it
 * launched. The summary and file flows end by handing their last screen to Screens.submitTask,
 * while the outline flow ends on PPTOutlineStreamActivity.
 */
package com.mg.pptzj.aiui.activity;

import static com.mg.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.app.R;
import com.mg.app.Screens;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.pptzj.aiui.extract.TextWordActivity;
import com.mg.pptzj.widget.StreamEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Tools tab, year-end topic: its three ways to a year-end report, and their member gate. */
@RunWith(RobolectricTestRunner.class)
public class YearEndSpecialTopicActivityTest {
    private MainActivity main;
    private Activity topic;

    @Before
    public void start() {
        main = Screens.launch();
        Screens.signIn(main);
        topic = Screens.openTool(main, R.id.authoring_tool_rv, 7);
        assertTrue(topic instanceof YearEndSpecialTopicActivity);
    }

    /**
     * The form's rows are the children of R.id.layout in order; row is a child index, and each row
     * holds its own m_input_et.
     */
    private static void type(Activity creater, int row, String text) {
        LinearLayout form = creater.findViewById(R.id.layout);
        ((EditText) form.getChildAt(row).findViewById(R.id.m_input_et)).setText(text);
    }

    @Test
    public void eachWayNeedsMembershipWhenAdsAreOff() {
        for (int id : new int[]{R.id.m_special_ll_1, R.id.m_special_ll_2, R.id.m_special_ll_3}) {
            Screens.tap(topic, id);
            assertTrue(waitFor(() -> Screens.started(topic) != null, 5));
            assertEquals("当前功能需要开通会员使用", ShadowToast.getTextOfLatestToast());
            assertEquals(VipCenterActivity.class.getName(), shadowOf(topic).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void summaryThenReportPpt() {
        Screens.makePaid(main);
        Screens.tap(topic, R.id.m_special_ll_1);
        assertTrue(waitFor(() -> Screens.started(topic) != null, 5));
        Activity creater = Screens.next(topic);
        // The first entry opens a form titled "年终总结" (year-end summary).
        assertEquals("年终总结", ((TextView) creater.findViewById(R.id.m_title_tv)).getText().toString());
        type(creater, 0, "产品经理");
        type(creater, 1, "上线了三个新版本，用户数翻了一番。");
        Screens.pause();
        Screens.tap(creater, R.id.m_create_tv);
        assertTrue(waitFor(() -> Screens.started(creater) != null, 5));
        Activity result = Screens.next(creater);
        StreamEditText text = result.findViewById(R.id.m_result_tv);
        // The streamed summary counts as finished only when it is non-empty, no longer streaming
        // and not pending; the wait is bounded by 20.
        assertTrue(waitFor(() -> text.length() > 0 && !text.isStreaming() && !text.isPending(), 20));
        String summary = text.getText().toString();
        // The result must echo text typed into the form.
        assertTrue(summary, summary.contains("用户数翻了一番"));

        // With the result emptied, making a PPT gives the enter-content toast and starts nothing.
        text.setText("");
        Screens.tap(result, R.id.m_create_ppt_ll);
        assertEquals("请输入您想要输入的内容", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.started(result));

        // Restoring the summary lets the same button go on to the PPT step.
        text.setText(summary);
        Screens.pause();
        Screens.tap(result, R.id.m_create_ppt_ll);
        assertTrue(waitFor(() -> Screens.started(result) != null, 5));
        Screens.submitTask(Screens.next(result));
    }

    @Test
    public void importedFileThenReportPpt() throws Exception {
        Screens.makePaid(main);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // The file is written to Documents on external storage, which the permission above makes
        // readable, as two UTF-8 lines.
        File doc = new File(Environment.getExternalStorageDirectory(), "Documents/年度工作.txt");
        doc.getParentFile().mkdirs();
        Files.write(doc.toPath(), "今年完成了客户管理系统的上线。\n明年计划拓展海外市场。".getBytes(StandardCharsets.UTF_8));
        Screens.pause();
        Screens.tap(topic, R.id.m_special_ll_2);
        // The second entry starts TextWordActivity, where the file is picked by its name.
        assertTrue(waitFor(() -> TextWordActivity.class.getName().equals(Screens.started(topic)), 5));
        Screens.pickFile(topic, "年度工作.txt");
        assertTrue(waitFor(() -> Screens.started(topic) != null, 10));
        Screens.submitTask(Screens.next(topic));
    }

    @Test
    public void requirementsThenOutline() {
        Screens.makePaid(main);
        Screens.tap(topic, R.id.m_special_ll_3);
        assertTrue(waitFor(() -> Screens.started(topic) != null, 5));
        Activity creater = Screens.next(topic);
        assertEquals("生成PPT大纲", ((TextView) creater.findViewById(R.id.m_create_tv)).getText().toString());
        type(creater, 0, "销售主管");
        // With only row 0 filled, the outline button refuses with its toast and starts nothing.
        Screens.tap(creater, R.id.m_create_tv);
        assertEquals("请输入你想输入的内容！", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.started(creater));

        type(creater, 1, "全年销售额增长三成。新开拓了两个重点客户。");
        // Rows 2 and 3 stay empty, so the outline is started without them.
        type(creater, 4, "明年开拓华南市场。");
        Screens.pause();
        Screens.tap(creater, R.id.m_create_tv);
        assertTrue(waitFor(() -> Screens.started(creater) != null, 5));
        Activity outline = Screens.follow(creater, PPTOutlineStreamActivity.class);
        View next = outline.findViewById(R.id.tv_next);
        // The next button shows once the outline has finished streaming; the wait is bounded by
        // 20.
        assertTrue(waitFor(() -> next.getVisibility() == View.VISIBLE, 20));
        RecyclerView items = outline.findViewById(R.id.recycler_view);
        assertTrue(items.getAdapter().getItemCount() > 0);
    }
}
