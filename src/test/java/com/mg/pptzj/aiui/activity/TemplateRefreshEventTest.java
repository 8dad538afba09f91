/*
 * Checks, under Robolectric, that a "refresh" event posted on RxBus moves TemplateActivity's view
 * pager back from its second page to its first. The main looper is drained after setup and again
 * after posting, because both the pager content and the event's handling only run once queued
 * main-thread work has been processed.
 */
package com.mg.pptzj.aiui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.hwangjr.rxbus.RxBus;
import com.mg.app.Host;
import com.mg.app.R;
import com.mg.pptzj.rxbus.EventPayload;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** RxBus delivers a "refresh" event to TemplateActivity.onRefresh, which goes back to the template page. */
@RunWith(RobolectricTestRunner.class)
public class TemplateRefreshEventTest {

    @Before
    public void start() {
        Host.prepare();
    }

    @Test
    public void refreshFreeTemplateEventSwitchesToTemplatePage() {
        ActivityController<TemplateActivity> controller = Robolectric.buildActivity(TemplateActivity.class).setup();
        TemplateActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The pager must have two pages, or the move to item 1 below would have nothing to move
        // from.
        assertEquals(2, pager.getAdapter().getCount());
        // Starting on page 1 means a current item of 0 afterwards can only have come from the
        // event.
        pager.setCurrentItem(1);

        RxBus.get().post("refresh", new EventPayload("refresh_free_template"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        // Runs the rest of the lifecycle so the activity is torn down before the next test.
        controller.pause().stop().destroy();
    }
}
