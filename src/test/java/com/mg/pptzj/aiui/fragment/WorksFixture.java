package com.mg.pptzj.aiui.fragment;

import static com.mg.app.Screens.idle;
import static com.mg.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;

import com.mg.app.R;
import com.mg.app.Screens;
import com.mg.pptzj.aiui.activity.MainActivity;
import com.mg.pptzj.aiui.adapter.rv.WorksManagementAdapter;
import com.mg.pptzj.manager.StreamManager;
import com.mg.pptzj.network.interfaces.BizCallBackListener;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.Consumer;

/**
 * Steps the Works tests share: make works through the app's own async-task requests
 * (the Home jobs' "15078"), wait for the server's tasks, pull the list.
 */
public final class WorksFixture {
    /** How long the stand-in server takes to finish a task, plus a margin. */
    private static final long TASK_MILLIS = 2300;

    private WorksFixture() {
    }

    /** Lets the server finish the tasks submitted so far (its clock may be the app's or the real one). */
    public static void waitForTasks() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TASK_MILLIS));
        try {
            Thread.sleep(TASK_MILLIS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Submits an async PPT task as the template screen does and waits until the server made it. */
    public static void makeWork(String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("language", "中文");
        map.put("content", content);
        map.put("templateId", "1001");
        submit(listener -> StreamManager.getInstance().submitAsyncPptTask(map, listener));
    }

    /** Submits a speech-script task for an uploaded PPT as the speech screen does ("15091"). */
    public static void makeSpeechWork(String fileUrl) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("fileName", "述职报告.pptx");
        params.put("fileType", "pptx");
        params.put("url", fileUrl);
        submit(listener -> StreamManager.getInstance().generateUserRemark(params, listener));
    }

    private static void submit(Consumer<BizCallBackListener> request) {
        String[] answer = {null};
        request.accept(new BizCallBackListener() {
            @Override
            public void onSuccess(String data) {
                answer[0] = data;
            }

            @Override
            public void onFailed(String msg) {
                answer[0] = "failed: " + msg;
            }
        });
        assertTrue(waitFor(() -> answer[0] != null, 8));
        assertTrue(answer[0], answer[0].contains("\"code\":200"));
    }

    /** Stores a file on the server the way the app's uploads (and the H5 page's exports) do; returns its URL. */
    public static String putFile(String path, byte[] data) throws IOException {
        URL url = new URL(System.getProperty("pptzj.server") + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(data);
        }
        assertEquals(200, connection.getResponseCode());
        return url.toString();
    }

    /** A .pptx with a slide for each text. */
    public static byte[] deck(String... slides) throws IOException {
        try (XMLSlideShow ppt = new XMLSlideShow(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (String text : slides) {
                ppt.createSlide().createTextBox().setText(text);
            }
            ppt.write(out);
            return out.toByteArray();
        }
    }

    /** The Works page showing works of the given status filter (-1 mine, 2 failed). */
    public static WorksManagementTabFragment worksPage(FragmentActivity main, int status) {
        for (Fragment outer : main.getSupportFragmentManager().getFragments()) {
            if (outer instanceof WorksManagementFragment) {
                for (Fragment page : outer.getChildFragmentManager().getFragments()) {
                    if (page instanceof WorksManagementTabFragment && page.requireArguments().getInt("key") == status) {
                        return (WorksManagementTabFragment) page;
                    }
                }
            }
        }
        throw new AssertionError("no works page " + status);
    }

    public static WorksManagementAdapter adapter(WorksManagementTabFragment page) {
        return (WorksManagementAdapter) ((RecyclerView) page.requireView().findViewById(R.id.recycler_view)).getAdapter();
    }

    /**
     * Pulls the page down and waits until that refresh has finished and the list shows the expected
     * number of works. A refresh already running (the screen's first, a login's) ends first, since
     * the layout takes no pull while it refreshes.
     */
    public static WorksManagementAdapter refresh(WorksManagementTabFragment page, int count) {
        View layout = page.requireView().findViewById(R.id.smartRefreshLayout);
        assertTrue(waitFor(() -> !refreshing(layout), 8));
        pull(layout, true);
        assertTrue(waitFor(() -> !refreshing(layout) && adapter(page).getData().size() == count, 8));
        idle();
        return adapter(page);
    }

    private static boolean refreshing(View layout) {
        return ReflectionHelpers.<Boolean>getField(layout, "refreshing");
    }

    public static View row(WorksManagementTabFragment page, int position) {
        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the Works tab, pulls the list and taps its first work; returns the screen it starts. */
    public static Intent openFirstWork(MainActivity main) {
        Screens.tap(main, R.id.private_assistant_ll);
        WorksManagementTabFragment mine = worksPage(main, -1);
        refresh(mine, 1);
        assertTrue(waitFor(() -> row(mine, 0).findViewById(R.id.head_state_tv).getVisibility() == View.GONE, 8));
        row(mine, 0).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** A finger pull across the layout, given to its window: down starts a refresh, up a load-more. */
    public static void pull(View layout, boolean down) {
        long time = SystemClock.uptimeMillis();
        int[] at = new int[2];
        layout.getLocationInWindow(at);
        float x = at[0] + layout.getWidth() / 2f;
        float from = down ? at[1] + 10 : at[1] + layout.getHeight() - 10;
        float to = down ? from + 300 : from - 300;
        float step = down ? 30 : -30;
        View window = layout.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, x, from + step, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, x, from + 2 * step, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_MOVE, x, to, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, x, to, 0));
    }
}
