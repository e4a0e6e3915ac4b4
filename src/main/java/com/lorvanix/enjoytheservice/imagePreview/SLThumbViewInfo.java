/*
 * Parcelable holder for one preview item: an image URL, an optional video URL and the on-screen
 * bounds of its thumbnail, exposed through the IThumbViewInfo getters. writeToParcel writes url,
 * videoUrl and then bounds. The Parcel constructor reads them back in that same order, so the two
 * must always change together.
 */
package com.lorvanix.enjoytheservice.imagePreview;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class SLThumbViewInfo implements IThumbViewInfo {

    private String url;
    private String videoUrl;
    /**
     * Stays null when the two-argument constructor is used, until setBounds is called.
     */
    private Rect bounds;

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public SLThumbViewInfo(String url, String videoUrl) {
        this(url, videoUrl, null);
    }

    public SLThumbViewInfo(String url, String videoUrl, Rect bounds) {
        this.url = url;
        this.videoUrl = videoUrl;
        this.bounds = bounds;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; the loader is used to
     * restore the Rect.
     */
    public SLThumbViewInfo(Parcel in, ClassLoader classLoader) {
        url = in.readString();
        videoUrl = in.readString();
        bounds = in.readParcelable(classLoader);
    }

    public static final Parcelable.Creator<SLThumbViewInfo> CREATOR = new Parcelable.ClassLoaderCreator<SLThumbViewInfo>() {

        @Override
        public SLThumbViewInfo createFromParcel(Parcel source, ClassLoader loader) {
            return new SLThumbViewInfo(source, loader);
        }

        @Override
        public SLThumbViewInfo createFromParcel(Parcel source) {
            // When no loader is supplied, null is passed through to readParcelable for the Rect.
            return new SLThumbViewInfo(source, null);
        }

        @Override
        public SLThumbViewInfo[] newArray(int size) {
            return new SLThumbViewInfo[size];
        }
    };

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * 图片路径
     */
    @Override
    public String getUrl() {
        return this.url;
    }


    /**
     * 图片的 Bounds
     */
    @Override
    public Rect getBounds() {
        return this.bounds;
    }

    @Override
    public String getVideoUrl() {
        return this.videoUrl;
    }

    @Override
    public int describeContents() {
        // None of the fields are file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.videoUrl);
        dest.writeParcelable(bounds, flags);
    }
}
