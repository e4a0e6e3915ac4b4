/*
 * Result bean carrying one SLSimpleRichText record besides the inherited code, error and payloads.
 */
package com.sl.simplerichtext.bean;

public class BeanRichTextAddResult extends BeanResult {
    private SLSimpleRichText richText;

    public SLSimpleRichText getRichText() {
        return richText;
    }

    public void setRichText(SLSimpleRichText richText) {
        this.richText = richText;
    }
}
