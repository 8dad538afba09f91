/*
 * Launches the main screen before each test. One test taps all five tab buttons and checks the
 * pager page, that the page's fragment has been added with a view, and that only the chosen tab's
 * label is blue; the other checks that back must be pressed twice to leave.
 */
package com.mg.pptzj.aiui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mg.app.R;
import com.mg.app.Screens;
import com.mg.pptzj.aiui.fragment.HomeFragment2;
import com.mg.pptzj.aiui.fragment.MineFragment;
import com.mg.pptzj.aiui.fragment.TemplateFragment;
import com.mg.pptzj.aiui.fragment.ToolsFragment;
import com.mg.pptzj.aiui.fragment.WorksManagementFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The launcher opens the main screen; its five tabs switch page, and back twice leaves. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Screens.launch();
    }

    @Test
    public void eachTabShowsItsFragment() {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        int[] tabs = {R.id.m_create_ll, R.id.template_ll, R.id.tools_ll, R.id.private_assistant_ll, R.id.m_mine_ll};
        int[] labels = {R.id.m_creater_tv, R.id.template_tv, R.id.tools_tv, R.id.private_assistant_tv, R.id.m_mine_tv};
        Class<?>[] fragments = {HomeFragment2.class, TemplateFragment.class, ToolsFragment.class,
                WorksManagementFragment.class, MineFragment.class};
        // Runs from the last tab to the first, so each later tap moves away from the page just
        // checked.
        for (int i = tabs.length - 1; i >= 0; i--) {
            Screens.tap(activity, tabs[i]);
            assertEquals(i, pager.getCurrentItem());
            // Finds the fragment by its class among those the activity's manager holds; isAdded
            // and a view show it was created, not only listed.
            Fragment shown = activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getClass() == fragments[pager.getCurrentItem()]).findFirst().orElse(null);
            assertTrue(shown != null && shown.isAdded() && shown.getView() != null);
            int selected = activity.getColor(R.color.txt_blue);
            for (int j = 0; j < labels.length; j++) {
                // Only the selected tab's label has the txt_blue colour: at i = 2 only tools_tv
                // matches.
                assertEquals(j == i, ((TextView) activity.findViewById(labels[j])).getCurrentTextColor() == selected);
            }
        }
    }

    @Test
    public void backTwiceLeaves() {
        activity.onBackPressed();
        // The first press only shows the toast; the screen stays.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // An immediate second press finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
