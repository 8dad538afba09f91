/*
 * Drives the Works tab of MainActivity under Robolectric against the server named by the
 * pptzj.server property, with WorksFixture creating works, waiting for their tasks and pulling the
 * list. Each test signs in with its own phone number and opens the tab in start(). Every test then
 * reads exact list sizes after a single makeWork or makeSpeechWork, so each test needs an account
 * whose list begins empty. List rows are read through row(), which lays out the RecyclerView
 * first, and row menus are opened through menu().
 */
package com.mg.pptzj.aiui.fragment;

import static com.mg.app.Screens.idle;
import static com.mg.app.Screens.waitFor;
import static com.mg.pptzj.aiui.fragment.WorksFixture.adapter;
import static com.mg.pptzj.aiui.fragment.WorksFixture.makeSpeechWork;
import static com.mg.pptzj.aiui.fragment.WorksFixture.makeWork;
import static com.mg.pptzj.aiui.fragment.WorksFixture.pull;
import static com.mg.pptzj.aiui.fragment.WorksFixture.refresh;
import static com.mg.pptzj.aiui.fragment.WorksFixture.row;
import static com.mg.pptzj.aiui.fragment.WorksFixture.waitForTasks;
import static com.mg.pptzj.aiui.fragment.WorksFixture.worksPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mg.app.R;
import com.mg.app.Screens;
import com.mg.pptzj.aiui.activity.MainActivity;
import com.mg.pptzj.aiui.activity.PPTPreviewActivity;
import com.mg.pptzj.manager.UserInfoStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Works tab: list my works and failed ones, open one, rename and delete from the row menu. */
@RunWith(RobolectricTestRunner.class)
public class WorksManagementTabFragmentTest {
    /**
     * Incremented before each test so that every sign-in within one run uses a different phone
     * number.
     */
    private static int accounts;
    private MainActivity main;

    @Before
    public void start() {
        main = Screens.launch();
        // For example, the first test formats 1000 + 1 with "%04d" as "1001", giving the number
        // 17255501001.
        Screens.signInBySms("1725550" + String.format("%04d", 1000 + ++accounts));
        // Tapping private_assistant_ll opens the Works tab, which the worksPage lookups below
        // depend on.
        Screens.tap(main, R.id.private_assistant_ll);
    }

