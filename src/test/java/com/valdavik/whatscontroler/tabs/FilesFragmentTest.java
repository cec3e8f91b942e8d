/*
 * Robolectric tests of the file tabs, using the launch, tab and file helpers from
 * TabLayoutActivityTest. They cover listing by name and size, opening through the file provider
 * with the no-app toast as fallback, and the empty text shown for a missing folder or for no
 * folder at all.
 */
package com.valdavik.whatscontroler.tabs;

import static com.valdavik.whatscontroler.tabs.TabLayoutActivityTest.file;
import static com.valdavik.whatscontroler.tabs.TabLayoutActivityTest.launch;
import static com.valdavik.whatscontroler.tabs.TabLayoutActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valdavik.whatscontroler.R;
import com.valdavik.whatscontroler.StoragePaths;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FilesFragmentTest {

    @Test
    public void aFolderListsItsFilesByNameAndSize() throws Exception {
        file(StoragePaths.imagesCacheDir, "one.jpg");
        file(StoragePaths.imagesCacheDir, "two.png");
        // A subfolder among the files must not appear in the list.
        new java.io.File(StoragePaths.imagesCacheDir, "folder").mkdir();
        final ListView listView = tab(launch("IMAGES", null), 0);
        // The items are collected into a set because the folder listing has no fixed order.
        final Set<String> shown = new HashSet<>();
        for (int i = 0; i < listView.getCount(); i++) {
            final View item = listView.getAdapter().getView(i, null, listView);
            shown.add(((TextView) item.findViewById(android.R.id.text1)).getText() + " "
                    + ((TextView) item.findViewById(android.R.id.text2)).getText());
        }
        // Each helper file is 2048 bytes, which formats as "2.0 kB".
        assertEquals(Set.of("one.jpg 2.0 kB", "two.png 2.0 kB"), shown);
    }

    @Test
    public void tappingAFileOpensItThroughTheProvider() throws Exception {
        file(StoragePaths.audiosDownloadDir, "song.mp3");
        final TabLayoutActivity activity = launch("AUDIOS", null);
        // Tab 1 is the Download tab, so the file written to audiosDownloadDir appears there.
        final ListView listView = tab(activity, 1);
        listView.performItemClick(null, 0, 0);
        final Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("content", intent.getData().getScheme());
        assertEquals("com.valdavik.whatscontroler.provider", intent.getData().getAuthority());
        assertTrue(intent.getData().getPath().endsWith("/Download/Audios/song.mp3"));
        // The type comes from the "mp3" extension through MimeTypeMap.
        assertEquals("audio/mpeg", intent.getType());
        // The flags are masked so that any other flags on the intent do not affect the check.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // With activity checking on, Robolectric throws ActivityNotFoundException when no activity
        // resolves the intent, so the second tap must end in the no-app toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        listView.performItemClick(null, 0, 0);
        assertEquals(activity.getString(R.string.no_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMissingOrUnnamedFolderShowsTheEmptyText() {
        // WALLPAPERS tab 0 is a cache folder this test never creates; OTHERS with no pathname
        // gives its tabs no folder at all.
        for (final ListView listView : new ListView[] {tab(launch("WALLPAPERS", null), 0), tab(launch("OTHERS", null), 1)}) {
            assertEquals(0, listView.getCount());
            assertEquals(View.VISIBLE, listView.getEmptyView().getVisibility());
            assertEquals("No files here", ((TextView) listView.getEmptyView()).getText().toString());
        }
    }
}
