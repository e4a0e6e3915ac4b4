package com.lorvanix.enjoytheservice.config;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

public class ImagePathHelper {
	private final static String TAG = "ImagePathHelper";

	public static String getRealPath(Context context,String filePath) {
		String path = null;
		// A null filePath throws here.
		if (filePath.startsWith("content://")) {
			path = getRealPathFromURI(context, Uri.parse(filePath));
		} else {
			path = filePath;
		}
		
		Log.e(TAG, "filePath=" + filePath);
    	Log.e(TAG, "path=" + path);

		return path;
	}

	public static String getRealPathFromURI(Context context, Uri contentUri) {
		
		String path;		
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
		try {
			// An empty result gives null; the finally block closes the cursor on every path, even
			// when the column lookup throws.
			if (cursor.moveToFirst()) {
				path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			} else {
				path = null;
			}
		} finally {
			cursor.close();
		}

		return path;
	}
}
