/*
 * Stores one option text of an answer item, tied back to its HFormAnswerSheetItem through
 * formAnswerSheetItemId.
 */
package com.lorvanix.enjoytheservice.bean;

public class HFormAnswerSheetItemOption {
    private long formAnswerSheetItemOptionId;

    /**
     * A primitive long, so an option not yet tied to an item reads 0; the option is kept as its
     * text, not as an option id.
     */
    private long formAnswerSheetItemId;
    
    private String optionText;
    
    public long getFormAnswerSheetItemOptionId() {
        return formAnswerSheetItemOptionId;
    }

    public void setFormAnswerSheetItemOptionId(long formAnswerSheetItemOptionId) {
        this.formAnswerSheetItemOptionId = formAnswerSheetItemOptionId;
    }

    public long getFormAnswerSheetItemId() {
        return formAnswerSheetItemId;
    }

    public void setFormAnswerSheetItemId(long formAnswerSheetItemId) {
        this.formAnswerSheetItemId = formAnswerSheetItemId;
    }

    public String getOptionText() {
        return optionText;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }
}
