/*
 * Starts whatever activity the package manager names as the app's launch entry, then prints its
 * title and each item of the list that fills its content view. It asserts nothing and only shows
 * the start screen on the command line.
 */
package com.valdavik.whatscontroler;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a device's launcher would and prints what its screen lists:
 * mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        final Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        final Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Assumes the content view's first child is a ListView, as MainActivity builds it.
        final ListView listView = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println(activity.getTitle());
        for (int i = 0; i < listView.getCount(); i++) {
            System.out.println("  " + listView.getItemAtPosition(i));
        }
    }
}
