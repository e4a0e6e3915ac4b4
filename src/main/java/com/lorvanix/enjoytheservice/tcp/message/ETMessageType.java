/*
 * Maps each tcp message kind to the type byte in its header. Each request and its response take
 * consecutive values, for example LOGIN_REQ 2 and LOGIN_RESP 3.
 */
package com.lorvanix.enjoytheservice.tcp.message;

/**
 * tcp消息类型，value()是消息头里的类型字节，与服务器约定。
 */
public enum ETMessageType {

    /**
     * 单向业务消息，由附加参数serverPath区分
     */
    ONE_WAY((byte) 1),
    /**
     * 登陆请求
     */
    LOGIN_REQ((byte) 2),
    /**
     * 登陆应答
     */
    LOGIN_RESP((byte) 3),
    /**
     * 心跳请求
     */
    HEARTBEAT_REQ((byte) 4),
    /**
     * 心跳应答
     */
    HEARTBEAT_RESP((byte) 5);

    private final byte value;

    ETMessageType(byte value) {
        this.value = value;
    }

    public byte value() {
        return value;
    }
}
