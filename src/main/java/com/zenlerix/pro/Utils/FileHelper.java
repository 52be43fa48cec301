package com.zenlerix.pro.Utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import io.sentry.Sentry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileHelper {

    /**
     * Returns a file path for a picked or captured item, or "" when there is none. A file URI
     * gives its own path, and a content URI the file MediaStore records for it. When the provider
     * names no readable file, as document providers and Android 10+ do, the content is copied into
     * the app's cache under its display name and that copy's path is returned; the copy keeps the
     * item's last-modified time, so age checks on the file still hold.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if (context == null || uri == null)
            return "";
        try {
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()))
                return uri.getPath() == null ? "" : uri.getPath();
            if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()))
                return "";

            String dataPath = queryString(context, uri, MediaStore.MediaColumns.DATA);
            if (dataPath != null && !dataPath.isEmpty() && new File(dataPath).canRead())
                return dataPath;

            return copyToCache(context, uri);
        } catch (Exception e) {
            Sentry.captureException(e);
            Log.e("Exception", "getRealPathFromURI : " + e.getLocalizedMessage());
            return "";
        }
    }

    private static String queryString(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0 && !cursor.isNull(index))
                    return cursor.getString(index);
            }
        } catch (Exception e) {
            // The provider does not have this column.
        }
        return null;
    }

    /**
     * The last-modified time in milliseconds, from the document or MediaStore columns; 0 when the
     * provider gives neither.
     */
    private static long queryLastModified(Context context, Uri uri) {
        String documentModified = queryString(context, uri, DocumentsContract.Document.COLUMN_LAST_MODIFIED);
        if (documentModified != null) {
            try {
                return Long.parseLong(documentModified);
            } catch (NumberFormatException ignored) {
            }
        }
        String mediaModified = queryString(context, uri, MediaStore.MediaColumns.DATE_MODIFIED);
        if (mediaModified != null) {
            try {
                // MediaStore keeps seconds.
                return Long.parseLong(mediaModified) * 1000L;
            } catch (NumberFormatException ignored) {
            }
        }
        return 0L;
    }

    private static String copyToCache(Context context, Uri uri) throws Exception {
        String name = queryString(context, uri, OpenableColumns.DISPLAY_NAME);
        if (name == null || name.isEmpty())
            name = uri.getLastPathSegment() == null ? "picked_file" : uri.getLastPathSegment();
        // Only the last path part is kept, so a name cannot point outside the cache folder.
        name = new File(name).getName();
        File folder = new File(context.getCacheDir(), "picked");
        if (!folder.exists() && !folder.mkdirs())
            return "";
        File copy = new File(folder, System.currentTimeMillis() + "_" + name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null)
                return "";
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        long lastModified = queryLastModified(context, uri);
        if (lastModified > 0)
            copy.setLastModified(lastModified);
        return copy.getAbsolutePath();
    }
}
