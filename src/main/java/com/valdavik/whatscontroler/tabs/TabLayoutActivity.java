/*
 * Shows one media category as two tabs, built from the "category" and optional "pathname" Intent
 * extras. onCreate first saves the current time as lastRun in the PrefsFile preferences, also
 * setting enabled on the first run, and starts the CheckRecentRun service. It then turns the
 * category name into an index and the index into a CategoryPagerAdapter holding that category's
 * cache and download folders from StoragePaths. That adapter is attached to the ViewPager and the
 * TabLayout. The options menu puts the category in a custom action bar title and handles the
 * privacy, rate and share items; the same rate dialog also opens from the logo view.
 */
package com.valdavik.whatscontroler.tabs;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuCompat;
import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valdavik.whatscontroler.CheckRecentRun;
import com.valdavik.whatscontroler.R;
import com.valdavik.whatscontroler.StoragePaths;
import com.google.android.material.tabs.TabLayout;

public class TabLayoutActivity extends AppCompatActivity {
    private SharedPreferences prefs = null;
    private SharedPreferences.Editor prefsEditor = null;
    /**
     * Set from the Intent in onCreate and read again in onCreateOptionsMenu as the title, which
     * Android calls after onCreate.
     */
    String category;

    /**
     * Click handler taking any view; only the view with id logoo opens the rate dialog, and clicks
     * from other views do nothing.
     */
    public void RateUs(final View view) {
        if (view.getId() == R.id.logoo) {
            showRateDialog();
        }
    }