    /**
     * Taps the first row's more button, then the given item in the menu dialog that appears, and
     * returns whatever dialog is latest afterwards. The idle() calls let each dialog show before
     * ShadowDialog looks it up.
     */
    private Dialog menu(WorksManagementTabFragment page, int menuItem) {
        row(page, 0).findViewById(R.id.more_iv).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(menuItem).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsMyWorksAndOpensAReadyOne() {
        WorksManagementTabFragment mine = worksPage(main, -1);
        makeWork("人工智能发展报告");
        refresh(mine, 1);
        assertEquals("人工智能发展报告", ((TextView) row(mine, 0).findViewById(R.id.title_tv)).getText().toString());
        // The task has not finished yet, so the row shows the in-progress label, and tapping it
        // only raises a toast.
        assertEquals("制作中...", ((TextView) row(mine, 0).findViewById(R.id.head_state_tv)).getText().toString());
        row(mine, 0).performClick();
        idle();
        assertEquals(main.getString(R.string.正在生成中), ShadowToast.getTextOfLatestToast());

        // After the server's task has finished, a new pull is needed to fetch the finished state.
        waitForTasks();
        refresh(mine, 1);
        // A hidden head_state_tv marks a ready work; only such a row starts PPTPreviewActivity.
        assertTrue(waitFor(() -> row(mine, 0).findViewById(R.id.head_state_tv).getVisibility() == View.GONE, 8));
        row(mine, 0).performClick();
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(PPTPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("人工智能发展报告", preview.getStringExtra("MainIdea"));
        assertTrue(preview.getStringExtra("PPTUrl").endsWith("2"));
        // The preview receives the list item's id as its RecordId.
        assertEquals(adapter(mine).getItem(0).getId(), preview.getStringExtra("RecordId"));

        // Load more: the next page is empty, so the list keeps its one work.
        pull(mine.requireView().findViewById(R.id.smartRefreshLayout), false);
        // Gives the load-more request time to complete on both the looper clock and the real
        // clock.
        waitForTasks();
        idle();
        assertEquals(1, adapter(mine).getData().size());
    }

    @Test
    public void failedWorksShowUnderFailedTab() {
        String server = System.getProperty("pptzj.server");
        // Both of these works point at uploads that do not exist, so both tasks end as failed.
        makeWork("< file>会议纪要.txt< /file><url>" + server + "/upload/none.txt</url>");
        waitForTasks();
        makeSpeechWork(server + "/upload/none.pptx");
        waitForTasks();
        ((ViewPager) worksPage(main, 2).requireView().getParent()).setCurrentItem(1, false);
        idle();
        // Looked up again after the switch, so the page used below is the one attached now.
        WorksManagementTabFragment failed = worksPage(main, 2);
        refresh(failed, 2);
        assertEquals("制作失败", ((TextView) row(failed, 0).findViewById(R.id.head_state_tv)).getText().toString());
        assertEquals("制作失败", ((TextView) row(failed, 1).findViewById(R.id.head_state_tv)).getText().toString());

        row(failed, 0).performClick();
        idle();
        // The two failed rows react differently: this one opens a dialog that carries the server's
        // message, while the other only shows a toast.
        assertNotNull(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "文件不存在，请重新上传"));
        row(failed, 1).performClick();
        idle();
        assertEquals(main.getString(R.string.生成失败), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listIsEmptyWithoutSession() {
        WorksManagementTabFragment mine = worksPage(main, -1);
        makeWork("季度销售总结");
        refresh(mine, 1);
        UserInfoStore.getInstance().logout();
        // Logging out empties the list without any pull, so the test waits instead of refreshing.
        assertTrue(waitFor(() -> adapter(mine).getData().isEmpty(), 8));
    }

    @Test
    public void renameChecksNameThenRenames() {
        WorksManagementTabFragment mine = worksPage(main, -1);
        makeWork("年度工作计划");
        waitForTasks();
        refresh(mine, 1);
        Dialog rename = menu(mine, R.id.rename_tv);
        EditText input = rename.findViewById(R.id.input_cet);
        // The rename dialog opens already filled with the work's current name.
        assertEquals("年度工作计划", input.getText().toString());

        input.setText("   ");
        rename.findViewById(R.id.submit_tv).performClick();
        idle();
        // A name made only of spaces is refused locally, so idle() alone is enough for the toast
        // to appear.
        assertEquals("请输入PPT名称", ShadowToast.getTextOfLatestToast());

        input.setText("反对赌博宣传");
        rename.findViewById(R.id.submit_tv).performClick();
        // The sensitive-word check answers asynchronously and names the flagged word in its toast,
        // hence the wait.
        assertTrue(waitFor(() -> "检测到敏感词[赌博]，请修改后重试".equals(ShadowToast.getTextOfLatestToast()), 8));

        rename = menu(mine, R.id.rename_tv);
        ((EditText) rename.findViewById(R.id.input_cet)).setText("新年计划");
        rename.findViewById(R.id.submit_tv).performClick();
        assertTrue(waitFor(() -> "新年计划".equals(adapter(mine).getItem(0).getPptName()), 8));
        assertEquals("新年计划", ((TextView) row(mine, 0).findViewById(R.id.title_tv)).getText().toString());
        // A reload from the server keeps the new name.
        Object shown = adapter(mine).getItem(0);
        pull(mine.requireView().findViewById(R.id.smartRefreshLayout), true);
        // Identity with the earlier item tells a list reloaded from the server apart from the
        // entry renamed in place.
        assertTrue(waitFor(() -> adapter(mine).getData().size() == 1 && adapter(mine).getItem(0) != shown, 8));
        assertEquals("新年计划", adapter(mine).getItem(0).getPptName());
    }

    @Test
    public void deleteRemovesTheWork() {
        WorksManagementTabFragment mine = worksPage(main, -1);
        makeWork("产品发布会");
        waitForTasks();
        refresh(mine, 1);
        menu(mine, R.id.delete_tv);
        // Deleting from the menu empties the list and confirms with a toast.
        assertTrue(waitFor(() -> adapter(mine).getData().isEmpty(), 8));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}
