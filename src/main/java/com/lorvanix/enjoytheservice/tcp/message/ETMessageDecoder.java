/*
 * Turns raw bytes into ETMessage objects in two stages. First, LengthFieldBasedFrameDecoder cuts
 * out one complete frame using the length field at the configured offset. The frame's fields are
 * then read in a fixed order: the header, an optional UTF-8 attachment map and an optional UTF-8
 * body. Every count and length read from the wire is checked against the bytes left, so a corrupt
 * frame raises CorruptedFrameException instead of allocating or reading past the end.
 */
package com.lorvanix.enjoytheservice.tcp.message;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.CorruptedFrameException;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 消息解码器，用于解析接收到的消息，该方法会自动判断包体的完整性。
 * 自定义协议头[校验码 包体长度 会话Id 类型 优先级
 * +Map附加参数长度(长度相同的【消息键长度-消息键-消息值长度-消息值】集合)]
 * +[包体 String数据]
 * 所以校验码 包体长度 会话Id 类型 优先级 是必定包含的，但是Map附加参数和包体不一定
 */
public class ETMessageDecoder extends LengthFieldBasedFrameDecoder {

    public ETMessageDecoder(int maxFrameLength, int lengthFieldOffset, int lengthFieldLength) throws IOException {
        super(maxFrameLength, lengthFieldOffset, lengthFieldLength);
    }

    @Override
    protected Object decode(ChannelHandlerContext ctx, ByteBuf msg) throws Exception {
        //执行改方法后只剩下刚好一个包的数据
        ByteBuf frame = (ByteBuf)super.decode(ctx, msg);
        // Null means a full frame is not yet buffered; Netty calls decode again once more bytes
        // arrive.
        if(frame == null)
            return null;
        try {
        ETMessage etMessage = new ETMessage();
        ETHeader header = new ETHeader();
        // The fixed header takes 4+4+8+1+1 = 18 bytes, followed by a 4-byte attachment count.
        header.setCrcCode(frame.readInt());
        header.setLength(frame.readInt());
        header.setSessionID(frame.readLong());
        header.setType(frame.readByte());
        header.setPriority( frame.readByte());
        //附件解析
        int size = frame.readInt();
        // Each entry needs at least two 4-byte length fields, so with 40 bytes left at most 5
        // entries can fit.
        if(size < 0 || size > frame.readableBytes() / 8){
            throw new CorruptedFrameException("invalid attachment size: " + size);
        }
        if(size > 0 ){
            Map<String ,String > attchment = new HashMap<>(size);
            int keySize;
            int valueSize;
            byte[] key;
            byte[] value;
            for(int i = 0;i<size;i++){
                keySize = frame.readInt();
                key = readBytes(frame, keySize);
                String k = new String(key,"UTF-8");
                valueSize = frame.readInt();
                value = readBytes(frame, valueSize);
                String v = new String(value,"UTF-8");
                attchment.put(k,v);
            }
            header.setAttachment(attchment);
        }
        //消息体解析
        if( frame.readableBytes() > 4){
            int bodySize = frame.readInt();
            byte []  body = readBytes(frame, bodySize);
            etMessage.setBody(new String(body,"UTF-8"));
        }

        etMessage.setHeader(header);
        return etMessage;
        } finally {
            // The frame from super.decode holds its own reference, so it is released even when
            // parsing throws.
            frame.release();
        }
    }

    private static byte[] readBytes(ByteBuf frame, int length) {
        if (length < 0 || length > frame.readableBytes()) {
            throw new CorruptedFrameException("invalid field length: " + length);
        }
        byte[] bytes = new byte[length];
        frame.readBytes(bytes);
        return bytes;
    }
}
