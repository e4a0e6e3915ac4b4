package com.lorvanix.enjoytheservice.tcp.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.TooLongFrameException;

import org.junit.Test;

/**
 * The frames TcpClient writes (ETMessageEncoder) as ETMessageDecoder reads them, with the
 * decoder's arguments TcpClient uses (offset 4, length 4).
 */
public class ETMessageCodecTest {

    /** TcpClient.MAX_FRAME_LENGTH */
    private static final int MAX_FRAME_LENGTH = 1024 * 1024;

    private static ByteBuf encode(ETMessage message) {
        EmbeddedChannel channel = new EmbeddedChannel(new ETMessageEncoder());
        assertTrue(channel.writeOutbound(message));
        return channel.readOutbound();
    }

    private static EmbeddedChannel decoder() throws Exception {
        return new EmbeddedChannel(new ETMessageDecoder(MAX_FRAME_LENGTH, 4, 4));
    }

    /** A chat message as ETMessageUtil.buildChartMessage builds it. */
    private static ETMessage chatMessage() {
        ETMessage message = new ETMessage();
        message.getHeader().setType(ETMessageType.ONE_WAY.value());
        message.getHeader().setSessionID(42L);
        message.getHeader().getAttachment().put("serverPath", "/chart/msgSend");
        message.getHeader().getAttachment().put("toBcn", "B0002");
        message.getHeader().getAttachment().put("leaveWord", "1");
        message.setBody("{\"content\":\"你好\",\"messageId\":\"XT1700000000000\",\"messageType\":1}");
        return message;
    }

    @Test
    public void framesWrittenByTheEncoderDecodeBack() throws Exception {
        ByteBuf chat = encode(chatMessage());
        // length = total frame bytes - 8
        assertEquals(chat.readableBytes() - 8, chat.getInt(4));

        // A login request as LoginAuthReqHandler builds it, with no device ip yet and no body.
        ETMessage login = new ETMessage();
        login.getHeader().setType(ETMessageType.LOGIN_REQ.value());
        login.getHeader().getAttachment().put("loginName", "13800000001");
        login.getHeader().getAttachment().put("deviceIp", null);

        EmbeddedChannel channel = decoder();
        // Both frames in one read, as TCP may deliver them.
        channel.writeInbound(Unpooled.wrappedBuffer(chat, encode(login)));

        ETMessage first = channel.readInbound();
        assertEquals(ETMessageType.ONE_WAY.value(), first.getHeader().getType());
        assertEquals(42L, first.getHeader().getSessionID());
        assertEquals(chatMessage().getHeader().getAttachment(), first.getHeader().getAttachment());
        assertEquals(chatMessage().getBody(), first.getBody());

        ETMessage second = channel.readInbound();
        assertEquals(ETMessageType.LOGIN_REQ.value(), second.getHeader().getType());
        assertEquals("13800000001", second.getHeader().getAttachment().get("loginName"));
        assertFalse(second.getHeader().getAttachment().containsKey("deviceIp"));
        assertNull(second.getBody());
        assertNull(channel.readInbound());
    }

    @Test
    public void aFrameWaitsUntilAllItsBytesHaveArrived() throws Exception {
        ByteBuf frame = encode(chatMessage());
        EmbeddedChannel channel = decoder();

        channel.writeInbound(frame.readRetainedSlice(30));
        assertNull(channel.readInbound());

        channel.writeInbound(frame);
        ETMessage message = channel.readInbound();
        assertEquals(chatMessage().getBody(), message.getBody());
    }

    @Test
    public void aFrameShorterThanTheHeaderIsRejected() throws Exception {
        // length 10: 18 bytes in all, while the fixed header with the attachment count needs 22.
        ByteBuf frame = Unpooled.buffer();
        frame.writeInt(0).writeInt(10).writeLong(1L).writeByte(ETMessageType.HEARTBEAT_REQ.value()).writeByte(0);
        EmbeddedChannel channel = decoder();
        try {
            channel.writeInbound(frame);
            fail("a frame without its attachment count decoded");
        } catch (DecoderException expected) {
            assertTrue(expected.getCause() instanceof IndexOutOfBoundsException);
        }
        assertNull(channel.readInbound());
    }

    @Test
    public void aFrameLongerThanTheLimitIsRejectedBeforeItArrives() throws Exception {
        // Only the first 8 bytes are sent: the length field alone makes the decoder give up.
        ByteBuf start = Unpooled.buffer();
        start.writeInt(0).writeInt(MAX_FRAME_LENGTH);
        EmbeddedChannel channel = decoder();
        try {
            channel.writeInbound(start);
            fail("an oversized frame was accepted");
        } catch (TooLongFrameException expected) {
            // the frame is being discarded
        }
        assertNull(channel.readInbound());
    }
}
