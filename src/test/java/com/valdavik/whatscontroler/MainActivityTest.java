/*
 * Robolectric tests that tapping a category in MainActivity starts TabLayoutActivity with that
 * category, and that only OTHERS adds the media folder as pathname.
 */
package com.valdavik.whatscontroler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valdavik.whatscontroler.tabs.TabLayoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Builds a fresh MainActivity on each call, checks that the list holds nine categories, clicks
     * the given position and returns the intent it started. In the resource array, position 1 is
     * VIDEOS and position 8 is OTHERS.
     */
    private static Intent tap(final int position) {
        final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        final ListView listView = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(9, listView.getCount());
        // A null view is enough here because the click listener uses only the position.
        listView.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aCategoryOpensInTabs() {
        final Intent intent = tap(1);
        assertEquals(TabLayoutActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("VIDEOS", intent.getStringExtra("category"));
        assertNull(intent.getStringExtra("pathname"));
    }

    @Test
    public void othersPassesTheMediaFolder() {
        final Intent intent = tap(8);
        assertEquals("OTHERS", intent.getStringExtra("category"));
        assertEquals(StoragePaths.mediaDir, intent.getStringExtra("pathname"));
    }
}
