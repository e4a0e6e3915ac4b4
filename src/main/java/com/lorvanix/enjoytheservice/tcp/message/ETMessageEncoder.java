package com.lorvanix.enjoytheservice.tcp.message;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 消息编码器，按{@link ETMessageDecoder}读取的格式写出一个包：
 * [校验码 包长度 会话Id 类型 优先级 附加参数个数 (键长度 键 值长度 值)...] + [包体长度 包体]。
 * 包长度是整个包的字节数减去校验码和包长度本身的8个字节。
 */
public class ETMessageEncoder extends MessageToByteEncoder<ETMessage> {

    @Override
    protected void encode(ChannelHandlerContext ctx, ETMessage msg, ByteBuf out) throws Exception {
        ETHeader header = msg.getHeader();
        int start = out.writerIndex();
        out.writeInt(header.getCrcCode());
        // The length is filled in once the whole frame is written.
        int lengthIndex = out.writerIndex();
        out.writeInt(0);
        out.writeLong(header.getSessionID());
        out.writeByte(header.getType());
        out.writeByte(header.getPriority());
        // Entries with a null key or value (e.g. an unset device ip) are left out.
        Map<String, String> attachment = header.getAttachment();
        int sizeIndex = out.writerIndex();
        out.writeInt(0);
        int size = 0;
        if (attachment != null) {
            for (Map.Entry<String, String> entry : attachment.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null)
                    continue;
                writeString(out, entry.getKey());
                writeString(out, entry.getValue());
                size++;
            }
        }
        out.setInt(sizeIndex, size);
        // No body is written for a null body; the decoder then leaves it null.
        if (msg.getBody() != null) {
            writeString(out, msg.getBody());
        }
        out.setInt(lengthIndex, out.writerIndex() - start - 8);
    }

    private static void writeString(ByteBuf out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.writeInt(bytes.length);
        out.writeBytes(bytes);
    }
}
