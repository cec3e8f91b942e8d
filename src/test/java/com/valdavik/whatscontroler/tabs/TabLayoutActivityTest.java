/*
 * Robolectric tests for TabLayoutActivity: the two tabs per category, the OTHERS pathname, the
 * rate dialog reached from the logo or the about item, the store link and its web fallback, the
 * privacy dialog and sharing. The static helpers are shared with FilesFragmentTest. file writes a
 * fixed-size file before launch, launch starts the activity with extras, and tab finds one page's
 * file list so its items can be read.
 */
package com.valdavik.whatscontroler.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.method.ScrollingMovementMethod;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valdavik.whatscontroler.R;
import com.valdavik.whatscontroler.StoragePaths;
import com.valdavik.whatscontroler.media.MediaFile;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TabLayoutActivityTest {

    /**
     * Both extras are always put, so a null pathname arrives as an explicit null. setup drives the
     * activity through create, start, resume and becoming visible. Idling the main looper then
     * runs the work queued on the main thread before any test reads the tabs.
     */
    static TabLayoutActivity launch(final String category, final String pathname) {
        final Intent intent = new Intent().putExtra("category", category).putExtra("pathname", pathname);
        final TabLayoutActivity activity = Robolectric.buildActivity(TabLayoutActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static ListView tab(final TabLayoutActivity activity, final int position) {
        // "android:switcher:<pager id>:<position>" is the tag format FragmentPagerAdapter gives
        // its page fragments; requireView throws if that fragment has no view.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position)
                .requireView().findViewById(R.id.files);
    }

    static File file(final String folder, final String name) throws Exception {
        final File file = new File(folder, name);
        // Parent folders are made first so the file can be written even when its storage folder
        // does not exist yet.
        file.getParentFile().mkdirs();
        // Writes 2048 zero bytes, which the list shows as "2.0 kB".
        Files.write(file.toPath(), new byte[2048]);
        return file;
    }

    @Test
    public void aCategoryShowsItsTwoFolders() throws Exception {
        file(StoragePaths.videosCacheDir, "cached.mp4");
        file(StoragePaths.videosDownloadDir, "downloaded.mp4");
        final TabLayoutActivity activity = launch("VIDEOS", null);
        final ViewPager viewPager = activity.findViewById(R.id.viewpager);
        // Page 0 holds the category's cache folder and page 1 its download folder.
        assertEquals("Cache Files", viewPager.getAdapter().getPageTitle(0));
        assertEquals("Download Files", viewPager.getAdapter().getPageTitle(1));
        assertEquals(StoragePaths.videosCacheDir + "/cached.mp4", ((MediaFile) tab(activity, 0).getItemAtPosition(0)).getPath());
        assertEquals(StoragePaths.videosDownloadDir + "/downloaded.mp4", ((MediaFile) tab(activity, 1).getItemAtPosition(0)).getPath());
    }

    @Test
    public void othersShowsThePathnameInBothTabs() throws Exception {
        final File other = file(StoragePaths.mediaDir + "/Other", "note.txt");
        // The file's parent folder is passed as pathname, and both tabs must list it.
        final TabLayoutActivity activity = launch("OTHERS", other.getParent());
        assertEquals(other.getPath(), ((MediaFile) tab(activity, 0).getItemAtPosition(0)).getPath());
        assertEquals(other.getPath(), ((MediaFile) tab(activity, 1).getItemAtPosition(0)).getPath());
    }

    static SweetAlertDialog rateDialogFromLogo(final TabLayoutActivity activity) {
        // The action bar title shows the category, here GIF, which confirms the launch extra
        // reached the screen.
        assertEquals("GIF", ((TextView) activity.findViewById(R.id.action_bar_title)).getText().toString());
        activity.findViewById(R.id.logoo).performClick();
        // Lets the dialog finish showing before it is read back as the latest dialog.
        ShadowLooper.idleMainLooper();
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theLogoOpensTheRateDialogAndRateUsOpensTheStore() {
        final TabLayoutActivity activity = launch("GIF", null);
        final SweetAlertDialog dialog = rateDialogFromLogo(activity);
        assertTrue(dialog.isShowing());
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Without activity checking, the store link is recorded as started even though nothing
        // handles it.
        assertEquals("market://details?id=com.valdavik.whatscontroler", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateUsFallsBackToTheWebPage() {
        final TabLayoutActivity activity = launch("GIF", null);
        // With checking on, the store link finds no handler. The fake browser with an https VIEW
        // filter is the only match, so the confirm button must fall back to the web page.
        shadowOf(activity.getApplication()).checkActivities(true);
        final IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        final ComponentName browser = new ComponentName("browser", "browser.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        rateDialogFromLogo(activity).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.valdavik.whatscontroler",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void laterClosesTheRateDialog() {
        final TabLayoutActivity activity = launch("GIF", null);
        // The about menu item opens the same kind of rate dialog as the logo.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
        ShadowLooper.idleMainLooper();
        final SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        // Advances the looper one second so that delayed dismissal work runs before isShowing is
        // checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
        // Choosing later must not start any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void privacyShowsThePolicy() {
        final TabLayoutActivity activity = launch("GIF", null);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.privacy));
        ShadowLooper.idleMainLooper();
        final TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.privacy_message), message.getText().toString());
        // A scrolling movement method lets a long policy text scroll inside the dialog.
        assertTrue(message.getMovementMethod() instanceof ScrollingMovementMethod);
    }

    @Test
    public void shareSendsTheStoreLink() {
        final TabLayoutActivity activity = launch("GIF", null);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.share));
        final Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        // Only the end is checked, so any text may come before the store link.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.valdavik.whatscontroler"));
    }
}
