/*
 * Holds the details of one media file as a plain mutable record: where it is, its name, a type
 * code, a list position, its MIME type, size, modification time, duration text and a selection
 * flag. Each getter and setter reads or writes its field directly with no checks, so any value,
 * null included, is stored as given.
 */
package com.valdavik.whatscontroler.media;

public class MediaFile
{
    private String path;
    public String name;
    public int type;
    public int position;
    public String mimeType;
    /**
     * Size and dateModified are boxed Long, so they stay null until set, and unboxing the result
     * of getSize or getDateModified to a long then throws.
     */
    public Long size;
    public Long dateModified;
    public String duration;
    public boolean selected = false;

    public int getType() {
        return this.type;
    }

    public String getDuration() {
        return this.duration;
    }

    public int getPosition() {
        return this.position;
    }

    public Long getDateModified() {
        return this.dateModified;
    }

    public String getPath() {
        return this.path;
    }

    public String getName() {
        return this.name;
    }

    public Long getSize() {
        return this.size;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public void setDuration(final String duration) {
        this.duration = duration;
    }

    public void setPosition(final int position) {
        this.position = position;
    }

    public void setDateModified(final Long dateModified) {
        this.dateModified = dateModified;
    }

    public void setPath(final String path) {
        this.path = path;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setSize(final Long size) {
        this.size = size;
    }

    public void setSelected(final boolean selected) {
        this.selected = selected;
    }

    public void setMimeType(final String mimeType) {
        this.mimeType = mimeType;
    }
}
