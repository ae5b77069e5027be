package com.unity3d.myads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void opensWithItsLayoutAndClosesAsTheCheckFails() {
        // Only create() runs, so finishing is seen right after onCreate.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(FrameLayout.class, content.getChildAt(0).getClass());
        // Finishing follows from the check of the hidden config values failing, since dek.decode
        // returns them unchanged.
        assertTrue(activity.isFinishing());
    }
}
