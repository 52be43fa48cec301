package com.zenlerix.pro.Utils;

import android.content.Context;
import android.net.Uri;

public class UriUtils {

    /**
     * The file path of a picked item, or null when it has none. See
     * FileHelper.getRealPathFromURI for how content URIs are resolved.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        String path = FileHelper.getRealPathFromURI(context, uri);
        return path.isEmpty() ? null : path;
    }
}
