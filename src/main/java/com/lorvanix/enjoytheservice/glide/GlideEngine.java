/*
 * Implements the picture library's ImageEngine with Glide, holding one shared instance that
 * createGlideEngine creates on first use. Each load method starts a Glide request from the given
 * context and ends it in the given ImageView. The methods differ in size limit, cropping and
 * placeholder. The long-picture variant loads a Bitmap into a custom target, which decides which
 * of two views shows the result and drives the caller's loading sign.
 */
package com.lorvanix.enjoytheservice.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loader, backed by Glide: the picker's grid, album covers and preview
 * pages load their pictures through it. Used by the app and by the rich-text editor.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Shared instance, null until the first createGlideEngine call.
     */
    private static GlideEngine instance;

    /**
     * Private, so instances come only from createGlideEngine.
     */
    private GlideEngine() {
    }

    /**
     * Returns the one instance and creates it on first use. The second null check inside the lock
     * stops two threads that both saw null from each making one.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * A picture at full size (preview page).
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // No size override, transform or placeholder, unlike the folder and grid loads below.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * A preview page that may hold a long picture: a long one goes into longImageView, which
     * scrolls and zooms it, any other into imageView. The callback shows a loading sign until
     * the picture is there or has failed.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // asBitmap makes onResourceReady receive the decoded Bitmap, whose width and height decide
        // the long-picture case. The target is bound to imageView even when longImageView ends up
        // showing the picture.
        Glide.with(context).asBitmap().load(url).into(new CustomViewTarget<ImageView, Bitmap>(imageView) {
            // Left empty, so neither view is reset when Glide clears this request.
            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onResourceLoading(@Nullable Drawable placeholder) {
                // callback may be null, and then every loading notice is skipped.
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    // A failed load only hides the sign; neither view's content or visibility is
                    // changed.
                    callback.onHideLoading();
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // Without a longImageView every picture counts as ordinary. Otherwise
                // MediaUtils.isLongImg judges it from the Bitmap's width and height.
                boolean isLong = longImageView != null
                        && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                if (isLong) {
                    // Only one of the two views is visible at a time.
                    longImageView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    // The already decoded Bitmap is handed over as a cached source, so the view
                    // does not load url again. The state passed starts it at scale 0, centre (0,
                    // 0) and orientation 0.
                    longImageView.setImage(ImageSource.cachedBitmap(resource),
                            new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    // Hides longImageView in case an earlier long picture left it showing.
                    if (longImageView != null) {
                        longImageView.setVisibility(View.GONE);
                    }
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    /**
     * An album's cover in the album list: small, cropped, with rounded corners.
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Decoded at 180 by 180 pixels, then centre-cropped and given 8-pixel corners. transform
        // applies the two in that order, so the corners round the cropped square.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    /**
     * A thumbnail in the picker's grid.
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // 200 by 200 pixels, centre-cropped, with the library's placeholder shown until the
        // picture arrives.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }
}
