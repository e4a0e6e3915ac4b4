// Stand-in for ZoomPreviewPicture (com.previewlibrary), which no registry serves: one image
// handed to the preview screen (the package name is spelled as the library spells it).
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {

    /** The image's path or URL. */
    String getUrl();

    /** Where the thumbnail sits on screen. */
    Rect getBounds();

    String getVideoUrl();
}
