package com.lanvolia.photomagazinecover.editor.magzineCover;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;

/**
 * Stand-in for the device's media store, registered under MediaStore.AUTHORITY with
 * Robolectric.setupContentProvider: lists the PNG files of {@link #folder}, sorted by name, as image
 * rows whose _id is the 1-based place in that list, and opens each of them for the image query and
 * MediaStore's thumbnails.
 */
public class MediaStoreProvider extends ContentProvider {
    public static File folder = new File("stubs/media");

    private File[] images() {
        File[] files = folder.listFiles();
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Projection, selection and sort order are ignored here, unlike the device's media store,
     * which honours them.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
        int count = images().length;
        for (int i = 1; i <= count; i++) {
            cursor.addRow(new Object[]{i});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File[] images = images();
        int id = (int) ContentUris.parseId(uri);
        if (id < 1 || id > images.length) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(images[id - 1], ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
