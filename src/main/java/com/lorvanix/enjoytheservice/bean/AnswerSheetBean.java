package com.lorvanix.enjoytheservice.bean;

import java.util.List;

/**
 * The filled-in sign-up form as ActivitiesSignUpActivity posts it to formAnswerSheetAdd, as a JSON
 * body: {"activityId":..,"items":[{"formItemId":..,"options":["..."]}],"name":"..","phone":".."}.
 */
public class AnswerSheetBean {
    private String phone;

    private String name;

    private Long activityId;

    private List<SheetItem> items;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public List<SheetItem> getItems() {
        return items;
    }

    public void setItems(List<SheetItem> items) {
        this.items = items;
    }

    /**
     * The answer to one form item: the texts of the checked options, or the one typed text of a
     * SingleLine or MultipleLine item.
     */
    public static class SheetItem {
        private long formItemId;

        private List<String> options;

        public long getFormItemId() {
            return formItemId;
        }

        public void setFormItemId(long formItemId) {
            this.formItemId = formItemId;
        }

        public List<String> getOptions() {
            return options;
        }

        public void setOptions(List<String> options) {
            this.options = options;
        }
    }
}
