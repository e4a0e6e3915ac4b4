package com.sl.simplerichtext.config;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class ImagePathHelper {

    public static String getRealPath(Context context, String url) {
        if (url.startsWith("content://")) {
            return getRealPathFromURI(context, Uri.parse(url));
        }
        return url;
    }

    public static String getRealPathFromURI(Context context, Uri contentUri) {
        String realPath = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        // A null cursor from the query is passed back as a null path.
        if (cursor == null) {
            return null;
        }
        // An empty result leaves realPath null. The cursor is closed before returning.
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            realPath = cursor.getString(column_index);
        }
        cursor.close();
        return realPath;
    }
}