    /**
     * The confirm button opens the store page for this app's own package name, and the cancel
     * button only closes the dialog.
     */
    public void showRateDialog() {
        // CUSTOM_IMAGE_TYPE lets the dialog show the app logo set below instead of a stock icon.
        final SweetAlertDialog rateDialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
        rateDialog.setTitleText(R.string.app_name);
        rateDialog.setContentText("Please install and rate App. Thanks for your feed back! ");
        rateDialog.setConfirmText("RATE US!");
        rateDialog.setCustomImage(R.drawable.logo);
        rateDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismissWithAnimation();
                // Tries the market: scheme first; if no installed app handles it, startActivity
                // throws ActivityNotFoundException and the same page opens as a web URL instead.
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        rateDialog.setCancelButton("LATER", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismissWithAnimation();
            }
        });
        rateDialog.show();
    }


    /**
     * commit() writes synchronously and blocks until the value is stored, unlike apply().
     */
    public void updateLastRun() {
        this.prefsEditor.putLong("lastRun", System.currentTimeMillis());
        this.prefsEditor.commit();
    }

    /**
     * Saves lastRun and turns the enabled flag on. The view argument is never read, so onCreate
     * can pass null.
     */
    public void enableNotification(final View view) {
        this.prefsEditor.putLong("lastRun", System.currentTimeMillis());
        this.prefsEditor.putBoolean("enabled", true);
        this.prefsEditor.commit();
        Log.v("MainActivity", "Notifications enabled");
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.tab);
        final TabLayout tabLayout = (TabLayout) this.findViewById(R.id.tabs);
        final ViewPager viewPager = (ViewPager) this.findViewById(R.id.viewpager);
        category = this.getIntent().getStringExtra("category");
        final String pathname = this.getIntent().getStringExtra("pathname");
        this.prefs = this.getSharedPreferences("PrefsFile", MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();
        // A missing lastRun key marks the first run, which also sets enabled to true. Later runs
        // only refresh the timestamp.
        if (!this.prefs.contains("lastRun")) {
            this.enableNotification(null);
        } else {
            this.updateLastRun();
        }
        Log.v("MainActivity", "Starting CheckRecentRun service...");
        // Started on every onCreate, after lastRun has been written.
        this.startService(new Intent(this, CheckRecentRun.class));
        // The choice takes two steps: the category name picks an index, then the index picks the
        // adapter's folders. For example, "VIDEOS" gives 2, which builds the adapter with the
        // videos cache and download folders. A name not listed gives -1 and reaches the default
        // branch.
        int categoryIndex = 0;
        switch (category) {
            case "IMAGES":
                break;
            case "STATUS":
                categoryIndex = 7;
                break;
            case "VIDEOS":
                categoryIndex = 2;
                break;
            case "WALLPAPERS":
                categoryIndex = 5;
                break;
            case "GIF":
                categoryIndex = 4;
                break;
            case "VOICE":
                categoryIndex = 6;
                break;
            case "ALL DOCUMENTS":
                categoryIndex = 1;
                break;
            case "AUDIOS":
                categoryIndex = 3;
                break;
            default:
                categoryIndex = -1;
                break;
        }
        CategoryPagerAdapter pagerAdapter = null;
        switch (categoryIndex) {
            case 0: {
                pagerAdapter = new CategoryPagerAdapter(this.getSupportFragmentManager(), "IMAGES", StoragePaths.imagesCacheDir, StoragePaths.imagesDownloadDir);
                break;
            }
            case 1: {
                pagerAdapter = new CategoryPagerAdapter(this.getSupportFragmentManager(), "ALL DOCUMENTS", StoragePaths.documentsCacheDir, StoragePaths.documentsDownloadDir);
                break;
            }
            case 2: {
                pagerAdapter = new CategoryPagerAdapter(this.getSupportFragmentManager(), "VIDEOS", StoragePaths.videosCacheDir, StoragePaths.videosDownloadDir);
                break;
            }
            case 3: {
                pagerAdapter = new CategoryPagerAdapter(this.getSupportFragmentManager(), "AUDIOS", StoragePaths.audiosCacheDir, StoragePaths.audiosDownloadDir);
                break;
            }
            case 4: {
                pagerAdapter = new CategoryPagerAdapter(this.getSupportFragmentManager(), "GIF", StoragePaths.gifCacheDir, StoragePaths.gifDownloadDir);
                break;
            }
            case 5: {
                pagerAdapter = new CategoryPagerAdapter(this.getSupportFragmentManager(), "WALLPAPERS", StoragePaths.wallpapersCacheDir, StoragePaths.wallpapersDownloadDir);
                break;
            }
            case 6: {
                pagerAdapter = new CategoryPagerAdapter(this.getSupportFragmentManager(), "VOICE", StoragePaths.voiceCacheDir, StoragePaths.voiceDownloadDir);
                break;
            }
            case 7: {
                pagerAdapter = new CategoryPagerAdapter(this.getSupportFragmentManager(), "STATUS", StoragePaths.statusCacheDir, StoragePaths.statusDownloadDir);
                break;
            }
            // An unknown category shows the same pathname folder on both tabs, under the name
            // OTHERS.
            default: {
                // pathname may be null if the "pathname" extra was not passed.
                pagerAdapter = new CategoryPagerAdapter(this.getSupportFragmentManager(), "OTHERS", pathname, pathname);
                break;
            }
        }
        // setupWithViewPager makes one tab per adapter page, titled by the adapter's getPageTitle.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_main, menu);
        final ActionBar actionBar = this.getSupportActionBar();
        // Removes the shadow under the action bar and shows only the custom view, so the normal
        // title gives way to the category text set below.
        actionBar.setElevation(0.0f);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.actionbar);
        // action_bar_title only exists after the custom layout above is applied, so this lookup
        // must stay after setCustomView().
        final TextView textView = (TextView) this.findViewById(R.id.action_bar_title);
        Log.d("MainActivity", "catagory= " + category);
        // Shows the raw category string from the Intent, such as VIDEOS, as the screen title.
        textView.setText(category);
        // Draws dividers between menu groups.
        MenuCompat.setGroupDividerEnabled(menu, true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // The default case is listed first, but it still runs only when no other id matches.
        switch (menuItem.getItemId()) {
            default: {
                return super.onOptionsItemSelected(menuItem);
            }
            case R.id.privacy: {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("PRIVACY POLICY");
                builder.setMessage(R.string.privacy_message);
                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int which) {
                        dialogInterface.dismiss();
                    }
                });
                builder.setIcon(R.drawable.ic_info_black_24dp);
                // show() builds and shows the dialog, so the message view already exists for the
                // lookup.
                final TextView messageView = builder.show().findViewById(android.R.id.message);
                // Lets a long privacy message scroll inside the dialog instead of being cut off.
                messageView.setScroller(new Scroller(this));
                messageView.setVerticalScrollBarEnabled(true);
                messageView.setMovementMethod(new ScrollingMovementMethod());
                return true;
            }
            case R.id.about: {
                this.showRateDialog();
                return true;
            }
            case R.id.share: {
                final String packageName = this.getPackageName();
                final Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // Sends a plain-text link to this app's store page to whichever app handles
                // ACTION_SEND.
                intent.putExtra("android.intent.extra.TEXT", "Please install WhatsApp Controler App at: https://play.google.com/store/apps/details?id=" + packageName);
                intent.setType("text/plain");
                this.startActivity(intent);
                return true;
            }
        }
    }
}
