/*
 * Adapts Glide to the preview library's IZoomMediaLoader interface, so preview screens load
 * pictures through the app's GlideApp. Still images are decoded as bitmaps and animated ones as
 * GIFs. Each load is tied to the given fragment's lifecycle and drawn straight into the ImageView.
 * A listener on each request only reports success or failure to the MySimpleTarget callback. The
 * last two methods pause that fragment's requests and empty Glide's memory cache.
 */
package com.lorvanix.enjoytheservice.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorvanix.enjoytheservice.GlideApp;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

public class ZoomPreviewImageLoader implements IZoomMediaLoader {
    @Override
    public void displayImage(Fragment fragment, String path, ImageView imageView, final MySimpleTarget simpleTarget) {
        GlideApp
                .with(fragment)
                .asBitmap()
                .load(path)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                        // Reports the failure with no error drawable to the preview callback.
                        simpleTarget.onLoadFailed(null);

                        // Returning false does not consume the event, so Glide still handles the
                        // failure on the target as it would without a listener.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                        simpleTarget.onResourceReady();

                        // Returning false lets Glide go on to set the bitmap into imageView;
                        // returning true would mark it as handled, and nothing would be drawn.
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void displayGifImage(Fragment fragment, String path, ImageView imageView, final MySimpleTarget simpleTarget) {
        // Follows the same callback flow as displayImage, but the request keeps the animated
        // GifDrawable instead of a single bitmap.
        GlideApp.with(fragment)
                .asGif()
                .load(path)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        simpleTarget.onLoadFailed(null);

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        simpleTarget.onResourceReady();

                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void onStop(Fragment fragment) {
        // Pauses the requests of the RequestManager bound to this fragment, which are the same
        // ones the display methods start.
        GlideApp.with(fragment).onStop();
    }

    @Override
    public void clearMemory(Context c) {
        // Works on the app-wide Glide instance, so the cache is emptied for every screen, not just
        // one fragment.
        GlideApp.get(c).clearMemory();
    }
}
