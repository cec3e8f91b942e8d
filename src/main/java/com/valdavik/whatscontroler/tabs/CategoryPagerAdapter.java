/*
 * Supplies the two pages of one category screen, each a FilesFragment for a folder chosen by page
 * position, with fixed tab titles. Page 0 is the cache folder and page 1 the download folder.
 */
package com.valdavik.whatscontroler.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Adapter for Fragments inside TabLayout
 */

public class CategoryPagerAdapter extends FragmentPagerAdapter {

    private String category;
    private String cacheDir,downloadDir;
    /**
     * Both folders are used as given and may be null.
     */
    CategoryPagerAdapter(FragmentManager fm,String category,String cacheDir,String downloadDir) {
        super(fm);
        this.category = category;
        this.cacheDir = cacheDir;
        this.downloadDir = downloadDir;
    }


    @Override
    public Fragment getItem(int position) {
        // For STATUS, position 1 gives downloadDir and any other position cacheDir; otherwise
        // position 0 gives cacheDir and any other downloadDir. With getCount at 2 only 0 and 1
        // occur, so both paths agree.
        String folder;
        switch (category) {
            case "STATUS":
                folder = position==1?downloadDir: cacheDir;
                return FilesFragment.newInstance("STATUS", folder);
        }
        switch (position) {
            case 0:
                folder = cacheDir;
                break;
            case 1:
            default:
                folder =  downloadDir;
                break;
        }
        return FilesFragment.newInstance("STATUS", folder);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                return "Cache Files";
            case 1:
                return "Download Files";
            default: return "";
        }


    }
}
