package com.mg.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.pptzj.aiui.activity.MainActivity;
import com.mg.pptzj.aiui.activity.TemplateActivity;
import com.mg.pptzj.aiui.dialog.UploadDialog;
import com.mg.pptzj.aiui.extract.TextWordRVAdapter;
import com.mg.pptzj.aiui.adapter.rv.ToolsSortRvAdapter;
import com.mg.pptzj.manager.ThirdPartyLoginManager;
import com.mg.pptzj.manager.UserInfoStore;
import com.mg.pptzj.manager.VipManager;
import com.mg.pptzj.manager.VipStatusManager;
import com.mg.pptzj.network.BizThirdPartyLoginRequest;
import com.mg.pptzj.utils.CommonSetting;
import com.mg.standin.TestPayments;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

/** Test steps a user takes: open the app, sign in, tap, pick files, follow started screens, wait. */
public final class Screens {
    private static ActivityController<MainActivity> app;

    private Screens() {
    }

    /** Starts the app from its launcher. */
    public static MainActivity launch() {
        Host.prepare();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        app = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        idle();
        return app.get();
    }

    /** Closes the app started last by launch, so its screens stop listening for events. */
    public static void closeApp() {
        app.pause().stop().destroy();
    }

    /** Hands the intent to the running app's main screen (a single-task activity). */
    public static void newIntent(Intent intent) {
        app.newIntent(intent);
        idle();
    }

    /** Signs a new account in through the app's own login request (unpaid, as every new account). */
    public static void signIn(Activity activity) {
        String unionId = "user" + System.nanoTime();
        String[] result = new String[1];
        new BizThirdPartyLoginRequest(activity).start(new BizThirdPartyLoginRequest.BizThirdPartyLoginListener() {
            @Override
            public void onSuccess(String descinfo) {
                result[0] = "ok";
            }

            @Override
            public void onFailed(String errInfo) {
                result[0] = errInfo;
            }
        }, "weixin", unionId, "", "", "0", "", "", "", "", "", unionId);
        if (!waitFor(() -> result[0] != null, 5) || !"ok".equals(result[0])) {
            throw new IllegalStateException("sign-in failed: " + result[0]);
        }
        // The app fetches the new account's membership (state of an earlier test's account stays in memory)
        boolean[] fetched = {false};
        VipStatusManager.getInstance(activity).update("", new VipStatusManager.PayVipListener() {
            @Override
            public void onSuccess() {
                fetched[0] = true;
            }
        });
        if (!waitFor(() -> fetched[0], 5)) {
            throw new IllegalStateException("membership not fetched");
        }
    }

    /** Signs out, then signs the phone number in by the app's SMS login and waits until its VIP state has been fetched. */
    public static void signInBySms(String phone) {
        UserInfoStore.getInstance().logout();
        String[] result = {null};
        ThirdPartyLoginManager.getInstance(BaseApplication.getInstance()).loginBySms(phone,
                new ThirdPartyLoginManager.LoginCallback() {
                    @Override
                    public void onSuccess() {
                        result[0] = "ok";
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        result[0] = errorMessage;
                    }
                });
        assertTrue(waitFor(() -> result[0] != null && !"-1".equals(CommonSetting.instance().getVipStatus()), 5));
        assertEquals("ok", result[0]);
    }

    /** Test code only: the signed-in account becomes a paid member, and the app fetches that state. */
    public static void makePaid(Activity activity) {
        TestPayments.setPaid(Host.standIn(), UserInfoStore.userId);
        VipStatusManager.getInstance(activity).update("", null);
        if (!waitFor(() -> VipManager.getInstance().isVip(), 5)) {
            throw new IllegalStateException("membership not seen");
        }
    }

    /**
     * The file picker (TextWordActivity) the given screen launched for a result: waits for the
     * named file in its list, picks it, taps next and hands the result back to the screen.
     */
    public static void pickFile(Activity from, String fileName) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(classOf(request.intent), request.intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        int[] position = {-1};
        waitFor(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                if (((TextWordRVAdapter) list.getAdapter()).getItem(i).getFileName().equals(fileName)) {
                    position[0] = i;
                }
            }
            return position[0] >= 0;
        }, 5);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(position[0]);
        idle();
        list.findViewHolderForAdapterPosition(position[0]).itemView.performClick();
        tap(picker, R.id.m_next_tv);
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** The add-file entry with the given id, then "from the phone": the system picker answers with the file. */
    public static void pickUpload(Activity screen, int addId, File file) {
        tap(screen, addId);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof UploadDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5));
        ShadowDialog.getLatestDialog().findViewById(R.id.m_local_upload_ll).performClick();
        idle();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** The first template card shown under view, or null. */
    public static View firstCard(View view) {
        if (view instanceof RecyclerView && view.isShown() && view.getId() == R.id.recycler_view
                && ((RecyclerView) view).getChildCount() > 0) {
            return ((RecyclerView) view).getChildAt(0);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = firstCard(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** On the template screen: waits for the templates, picks the first and taps generate. */
    public static void chooseFirstTemplate(Activity template) {
        assertTrue(waitFor(() -> firstCard(template.getWindow().getDecorView()) != null, 10));
        firstCard(template.getWindow().getDecorView()).performClick();
        idle();
        pause();
        tap(template, R.id.submit_tv);
    }

    /** On the template screen: submits the async task with the first template; returns the intent back to the works tab. */
    public static Intent submitTask(Activity template) {
        assertTrue(template instanceof TemplateActivity);
        chooseFirstTemplate(template);
        assertTrue(waitFor(() -> started(template) != null, 10));
        assertEquals("任务创建成功，请稍后刷新列表", ShadowToast.getTextOfLatestToast());
        Intent works = shadowOf(template).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), works.getComponent().getClassName());
        assertEquals(3, works.getIntExtra("index", -1));
        return works;
    }

    /** Taps the tools tab, then the entry with the given id in the given grid. */
    public static Activity openTool(MainActivity main, int gridId, int itemId) {
        main.findViewById(R.id.tools_ll).performClick();
        idle();
        RecyclerView grid = main.findViewById(gridId);
        ToolsSortRvAdapter adapter = (ToolsSortRvAdapter) grid.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).id == itemId) {
                grid.findViewHolderForAdapterPosition(i).itemView.performClick();
                idle();
                return next(main);
            }
        }
        throw new IllegalArgumentException("no tool " + itemId);
    }

    /** Brings up the activity the given one started last, or null. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        Activity started = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        idle();
        return started;
    }

    /** The screen the given one started next: asserts its class and brings it up. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    /** The class of the activity the given one started last, without bringing it up. */
    public static String started(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    /** The shown text under view, or its nearest clickable parent; null if there is none. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits out the app's guard that drops a tap (or ad request) within 800 ms of the previous one. */
    public static void pause() {
        try {
            Thread.sleep(900);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, at most the given seconds. */
    public static boolean waitFor(BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
