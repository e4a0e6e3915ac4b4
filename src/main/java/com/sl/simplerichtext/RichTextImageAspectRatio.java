package com.sl.simplerichtext;

import java.io.Serializable;

/**
 * The crop ratio x:y of the images picked in RichTextActivity (for example 16:9). It travels as a
 * Serializable extra.
 */
public class RichTextImageAspectRatio implements Serializable {
    private int x;
    private int y;

    public RichTextImageAspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
