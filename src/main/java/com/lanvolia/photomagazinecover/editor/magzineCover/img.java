package com.lanvolia.photomagazinecover.editor.magzineCover;

/**
 * One image of the device's media store, known by its MediaStore id.
 */
public class img {
    /**
     * Holds the row's MediaStore _id, which is appended to the images content uri to open it.
     */
    private long thumb;

    public img(long thumb) {
        this.thumb = thumb;
    }

    public long getThumb() {
        return this.thumb;
    }
}
