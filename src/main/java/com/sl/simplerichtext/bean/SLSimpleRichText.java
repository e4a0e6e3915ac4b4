package com.sl.simplerichtext.bean;

import java.io.Serializable;

/**
 * One block of a rich text: a piece of text or one image. Blocks of the same rich text share
 * richTextNO and are shown in sort order. posType and editStatus are editor state only.
 */
public class SLSimpleRichText implements Serializable {

    /**
     * Where a block sits in the editor list.
     */
    public enum PosType {
        First, Middle, Last
    }

    /**
     * Whether the user has changed a text block since it was last saved.
     */
    public enum EditStatus {
        editing, notEdited
    }

    private Long richTextId;

    private String richTextNO;// 富文本编号

    private String text;

    private String image;// 图片（服务器相对路径）

    private String textType;// "text" 或 "image"

    private int sort;

    private PosType posType;

    private EditStatus editStatus = EditStatus.notEdited;

    public Long getRichTextId() {
        return richTextId;
    }

    public void setRichTextId(Long richTextId) {
        this.richTextId = richTextId;
    }

    public String getRichTextNO() {
        return richTextNO;
    }

    public void setRichTextNO(String richTextNO) {
        this.richTextNO = richTextNO;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTextType() {
        return textType;
    }

    public void setTextType(String textType) {
        this.textType = textType;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public PosType getPosType() {
        return posType;
    }

    public void setPosType(PosType posType) {
        this.posType = posType;
    }

    public EditStatus getEditStatus() {
        return editStatus;
    }

    public void setEditStatus(EditStatus editStatus) {
        this.editStatus = editStatus;
    }
}
