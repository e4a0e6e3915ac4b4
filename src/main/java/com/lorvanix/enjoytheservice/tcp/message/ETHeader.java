/*
 * Mutable holder for the fields of a tcp message header, which ETMessageEncoder writes in
 * declaration order. The copy constructor gives each copy its own attachment map, while
 * getAttachment and setAttachment share the map by reference.
 */
package com.lorvanix.enjoytheservice.tcp.message;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * tcp消息头：校验码、包长度、会话Id、类型、优先级和附加参数。
 */
public final class ETHeader implements Serializable {

    /**
     * 校验码，对方不检查
     */
    private int crcCode;
    /**
     * 整个包的字节数减去校验码和长度字段的8个字节
     */
    private int length;
    /**
     * 会话Id，登陆成功后由服务器分配
     */
    private long sessionID;
    /**
     * 消息类型 {@link ETMessageType#value()}
     */
    private byte type;
    /**
     * 优先级
     */
    private byte priority;
    /**
     * 附加参数，默认是一个空的可修改Map
     */
    private Map<String, String> attachment = new HashMap<>();

    public ETHeader() {
    }

    /**
     * 复制一个消息头，附加参数也复制一份
     */
    public ETHeader(ETHeader header) {
        // Copies every field. attachment gets a new map with the same entries, so changing the
        // copy's map leaves the source's map untouched, and a null source map leaves an empty one.
        crcCode = header.crcCode;
        length = header.length;
        sessionID = header.sessionID;
        type = header.type;
        priority = header.priority;
        if (header.attachment != null) {
            attachment.putAll(header.attachment);
        }
    }

    public int getCrcCode() {
        return crcCode;
    }

    public void setCrcCode(int crcCode) {
        this.crcCode = crcCode;
    }

    public int getLength() {
        return length;
    }

    /**
     * ETMessageEncoder computes the length from the bytes it has written and never reads this
     * value.
     */
    public void setLength(int length) {
        this.length = length;
    }

    public long getSessionID() {
        return sessionID;
    }

    public void setSessionID(long sessionID) {
        this.sessionID = sessionID;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public byte getPriority() {
        return priority;
    }

    public void setPriority(byte priority) {
        this.priority = priority;
    }

    /**
     * Returns the live map, so callers add parameters by putting entries into it.
     */
    public Map<String, String> getAttachment() {
        return attachment;
    }

    /**
     * The map is kept by reference. Null is allowed and is encoded as zero parameters.
     */
    public void setAttachment(Map<String, String> attachment) {
        this.attachment = attachment;
    }

    @Override
    public String toString() {
        return "ETHeader{" +
                "crcCode=" + crcCode +
                ", length=" + length +
                ", sessionID=" + sessionID +
                ", type=" + type +
                ", priority=" + priority +
                ", attachment=" + attachment +
                '}';
    }
}
