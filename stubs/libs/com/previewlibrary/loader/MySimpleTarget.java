// Stand-in for ZoomPreviewPicture (com.previewlibrary), which no registry serves: how a loader
// tells a preview page that its image arrived or failed.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget {

    void onResourceReady();

    /** errorDrawable, when not null, is shown in place of the image. */
    void onLoadFailed(Drawable errorDrawable);
}
