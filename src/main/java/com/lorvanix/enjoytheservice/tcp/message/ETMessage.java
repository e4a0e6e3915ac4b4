/*
 * Holds a header and a string body. The message is Serializable so it can ride in an Intent extra.
 * The copy constructor and setHeader both build a fresh ETHeader from the given one, so a header
 * passed in is not shared.
 */
package com.lorvanix.enjoytheservice.tcp.message;

import java.io.Serializable;

/**
 * tcp链接消息体
 */
public final class ETMessage implements Serializable {
    /**
     * 消息头
     */
    private ETHeader header;
    /**
     * 消息体
     */
    private String body;

    public ETMessage(){
        header = new ETHeader();
    }

    /**
     *  复制一个信息
     */
    public ETMessage(ETMessage etMessage){
        // The body string is shared rather than copied, which is harmless because strings are
        // immutable.
        header = new ETHeader(etMessage.getHeader());
        body = etMessage.body;
    }

    public ETHeader getHeader() {
        return header;
    }

    public void setHeader(ETHeader header) {
        this.header = null;
        this.header = new ETHeader(header);
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "ETMessage{" +
                "header=" + header +
                ", body='" + body + '\'' +
                '}';
    }
}
