/*
 * Holds folder paths as static strings, joined once when the class is first loaded, from the
 * external storage root and the public Download directory. Each category has one cache folder
 * under mediaDir and one download folder under downloadDir.
 */
package com.valdavik.whatscontroler;

import android.os.Environment;

/**
 * The folders each category shows: the messenger's own media folder ("Cache Files") and one folder
 * per category under the public Download directory ("Download Files").
 */
public class StoragePaths {
    /**
     * Also handed to TabLayoutActivity as the folder for OTHERS.
     */
    public static String mediaDir = Environment.getExternalStorageDirectory() + "/WhatsApp/Media";
    /**
     * Used only to build the download paths below. Example: a Download directory ending in
     * "/Download" gives audiosDownloadDir ending in "/Download/Audios", as FilesFragmentTest
     * checks.
     */
    private static String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();

    public static String imagesCacheDir = mediaDir + "/WhatsApp Images";
    public static String videosCacheDir = mediaDir + "/WhatsApp Video";
    public static String audiosCacheDir = mediaDir + "/WhatsApp Audio";
    public static String documentsCacheDir = mediaDir + "/WhatsApp Documents";
    public static String gifCacheDir = mediaDir + "/WhatsApp Animated Gifs";
    public static String wallpapersCacheDir = mediaDir + "/WallPaper";
    public static String voiceCacheDir = mediaDir + "/WhatsApp Voice Notes";
    /**
     * The leading dot makes this a hidden folder by file system convention; File.listFiles still
     * lists its contents.
     */
    public static String statusCacheDir = mediaDir + "/.Statuses";

    public static String imagesDownloadDir = downloadDir + "/Images";
    public static String videosDownloadDir = downloadDir + "/Videos";
    public static String audiosDownloadDir = downloadDir + "/Audios";
    public static String documentsDownloadDir = downloadDir + "/Documents";
    public static String gifDownloadDir = downloadDir + "/GIF";
    public static String wallpapersDownloadDir = downloadDir + "/Wallpapers";
    public static String voiceDownloadDir = downloadDir + "/Voice";
    public static String statusDownloadDir = downloadDir + "/Status";
}
