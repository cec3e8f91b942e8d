/*
 * Robolectric tests for the reminder. One test checks that opening TabLayoutActivity enables the
 * reminder, records the run and starts CheckRecentRun. The check helper seeds the preferences,
 * runs one start command and verifies that the service stopped itself and rebooked its alarm, then
 * returns the posted notifications.
 */
package com.valdavik.whatscontroler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.valdavik.whatscontroler.tabs.TabLayoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class CheckRecentRunTest {
    /**
     * One day in milliseconds, 86,400,000, used to age lastRun and to bound the alarm time.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void theFirstLaunchEnablesTheReminderAndStartsTheService() {
        final TabLayoutActivity activity = Robolectric.buildActivity(TabLayoutActivity.class,
                new Intent().putExtra("category", "IMAGES")).setup().get();
        final SharedPreferences prefs = activity.getSharedPreferences("PrefsFile", 0);
        assertTrue(prefs.getBoolean("enabled", false));
        // The run must have been recorded during this test, so lastRun lies within the last day.
        assertTrue(System.currentTimeMillis() - prefs.getLong("lastRun", 0) < DAY);
        assertEquals(CheckRecentRun.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    /** Starts the service with these prefs; returns the notifications it posted. */
    private static java.util.List<Notification> check(final boolean enabled, final long daysAgo) {
        final Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the service sees these values as soon as it starts.
        context.getSharedPreferences("PrefsFile", 0).edit().putBoolean("enabled", enabled)
                .putLong("lastRun", System.currentTimeMillis() - daysAgo * DAY).commit();
        // create followed by startCommand with flags 0 and start id 1 runs onStartCommand once.
        final CheckRecentRun service = Robolectric.buildService(CheckRecentRun.class).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
        final ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The service reads its own clock, so its trigger time may differ by up to 60,000 ms (one
        // minute) from the test's now + 3 days.
        assertEquals(System.currentTimeMillis() + 3 * DAY, alarm.getTriggerAtMs(), 60_000);
        // The alarm must start CheckRecentRun again and no other component.
        assertEquals(CheckRecentRun.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void fourDaysUnopenedPostsTheReminder() {
        final java.util.List<Notification> notifications = check(true, 4);
        // Four days is past the three-day limit, so exactly one notification is posted; its title
        // and text come from string resources.
        assertEquals(1, notifications.size());
        final Notification notification = notifications.get(0);
        assertEquals("Media Controler", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("You have not opened the app for three days", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aRecentRunOrADisabledReminderPostsNothing() {
        // One day is within the limit, and a disabled reminder posts nothing however old the last
        // run is.
        assertEquals(0, check(true, 1).size());
        assertEquals(0, check(false, 4).size());
    }
}
