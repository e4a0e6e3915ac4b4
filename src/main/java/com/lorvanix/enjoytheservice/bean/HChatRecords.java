package com.lorvanix.enjoytheservice.bean;

/**
 * One stored chat message of getUserChatLog. content is the message as HChartMessage JSON, as
 * addUserChatLog uploaded it.
 */
public class HChatRecords {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
