/*
 * Drives the document summary tool under Robolectric, from picking a file in storage to reading
 * the summary. Each test starts from a fresh main screen that is signed in, holds the all-files
 * storage permission and has opened entry 5 of the authoring tool list. The tests cover submitting
 * with nothing picked, the membership gate for an unpaid user, the picker's size cap and its need
 * for a selection, and a selection surviving a search. The last test has a paid user read a
 * summary. Except for the last test's document, input files are written into the Download folder
 * by the helper in FormatConversionActivityTest, so these tests rely on that layout.
 */
package com.mg.pptzj.aiui.activity.tools;

import static com.mg.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.mg.app.R;
import com.mg.app.Screens;
import com.mg.pptzj.aiui.activity.MainActivity;
import com.mg.pptzj.aiui.activity.ResultShowActivity;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.pptzj.aiui.extract.TextWordActivity;
import com.mg.pptzj.aiui.extract.TextWordRVAdapter;
import com.mg.pptzj.network.bean.Mp3Info;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Tools tab, document summary: pick a document from storage, upload it and read its summary. */
@RunWith(RobolectricTestRunner.class)
public class DocumentSummaryPPTActivityTest {
    /**
     * Kept so tests can make the running session paid with Screens.makePaid before tapping the
     * pick area.
     */
    private MainActivity main;
    /**
     * Typed as a plain Activity; setup checks that it really is a DocumentSummaryPPTActivity.
     */
    private Activity summary;

    @Before
    public void start() {
        main = Screens.launch();
        Screens.signIn(main);
        // Granted before the page opens, so storage access is already allowed when a test reaches
        // the file picker.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        summary = Screens.openTool(main, R.id.authoring_tool_rv, 5);
        // If entry 5 of the list stops opening the summary page, every test fails here instead of
        // at a confusing later step.
        assertTrue(summary instanceof DocumentSummaryPPTActivity);
    }

    @Test
    public void submitWithoutFileIsRefused() {
        Screens.tap(summary, R.id.submit_tv);
        // With no file chosen, the page only shows the toast; a null from Screens.started means no
        // activity was launched.
        assertEquals("请先选择文件", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.started(summary));
    }

    @Test
    public void pickingNeedsMembershipWhenAdsAreOff() {
        // The user is signed in but not made paid, so tapping the pick area shows the membership
        // toast and launches the VIP centre, whose class name Screens.started reports.
        Screens.tap(summary, R.id.update_tv);
        assertEquals("当前功能需要开通会员使用", ShadowToast.getTextOfLatestToast());
        assertEquals(VipCenterActivity.class.getName(), Screens.started(summary));
    }

    @Test
    public void pickerListsDocumentsUnderTheCapAndNeedsASelection() throws Exception {
        Screens.makePaid(main);
        // small.txt gets five bytes of content, while big.txt is only sized to 10 * 1024 * 1024 +
        // 1 = 10485761 bytes, one byte over 10 MiB; the 10L keeps the product in long arithmetic.
        Files.write(FormatConversionActivityTest.file("small.txt", 0).toPath(), "notes".getBytes(StandardCharsets.UTF_8));
        FormatConversionActivityTest.file("big.txt", 10L * 1024 * 1024 + 1);
        Screens.tap(summary, R.id.update_tv);
        // Robolectric records the picker request but does not start it, so the test builds
        // TextWordActivity from that same intent.
        Intent request = shadowOf(summary).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(TextWordActivity.class, request).setup().get();
        TextWordRVAdapter files = (TextWordRVAdapter) ((RecyclerView) picker.findViewById(R.id.recycler_view)).getAdapter();
        // The picker fills its list after a scan that does not finish synchronously, so the count
        // is polled for up to 5 units of waitFor.
        assertTrue(waitFor(() -> files.getItemCount() > 0, 5));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < files.getItemCount(); i++) {
            names.add(files.getItem(i).getFileName());
        }
        // Only small.txt is listed: the file one byte over the cap is filtered out.
        assertEquals(List.of("small.txt"), names);
        // Next with no row selected shows a dialog rather than returning, so the picker sets no
        // result intent.
        Screens.tap(picker, R.id.m_next_tv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals("请先选择文件，然后才可以进入下一步！", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertTrue(shadowOf(picker).getResultIntent() == null);
    }

    @Test
    public void searchingKeepsThePickedDocument() throws Exception {
        Screens.makePaid(main);
        Files.write(FormatConversionActivityTest.file("plan.txt", 0).toPath(), "plan".getBytes(StandardCharsets.UTF_8));
        Files.write(FormatConversionActivityTest.file("report.txt", 0).toPath(), "report".getBytes(StandardCharsets.UTF_8));
        Screens.tap(summary, R.id.update_tv);
        Intent request = shadowOf(summary).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(TextWordActivity.class, request).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        TextWordRVAdapter files = (TextWordRVAdapter) list.getAdapter();
        // Waits for exactly the two documents written above.
        assertTrue(waitFor(() -> files.getItemCount() == 2, 5));
        // The RecyclerView has no size until it is measured and laid out, and without bound rows
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        Screens.idle();
        // The second row is picked, then a search leaves only that document, now first.
        String picked = files.getItem(1).getFileName();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((EditText) picker.findViewById(R.id.m_input_et)).setText(picked);
        Screens.idle();
        // The search text narrows the list to the one matching document.
        assertEquals(1, files.getItemCount());
        Screens.tap(picker, R.id.m_next_tv);
        // Next now returns the selection as an Mp3Info parcelable under "key"; its name must be
        // the row picked before the search, so refiltering must not drop or shift the selection.
        Intent result = shadowOf(picker).getResultIntent();
        assertTrue(result != null);
        assertEquals(picked, ((Mp3Info) result.getParcelableExtra("key")).getFileName());
    }

    @Test
    public void memberPicksDocumentAndReadsSummary() throws Exception {
        Screens.makePaid(main);
        // This document goes into Documents rather than Download and has a non-ASCII name, so
        // picking by name is checked with such names too.
        File doc = new File(Environment.getExternalStorageDirectory(), "Documents/周报.txt");
        doc.getParentFile().mkdirs();
        Files.write(doc.toPath(), "本周完成了新版本的发布。用户数增长了两成。\n下周计划优化搜索功能。并修复已知问题。"
                .getBytes(StandardCharsets.UTF_8));
        Screens.tap(summary, R.id.update_tv);
        Screens.pickFile(summary, "周报.txt");
        // After the pick, the pick area shows the chosen file's name.
        assertEquals("周报.txt", ((TextView) summary.findViewById(R.id.update_tv)).getText().toString());

        Screens.pause();
        Screens.tap(summary, R.id.submit_tv);
        // If nothing starts within 10 units, the failure message is the latest toast, which shows
        // why the submit was refused.
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(() -> Screens.started(summary) != null, 10));
        Activity result = Screens.follow(summary, ResultShowActivity.class);
        String text = ((TextView) result.findViewById(R.id.m_result_tv)).getText().toString();
        // The expected text is the first sentence of each input line, "本周完成了新版本的发布。" and
        // "下周计划优化搜索功能。", joined by a newline.
        assertEquals("本周完成了新版本的发布。\n下周计划优化搜索功能。", text);
    }
}
