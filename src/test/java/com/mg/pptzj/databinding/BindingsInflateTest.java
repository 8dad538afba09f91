/*
 * Inflates the app's layouts with the inflater of an AppCompatActivity, in two ways: every
 * generated view binding through its static inflate method, and every R.layout id directly. Each
 * failure is recorded as the name plus the root cause, and all of them are reported in one
 * assertion rather than stopping at the first. A minimum count is checked at the end of each test
 * so that finding too few layouts cannot pass.
 */
package com.mg.pptzj.databinding;

import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.mg.app.Host;
import com.mg.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Every layout of the app inflates with the app's theme: through its view binding, or by id. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    private LayoutInflater inflater;

    @Before
    public void start() {
        Host.prepare();
        inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
    }

    @Test
    public void everyBindingInflates() throws Exception {
        // Lists the directory holding the compiled binding classes, which requires them to exist
        // as files on disk. Sorting keeps the failure report in a stable order.
        String[] files = new File(ActivityMainBinding.class.getResource("ActivityMainBinding.class").toURI())
                .getParentFile().list();
        Arrays.sort(files);
        List<String> failed = new ArrayList<>();
        int inflated = 0;
        for (String file : files) {
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName("com.mg.pptzj.databinding." + file.replace(".class", ""));
            try {
                // The binding's static inflate(LayoutInflater) is called with a null receiver.
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertTrue(binding.getRoot() != null);
                inflated++;
            } catch (ReflectiveOperationException | RuntimeException e) {
                // Reflection wraps the real error in InvocationTargetException, so the loop walks
                // down to the innermost cause.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(type.getSimpleName() + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
        assertTrue(inflated > 200);
    }

    /** Every layout in res inflates by its id as well, so those that screens set or inflate without a binding too. */
    @Test
    public void everyLayoutInflates() throws Exception {
        List<String> failed = new ArrayList<>();
        int inflated = 0;
        for (Field field : R.layout.class.getFields()) {
            int id = field.getInt(null);
            try {
                // Ids whose layout resource cannot be loaded are skipped rather than counted as
                // failures.
                inflater.getContext().getResources().getLayout(id).close();
            } catch (Resources.NotFoundException e) {
                continue;
            }
            try {
                // Inflating into a parent with attachToRoot true lets <merge> roots inflate and
                // resolves the root's layout params.
                inflater.inflate(id, new FrameLayout(inflater.getContext()), true);
                inflated++;
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(field.getName() + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
        assertTrue(inflated > 250);
    }
}
