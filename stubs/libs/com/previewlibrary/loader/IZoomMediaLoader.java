// Stand-in for ZoomPreviewPicture (com.previewlibrary), which no registry serves: the image
// loader the app registers for the preview screen.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public interface IZoomMediaLoader {

    /** Loads path into imageView for the page fragment, telling target how it went. */
    void displayImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget);

    /** As displayImage, for an animated GIF. */
    void displayGifImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget);

    /** The page fragment stopped. */
    void onStop(Fragment context);

    /** The preview screen closed. */
    void clearMemory(Context c);
}
