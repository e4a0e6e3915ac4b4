package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One question of an HForm. The sign-up screen builds a radio group, check boxes or a text field
 * from formItemType, and sends formItemId back with the answers.
 */
public class HFormItem implements Serializable {
    private long formItemId;

    private String title;

    private HFormItemType formItemType;

    /**
     * The choices of a SingleChoose or MultipleChoose item, in the order they are shown; empty for
     * text items.
     */
    private List<HFormItemOption> options = new ArrayList<HFormItemOption>();

    public long getFormItemId() {
        return formItemId;
    }

    public void setFormItemId(long formItemId) {
        this.formItemId = formItemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public HFormItemType getFormItemType() {
        return formItemType;
    }

    public void setFormItemType(HFormItemType formItemType) {
        this.formItemType = formItemType;
    }

    public List<HFormItemOption> getOptions() {
        return options;
    }

    public void setOptions(List<HFormItemOption> options) {
        this.options = options;
    }
}
