/*
 * Application subclass that holds editing state shared across screens: a background and a
 * foreground bitmap, an image Uri, a file path, opacity, contrast, brightness, a colour and a
 * position, each behind plain getters and setters. Values live in memory for as long as the
 * process does and are not saved anywhere.
 */
package com.lanvolia.photomagazinecover.editor.magzineCover;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

public class  Global extends Application {
    private Bitmap bitmap;
    private Bitmap bitmap_forground;
    Uri myUri;

    private String filepath;

    /**
     * Opacity starts at 100, while contrast and brightness start at 50, which the comments mark as
     * the starting midpoint.
     */
    private float opacity = 100;
    private float contrast = 50;//50 is begining
    private float brightness = 50; //50 is begining
    private int color = Color.RED;
    private int position = 0;


    public Bitmap getBitmap_forground() {
        return bitmap_forground;
    }

    public void setBitmap_forground(Bitmap bitmap_forground) {
        this.bitmap_forground = bitmap_forground;
    }

    public int getColor() {
        return this.color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Uri getMyUri() {
        return this.myUri;
    }

    public void setMyUri(Uri myUri) {
        this.myUri = myUri;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * getBitmap_background and setBitmap_background read and write the same field as getBitmap and
     * setBitmap, so setting one replaces the other.
     */
    public Bitmap getBitmap_background() {
        return this.bitmap;
    }

    public void setBitmap_background(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getfile_path() {
        return this.filepath;
    }

    public void setfile_path(String filepath) {
        this.filepath = filepath;
    }

    public float getBrightness() {
        return this.brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public float getOpacity() {
        return this.opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public float getcontrast() {
        return this.contrast;
    }

    public void setcontrast(float contrast) {
        this.contrast = contrast;
    }
}
