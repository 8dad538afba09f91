package com.mg.pptzj.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;

import com.mg.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The resources built by aapt2 keep the ids of the given R.java: a first-commit binding finds its views. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {
    @Test
    public void bindingInflatesItsLayoutWithTheGivenIds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityAliSubsrcibeBinding binding = ActivityAliSubsrcibeBinding.inflate(LayoutInflater.from(activity));
        assertNotNull(binding.recyclerView);
        assertSame(binding.recyclerView, binding.getRoot().findViewById(R.id.recycler_view));
        assertSame(binding.includeTitle.titleTv, binding.getRoot().findViewById(R.id.m_title_tv));
        assertEquals("m_title_tv", activity.getResources().getResourceEntryName(R.id.m_title_tv));
    }
}
