/*
 * Holds one answer in an answer sheet: the question it answers as an id and as an HFormItem, free
 * content, the owning sheet's id and a list of options.
 */
package com.lorvanix.enjoytheservice.bean;

import java.util.ArrayList;
import java.util.List;

public class HFormAnswerSheetItem {
    private long formAnswerSheetItemId;

    private long formItemId;
    
    private String content;
    
    private HFormItem formItem;
    
    /**
     * A primitive long back-reference to HFormAnswerSheet, so an unset value reads 0.
     */
    private long formAnswerSheetId;
    
    /**
     * An ArrayList that starts empty, keeps insertion order and allows duplicates; setOptions may
     * replace it with any List or null.
     */
    private List<HFormAnswerSheetItemOption> options = new ArrayList<HFormAnswerSheetItemOption>();
    
    public long getFormAnswerSheetItemId() {
        return formAnswerSheetItemId;
    }

    public void setFormAnswerSheetItemId(long formAnswerSheetItemId) {
        this.formAnswerSheetItemId = formAnswerSheetItemId;
    }

    public long getFormItemId() {
        return formItemId;
    }

    public void setFormItemId(long formItemId) {
        this.formItemId = formItemId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public HFormItem getFormItem() {
        return formItem;
    }

    public void setFormItem(HFormItem formItem) {
        this.formItem = formItem;
    }

    public long getFormAnswerSheetId() {
        return formAnswerSheetId;
    }

    public void setFormAnswerSheetId(long formAnswerSheetId) {
        this.formAnswerSheetId = formAnswerSheetId;
    }

    public List<HFormAnswerSheetItemOption> getOptions() {
        return options;
    }

    public void setOptions(List<HFormAnswerSheetItemOption> options) {
        this.options = options;
    }

}
