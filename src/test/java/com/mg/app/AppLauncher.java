package com.mg.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The host's part of running the app here: Robolectric stands in for the device. It starts the
 * launcher activity of the manifest, then follows a script of commands, one a line:
 * {@code tap ID [N]}, {@code press TEXT}, {@code type ID TEXT}, {@code sms ID PHONE}, {@code wait MS}, {@code back}, {@code show},
 * {@code shot FILE.png}, {@code pick FILE}, {@code put FILE}, {@code grant PERMISSION}, {@code scan TEXT}.
 * Activities the app starts are brought up in turn, results go back to their callers, a frame is drawn
 * after each step; {@code show} prints the texts on screen.
 * Run it with {@code mvn -q test -Dtest=AppLauncher -Dlauncher.script=FILE} (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h2000dp")
public class AppLauncher {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Activities started for a result: the caller and its request, by the started activity. */
    private final Map<Activity, Request> requests = new IdentityHashMap<>();
    private final Set<Intent> forResult = Collections.newSetFromMap(new IdentityHashMap<>());
    /** The last request for a result that went outside the app (a system file picker). */
    private Request outside;
    private ShadowActivity.PermissionsRequest answered;
    private Toast lastToast;

    @Test
    public void run() throws Exception {
        Host.prepare();
        Camera.CameraInfo camera = new Camera.CameraInfo();
        camera.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, camera);
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo());
        String script = System.getProperty("launcher.script");
        List<String> lines = script == null ? List.of("show")
                : Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        open(main);
        for (String line : lines) {
            if (!line.isBlank()) {
                System.out.println("> " + line);
                command(line.trim().split(" ", 3));
                settle();
            }
        }
    }

    private void command(String[] words) throws Exception {
        switch (words[0]) {
            case "tap":
                touch(find(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1));
                break;
            case "press":
                String text = words.length > 2 ? words[1] + " " + words[2] : words[1];
                List<View> pressed = findAll(view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()));
                if (pressed.isEmpty()) {
                    throw new IllegalArgumentException("no text " + text + " on screen");
                }
                touch(pressed.get(0));
                break;
            case "type":
                ((EditText) find(words[1], 1)).setText(words.length > 2 ? words[2] : "");
                break;
            case "back":
                // The newest popup or dialog gets the key's down and up first, as on the device.
                List<View> shown = windows();
                if (shown.isEmpty()) {
                    top().onBackPressed();
                } else {
                    View window = shown.get(0);
                    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                break;
            case "wait":
                for (long end = System.currentTimeMillis() + Long.parseLong(words[1]); System.currentTimeMillis() < end; ) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    settle();
                }
                break;
            case "put":
                System.out.println("(on the device: " + put(words[1]) + ")");
                break;
            case "pick":
                // The system file picker answers the app's last request with the file.
                if (outside == null) {
                    throw new IllegalStateException("no file picker is open");
                }
                shadowOf(outside.caller()).receiveResult(outside.intent(), Activity.RESULT_OK,
                        new Intent().setData(Uri.fromFile(put(words[1]))));
                outside = null;
                break;
            case "grant":
                String permission = words[1].contains(".") ? words[1] : "android.permission." + words[1];
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
                ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
                if (asked != null && asked != answered && Arrays.asList(asked.requestedPermissions).contains(permission)) {
                    answered = asked;
                    int[] results = new int[asked.requestedPermissions.length];
                    for (int i = 0; i < results.length; i++) {
                        results[i] = top().checkSelfPermission(asked.requestedPermissions[i]);
                    }
                    top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
                }
                break;
            case "scan":
                // The camera of the open scanner reads the text: its decoder hands the result to the view.
                List<View> scanners = new ArrayList<>();
                collect(top().getWindow().getDecorView(), BarcodeView.class::isInstance, scanners, null);
                BarcodeView scanner = (BarcodeView) scanners.get(0);
                Message.obtain(ReflectionHelpers.getField(scanner, "resultHandler"),
                        com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                        new BarcodeResult(new Result(words.length > 2 ? words[1] + " " + words[2] : words[1], null, null,
                                BarcodeFormat.QR_CODE), null)).sendToTarget();
                break;
            case "sms":
                // What the phone received: the latest code the stand-in server sent to that number.
                ((EditText) find(words[1], 1)).setText(Host.smsTo(words[2]));
                break;
            case "show":
                System.out.println("[" + top().getClass().getSimpleName() + "]");
                print(top().getWindow().getDecorView(), "  ");
                for (View window : windows()) {
                    System.out.println(window.getClass().getEnclosingClass() == PopupWindow.class ? "[popup]" : "[dialog]");
                    print(window, "  ");
                }
                break;
            case "shot":
                try (FileOutputStream out = new FileOutputStream(words[1])) {
                    draw().compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("saved " + words[1]);
                break;
            default:
                System.out.println("commands: tap ID [N] | press TEXT | type ID TEXT | sms ID PHONE | wait MS | back | show"
                        + " | shot FILE.png | pick FILE | put FILE | grant PERMISSION | scan TEXT");
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    /** The windows showing over the top screen, newest first: its popups and dialogs. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            Context owner = window.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (stack.stream().noneMatch(shown -> shown.get().getWindow().getDecorView() == window)
                    && (!(owner instanceof Activity) || owner == top()) && window.getGlobalVisibleRect(new Rect())) {
                windows.add(0, window);
            }
        }
        return windows;
    }

    /** The shown views that match: in the newest window over the top screen that has one, else on the screen. */
    private List<View> findAll(Predicate<View> match) {
        List<View> found = new ArrayList<>();
        for (View window : windows()) {
            collect(window, match, found, null);
            if (!found.isEmpty()) {
                return found;
            }
        }
        collect(top().getWindow().getDecorView(), match, found, null);
        return found;
    }

    /** The n-th shown view with that id (in a showing popup or dialog first, else on the screen). */
    private View find(String idName, int n) {
        int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
        List<View> found = id == 0 ? List.of() : findAll(view -> view.getId() == id);
        if (found.size() < n) {
            throw new IllegalArgumentException("no view " + n + " with id " + idName + " on screen");
        }
        return found.get(n - 1);
    }

    /** The shown views under view that match, in drawing order; under a scrolling view, also those its scroll brings into sight. */
    private static void collect(View view, Predicate<View> match, List<View> found, ViewGroup scroller) {
        Rect at = new Rect(0, 0, view.getWidth(), view.getHeight());
        if (scroller != null) {
            scroller.offsetDescendantRectToMyCoords(view, at);
        }
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect()) && (scroller == null || at.isEmpty()
                || at.right <= scroller.getScrollX() || at.left >= scroller.getScrollX() + scroller.getWidth())) {
            return;
        }
        if (match.test(view)) {
            found.add(view);
        }
        boolean scrolls = view.canScrollVertically(1) || view.canScrollVertically(-1);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), match, found, scrolls ? (ViewGroup) view : scroller);
        }
    }

    /** A finger on the middle of the view's shown part, scrolled into sight first: the touch goes to the window, as on a device. */
    private static void touch(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown)) {
            throw new IllegalArgumentException("not on screen: " + view);
        }
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, shown.exactCenterX(), shown.exactCenterY(), 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Copies the file onto the device's external storage (its Download folder). */
    private static File put(String path) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        folder.mkdirs();
        File copy = new File(folder, new File(path).getName());
        Files.copy(Paths.get(path), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return copy;
    }

    private void open(Intent intent) throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(intent.getComponent(), PackageManager.GET_META_DATA);
        for (ActivityController<? extends Activity> shown : stack) {
            if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                    && shown.get().getClass().getName().equals(intent.getComponent().getClassName())) {
                // A single-task activity on the stack: the ones above it finish, it gets the intent.
                while (stack.peek() != shown) {
                    requests.remove(stack.pop().pause().stop().destroy().get());
                }
                shown.newIntent(intent);
                return;
            }
        }
        Activity caller = stack.isEmpty() ? null : top();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(type, intent).setup());
        if (forResult.remove(intent)) {
            requests.put(top(), new Request(caller, intent));
        }
    }

    /** Draws a frame of the screen (and of a showing dialog over it), as the device does after each step. */
    private Bitmap draw() {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1),
                Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        List<View> windows = windows();
        Collections.reverse(windows);
        for (View window : windows) {
            // Placed as the window manager places it: by its gravity (a dialog's centre by default) and offset.
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            Rect place = new Rect();
            Gravity.apply(params.gravity == 0 ? Gravity.CENTER : params.gravity, window.getWidth(), window.getHeight(),
                    new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), params.x, params.y, place);
            canvas.save();
            canvas.translate(place.left, place.top);
            window.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    /** A request for a result: who asked, with which intent. */
    private record Request(Activity caller, Intent intent) {
    }

    /** Runs the main looper, brings up started activities, drops finished ones and hands back their results. */
    private void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        draw().recycle();
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("(toast: " + ShadowToast.getTextOfLatestToast() + ")");
        }
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            if (next.getComponent() == null) {
                System.out.println("(outside the app: " + next + ")");
                if (forResult.remove(next)) {
                    outside = new Request(top(), next);
                }
            } else {
                open(next);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        while (stack.size() > 1 && top().isFinishing()) {
            Activity done = stack.pop().pause().stop().destroy().get();
            Request request = requests.remove(done);
            if (request != null) {
                shadowOf(request.caller()).receiveResult(request.intent(),
                        shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
            stack.peek().resume();
        }
    }

    /** The next activity the app started; those started for a result are noted first. */
    private Intent nextStarted() {
        for (ShadowActivity.IntentForResult request = shadowOf(top()).getNextStartedActivityForResult(); request != null;
                request = shadowOf(top()).getNextStartedActivityForResult()) {
            forResult.add(request.intent);
        }
        return shadowOf(top()).getNextStartedActivity();
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : null;
        if (view instanceof TextView && ((TextView) view).length() > 0 || id != null && !(view instanceof ViewGroup)) {
            String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
            System.out.println(indent + (id == null ? "" : "#" + id + " ") + text.replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                children.add(((ViewGroup) view).getChildAt(i));
            }
            for (View child : children) {
                print(child, indent);
            }
        }
    }
}
