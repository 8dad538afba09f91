package com.mg.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The host's part of running the app here: Robolectric stands in for the device. It starts the
 * launcher activity of the manifest, then follows a script of commands, one a line:
 * {@code tap ID}, {@code press TEXT}, {@code type ID TEXT}, {@code sms ID PHONE}, {@code wait MS}, {@code back}, {@code show},
 * {@code shot FILE.png}.
 * Activities the app starts are brought up in turn; {@code show} prints the texts on screen.
 * Run it with {@code mvn -q test -Dtest=AppLauncher -Dlauncher.script=FILE} (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Toast lastToast;

    @Test
    public void run() throws Exception {
        Host.prepare();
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
                find(words[1]).performClick();
                break;
            case "press":
                View pressed = Screens.findText(top().getWindow().getDecorView(), words.length > 2 ? words[1] + " " + words[2] : words[1]);
                if (pressed == null) {
                    throw new IllegalArgumentException("no text " + words[1] + " on screen");
                }
                pressed.performClick();
                break;
            case "type":
                ((EditText) find(words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "back":
                top().onBackPressed();
                break;
            case "wait":
                for (long end = System.currentTimeMillis() + Long.parseLong(words[1]); System.currentTimeMillis() < end; ) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                }
                break;
            case "sms":
                // What the phone received: the latest code the stand-in server sent to that number.
                ((EditText) find(words[1])).setText(Host.smsTo(words[2]));
                break;
            case "show":
                System.out.println("[" + top().getClass().getSimpleName() + "]");
                print(top().getWindow().getDecorView(), "  ");
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    System.out.println("[dialog]");
                    print(dialog.getWindow().getDecorView(), "  ");
                }
                break;
            case "shot":
                View root = top().getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1),
                        Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                root.draw(canvas);
                Dialog shown = ShadowDialog.getLatestDialog();
                if (shown != null && shown.isShowing()) {
                    View window = shown.getWindow().getDecorView();
                    canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
                    window.draw(canvas);
                }
                try (FileOutputStream out = new FileOutputStream(words[1])) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("saved " + words[1]);
                break;
            default:
                System.out.println("commands: tap ID | press TEXT | type ID TEXT | sms ID PHONE | wait MS | back | show | shot FILE.png");
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    private View find(String idName) {
        int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = id == 0 ? null : dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        view = view != null || id == 0 ? view : top().findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + idName + " on screen");
        }
        return view;
    }

    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs the main looper, brings up started activities and drops finished ones. */
    private void settle() throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("(toast: " + ShadowToast.getTextOfLatestToast() + ")");
        }
        Intent next = shadowOf(top()).getNextStartedActivity();
        while (next != null) {
            if (next.getComponent() == null) {
                System.out.println("(outside the app: " + next + ")");
            } else {
                open(next);
                shadowOf(Looper.getMainLooper()).idle();
            }
            next = shadowOf(top()).getNextStartedActivity();
        }
        while (stack.size() > 1 && top().isFinishing()) {
            stack.pop().pause().stop().destroy();
            stack.peek().resume();
        }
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
