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

import androidx.appcompat.app.a;
import androidx.viewpager.widget.ViewPager;

import c.h.s.i;

import cn.pedant.SweetAlert.k;

import com.valdavik.whatscontroler.CheckRecentRun;
import com.valdavik.whatscontroler.R;
import com.valdavik.whatscontroler.StoragePaths;
import com.google.android.material.tabs.TabLayout;

/**
 * Opens one media category in two tabs, chosen by the "category" extra.
 */
public class TabLayoutActivity extends androidx.appcompat.app.c_2 {
    private SharedPreferences prefs = null;
    private SharedPreferences.Editor prefsEditor = null;
    String category;

    public void RateUs(final View view) {
        if (view.getId() == R.id.logoo) {
            showRateDialog();
        }
    }

    public void showRateDialog() {
        // The 4 passed here selects the dialog style used by k.
        final k rateDialog = new k(this, 4);
        rateDialog.u(R.string.app_name);
        rateDialog.p("Please install and rate App. Thanks for your feed back! ");
        rateDialog.o("RATE US!");
        rateDialog.q(R.drawable.logo);
        rateDialog.n(new k.c_2() {

            @Override
            public void a(k dialog) {
                dialog.g();
                try {
                    // Tries the store app first and falls back to the web page when no activity
                    // handles the market URI.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        rateDialog.k("LATER", new k.c_2() {
            @Override
            public void a(k dialog) {
                dialog.g();
            }
        });
        rateDialog.show();
    }


    /**
     * Records the current time as the last run so CheckRecentRun can measure time since the app
     * was opened.
     */
    public void updateLastRun() {
        this.prefsEditor.putLong("lastRun", System.currentTimeMillis());
        // commit writes synchronously, so the value is stored before the service starts below.
        this.prefsEditor.commit();
    }

    /**
     * The view is unused; onCreate calls this with null on first launch.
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
        final String stringExtra = this.getIntent().getStringExtra("pathname");
        // Mode 0 is private mode.
        this.prefs = this.getSharedPreferences("PrefsFile", 0);
        this.prefsEditor = this.prefs.edit();
        // A missing "lastRun" marks the first launch, which also turns notifications on; later
        // launches only refresh the timestamp.
        if (!this.prefs.contains("lastRun")) {
            this.enableNotification(null);
        } else {
            this.updateLastRun();
        }
        Log.v("MainActivity", "Starting CheckRecentRun service...");
        this.startService(new Intent(this, CheckRecentRun.class));
        int categoryIndex = 0;
        // A missing "category" extra makes this switch throw a NullPointerException, since
        // switching on a null String is not allowed.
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
                // Any unlisted category falls through to "OTHERS", which uses the "pathname" extra
                // for both tabs.
                categoryIndex = -1;
                break;
        }
        CategoryPagerAdapter pagerAdapter = null;
        // Indices must stay in step with the first switch; the mapping goes name to index and back
        // to the same name.
        switch (categoryIndex) {
            case 0: {
                pagerAdapter = new CategoryPagerAdapter(this.z(), "IMAGES", StoragePaths.imagesCacheDir, StoragePaths.imagesDownloadDir);
                break;
            }
            case 1: {
                pagerAdapter = new CategoryPagerAdapter(this.z(), "ALL DOCUMENTS", StoragePaths.documentsCacheDir, StoragePaths.documentsDownloadDir);
                break;
            }
            case 2: {
                pagerAdapter = new CategoryPagerAdapter(this.z(), "VIDEOS", StoragePaths.videosCacheDir, StoragePaths.videosDownloadDir);
                break;
            }
            case 3: {
                pagerAdapter = new CategoryPagerAdapter(this.z(), "AUDIOS", StoragePaths.audiosCacheDir, StoragePaths.audiosDownloadDir);
                break;
            }
            case 4: {
                pagerAdapter = new CategoryPagerAdapter(this.z(), "GIF", StoragePaths.gifCacheDir, StoragePaths.gifDownloadDir);
                break;
            }
            case 5: {
                pagerAdapter = new CategoryPagerAdapter(this.z(), "WALLPAPERS", StoragePaths.wallpapersCacheDir, StoragePaths.wallpapersDownloadDir);
                break;
            }
            case 6: {
                pagerAdapter = new CategoryPagerAdapter(this.z(), "VOICE", StoragePaths.voiceCacheDir, StoragePaths.voiceDownloadDir);
                break;
            }
            case 7: {
                pagerAdapter = new CategoryPagerAdapter(this.z(), "STATUS", StoragePaths.statusCacheDir, StoragePaths.statusDownloadDir);
                break;
            }
            default: {
                // stringExtra may be null if "pathname" was not passed.
                pagerAdapter = new CategoryPagerAdapter(this.z(), "OTHERS", stringExtra, stringExtra);
                break;
            }
        }
        // The adapter must be set before setupWithViewPager so the tabs take their titles from it.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_main, menu);
        final a actionBar = this.I();
        // Zero elevation removes the action bar shadow.
        actionBar.t(0.0f);
        // 16 is the flag for showing a custom view.
        this.I().s(16);
        this.I().q(R.layout.actionbar);
        // action_bar_title only exists after the custom layout above is applied, so this lookup
        // must stay after q().
        final TextView textView = (TextView) this.findViewById(R.id.action_bar_title);
        Log.d("MainActivity", "catagory= " + category);
        // Shows the raw category name, which may be null.
        textView.setText(category);
        // Lets menu items show their icons.
        i.a(menu, true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            default: {
                return super.onOptionsItemSelected(menuItem);
            }
            case R.id.privacy: {
                final androidx.appcompat.app.b_2.a builder = new androidx.appcompat.app.b_2.a(this);
                builder.o("PRIVACY POLICY");
                builder.h(R.string.privacy_message);
                builder.l(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int which) {
                        dialogInterface.dismiss();
                    }
                });
                builder.f(R.drawable.ic_info_black_24dp);
                // p() builds and shows the dialog, so the message view already exists for the
                // lookup.
                final TextView messageView = (TextView) builder.p().findViewById(android.R.id.message);
                messageView.setScroller(new Scroller(this));
                messageView.setVerticalScrollBarEnabled(true);
                // The scroll setup lets a long policy text scroll inside the dialog.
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
                intent.putExtra("android.intent.extra.TEXT", "Please install WhatsApp Controler App at: https://play.google.com/store/apps/details?id=" + packageName);
                intent.setType("text/plain");
                this.startActivity(intent);
                return true;
            }
        }
    }
}
