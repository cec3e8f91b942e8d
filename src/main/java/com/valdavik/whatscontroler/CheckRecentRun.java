/*
 * Runs as a started service that posts a reminder notification when reminders are enabled and the
 * stored last run is more than three days old. It then books an alarm to start itself again three
 * days later, whatever the check found, and stops. The shared preference file is the only state
 * carried between runs; CheckRecentRunTest shows TabLayoutActivity writing "enabled" and "lastRun"
 * when it is launched.
 */
package com.valdavik.whatscontroler;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

/**
 * Reminds the user with a notification when the app has not been opened for three days, then
 * checks again three days later.
 */
public class CheckRecentRun extends Service {
    /**
     * Three days in milliseconds: 3 × 86,400,000 = 259,200,000.
     */
    private static final long DELAY = 3 * 24 * 60 * 60 * 1000L;
    private static final String CHANNEL = "reminder";

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        final SharedPreferences prefs = getSharedPreferences("PrefsFile", MODE_PRIVATE);
        final long now = System.currentTimeMillis();
        // A missing "enabled" reads as false. A missing "lastRun" defaults to now, which is never
        // older than now minus DELAY, so nothing is posted before a run is recorded. Example: a
        // run four days ago is below now − 3 days and fires; a run one day ago does not.
        if (prefs.getBoolean("enabled", false) && prefs.getLong("lastRun", now) < now - DELAY) {
            sendNotification();
        }
        // The alarm is booked even when no reminder was sent or reminders are off. Each run builds
        // the same intent with request code 0, so it gets the matching PendingIntent, and set
        // replaces the earlier alarm instead of adding another.
        final AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, now + DELAY,
                PendingIntent.getService(this, 0, new Intent(this, CheckRecentRun.class), PendingIntent.FLAG_IMMUTABLE));
        stopSelf();
        // If the system kills the service, it is not restarted; the alarm alone drives the next
        // check.
        return START_NOT_STICKY;
    }

    private void sendNotification() {
        final NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from Android O; creating a channel that already exists has no
        // further effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        final PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        // With the fixed id 0, a newer reminder replaces one still showing; auto-cancel removes it
        // once tapped, which opens MainActivity.
        notificationManager.notify(0, new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.not_opened))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }

    @Override
    public IBinder onBind(final Intent intent) {
        // Only started, never bound.
        return null;
    }
}
