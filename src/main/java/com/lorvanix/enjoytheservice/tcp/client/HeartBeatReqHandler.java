/*
 * Keeps the TCP session alive by sending a heartbeat frame every 30 seconds once login has
 * succeeded. On a LOGIN_RESP it schedules HeartBeatTask on the channel's event loop, starting at
 * once, and still passes the response on. Heartbeat replies are logged and consumed, while all
 * other frames pass through. The schedule is cancelled when the channel errors or goes inactive.
 * LoginAuthReqHandler forwards a LOGIN_RESP only when its code is 0.
 */
package com.lorvanix.enjoytheservice.tcp.client;

import android.util.Log;

import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.tcp.message.ETHeader;
import com.lorvanix.enjoytheservice.tcp.message.ETMessage;
import com.lorvanix.enjoytheservice.tcp.message.ETMessageType;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class HeartBeatReqHandler extends ChannelInboundHandlerAdapter {

    private static final String TAG = HeartBeatReqHandler.class.getSimpleName();
    /**
     * Volatile because the exception and inactive callbacks clear it; holds the one running
     * schedule.
     */
    private volatile ScheduledFuture<?> heartBeat;
    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg)
            throws Exception {
        ETMessage message = (ETMessage) msg;
        //登陆成功后，开始发送心跳消息
        if (message.getHeader() != null && message.getHeader().getType() ==ETMessageType.LOGIN_RESP.value() ) {
            // Cancelling first stops a repeated login response from leaving two timers writing
            // heartbeats.
            if (heartBeat != null) {
                heartBeat.cancel(true);
            }
            // Delay 0 and period 30000 ms: the first beat goes out right away, then one every 30
            // seconds.
            heartBeat = ctx.executor().scheduleAtFixedRate(new HeartBeatTask(ctx),
                    0, 30000, TimeUnit.MILLISECONDS);
            ctx.fireChannelRead(msg);
        }else if(null != message.getHeader() && message.getHeader().getType() == ETMessageType.HEARTBEAT_RESP.value()){
            Log.i(TAG, "HeartBeatReqHandler.java==>Client receive server heart beat message : ---> " + message);
        } else
            ctx.fireChannelRead(msg);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause)
            throws Exception {
        cause.printStackTrace();
        if (heartBeat != null) {
            heartBeat.cancel(true);
            heartBeat = null;
        }
        ctx.fireExceptionCaught(cause);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        if (heartBeat != null) {
            heartBeat.cancel(true);
            heartBeat = null;
        }
        ctx.fireChannelInactive();
    }

    private class HeartBeatTask implements Runnable {
        private final ChannelHandlerContext ctx;

        public HeartBeatTask(final ChannelHandlerContext ctx) {
            this.ctx = ctx;
        }

        @Override
        public void run() {
            ETMessage heatBeat = buildHeatBeat();
            ctx.writeAndFlush(heatBeat);
        }

        private ETMessage buildHeatBeat() {
            ETMessage message = new ETMessage();
            ETHeader header = new ETHeader();
            header.setType(ETMessageType.HEARTBEAT_REQ.value());
            //填入SessionId,区分各个会话
            header.setSessionID(UserSession.getSessionId());
            message.setHeader(header);
            return message;
        }
    }
}
