/*
 * Result bean carrying a list of SLSimpleRichText records. The setter stores the given list
 * reference and the getter returns it.
 */
package com.sl.simplerichtext.bean;

import java.util.List;

public class BeanRichTextResult extends BeanResult {
    private List<SLSimpleRichText> listRichText;

    public List<SLSimpleRichText> getListRichText() {
        return listRichText;
    }

    public void setListRichText(List<SLSimpleRichText> listRichText) {
        this.listRichText = listRichText;
    }
}
