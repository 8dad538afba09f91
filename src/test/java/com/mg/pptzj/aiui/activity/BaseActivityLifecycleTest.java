/*
 * Builds one screen of each base kind with Robolectric, drains the main looper so work posted
 * while starting has run, and checks that the real layout is shown, the title text is set and a
 * tap on the back icon finishes the activity. FeedBackTypeActivity is checked through its binding,
 * AiOutlinePPTActivity by view ids.
 */
package com.mg.pptzj.aiui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mg.app.Host;
import com.mg.app.R;
import com.mg.pptzj.aiui.activity.mine.FeedBackTypeActivity;
import com.mg.pptzj.aiui.activity.tools.AiOutlinePPTActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The base classes start a screen with its real layout (BaseVBActivity from its view binding,
 * BaseActivity from getLayoutId), set the title through the common title, and close it from the
 * title's back icon.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityLifecycleTest {

    @Before
    public void start() {
        Host.prepare();
    }

    @Test
    public void baseClassesShowLayoutTitleAndBack() {
        FeedBackTypeActivity feedback = Robolectric.buildActivity(FeedBackTypeActivity.class).setup().get();
        // Without draining the looper, work the screen posts during setup may not have run when
        // the asserts read the views.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = feedback.findViewById(android.R.id.content);
        // The binding's root being the first child of android.R.id.content shows the screen set
        // its content from the binding.
        assertSame(feedback.getBinding().getRoot(), content.getChildAt(0));
        // The feedback type list is expected to hold six entries.
        assertEquals(6, feedback.getBinding().rv.getAdapter().getItemCount());
        assertEquals("投诉举报类型选择", feedback.getBinding().includeTitle.titleTv.getText().toString());
        feedback.getBinding().includeTitle.backIv.performClick();
        assertTrue(feedback.isFinishing());

        AiOutlinePPTActivity outline = Robolectric.buildActivity(AiOutlinePPTActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // No binding is used for this screen, so the input and title are found by id in the layout
        // from getLayoutId.
        assertNotNull(outline.findViewById(R.id.m_input_et));
        assertEquals("AI大纲", ((TextView) outline.findViewById(R.id.m_title_tv)).getText().toString());
        outline.findViewById(R.id.m_back_iv).performClick();
        assertTrue(outline.isFinishing());
    }
}
