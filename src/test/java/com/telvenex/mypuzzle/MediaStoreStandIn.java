/*
 * A content provider under "media" that maps image uris to files kept in a list. An entry's id is
 * its 1-based position, so ids follow insertion order. query answers with the file's path in the
 * DATA column, openFile opens that file, and insert adds a new cache-file entry for a writer such
 * as the camera. An unknown id raises FileNotFoundException, which query turns into a null cursor.
 */
package com.telvenex.mypuzzle;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the media store, another app's content provider (authority "media"), for the start
 * and the tests: an entry is a real file; insert makes a new entry whose file the camera writes.
 */
public class MediaStoreStandIn extends ContentProvider {

    private final List<File> files = new ArrayList<>();

    /** Adds a file as a media store image and returns its content uri. */
    public Uri add(File file) {
        files.add(file);
        // The id is the new size: the first file gets 1 and the second gets 2.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, files.size());
    }

    private File fileOf(Uri uri) throws FileNotFoundException {
        int id = (int) ContentUris.parseId(uri);
        // This rejects id 0 and any id not handed out yet, before the 1-based id is used as index
        // id - 1.
        if (id < 1 || id > files.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        return files.get(id - 1);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        try {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {fileOf(uri).getAbsolutePath()});
            return cursor;
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The name uses the id the entry is about to get, e.g. media3.jpg when two entries exist.
        // The file is not created here.
        return add(new File(getContext().getCacheDir(), "media" + (files.size() + 1) + ".jpg"));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
