/*
 * Holds one selectable option of a form item: its own id, the id of the item it belongs to, the
 * option text, and a count of how often it was chosen, all exposed through plain getters and
 * setters.
 */
package com.lorvanix.enjoytheservice.bean;

public class HFormItemOption {
    private long formItemOptionId;
    private long formItemId;
    private String optionText;
    /**
     * Primitive int, so an option that no one has chosen reads as 0 rather than null.
     */
    private int chooseOptionCount;

    public int getChooseOptionCount() {return chooseOptionCount;}

    public void setChooseOptionCount(int chooseOptionCount) {this.chooseOptionCount = chooseOptionCount;}

    public long getFormItemOptionId() {
        return formItemOptionId;
    }

    public void setFormItemOptionId(long formItemOptionId) {
        this.formItemOptionId = formItemOptionId;
    }

    public long getFormItemId() {
        return formItemId;
    }

    public void setFormItemId(long formItemId) {
        this.formItemId = formItemId;
    }

    public String getOptionText() {
        return optionText;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }
}
