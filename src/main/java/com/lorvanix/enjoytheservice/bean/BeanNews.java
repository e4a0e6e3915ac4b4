/*
 * Pairs one HChat session with its latest received message and an unread count. The one-argument
 * constructor sets only the session, and the message stays null and the count 0 until their
 * setters run.
 */
package com.lorvanix.enjoytheservice.bean;

import com.lorvanix.greendao.domain.HChartMessage;
import com.lorvanix.greendao.domain.HChat;

public class BeanNews {

    /**
     * 会话实体
     */
    private HChat hChat;

    /**
     * 最新接收到的一条消息
     */
    private HChartMessage newsMessage;
    /**
     * 未读消息数量
     */
    private long notReadNum;

    public BeanNews(){

    }

    public  BeanNews(HChat hChat){
        this.hChat = hChat;
    }

    /**
     * Stores the count as given, with no check against negative values.
     */
    public void setNotReadNum(long notReadNum) {
        this.notReadNum = notReadNum;
    }

    public long getNotReadNum() {
        return notReadNum;
    }

    public HChat gethChat() {
        return hChat;
    }

    public void sethChat(HChat hChat) {
        this.hChat = hChat;
    }

    public HChartMessage getNewsMessage() {
        return newsMessage;
    }

    public void setNewsMessage(HChartMessage newsMessage) {
        this.newsMessage = newsMessage;
    }
}
