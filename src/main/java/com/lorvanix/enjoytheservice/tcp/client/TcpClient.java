/*
 * Holds one Netty TCP connection per connect call and sends ETMessage objects over it. connect
 * blocks its thread until the channel closes and publishes the open channel in mChannel, which
 * sendMessage reads from other threads, dropping messages while it is null or inactive.
 */
package com.lorvanix.enjoytheservice.tcp.client;

import android.util.Log;

import com.lorvanix.enjoytheservice.tcp.message.ETMessage;
import com.lorvanix.enjoytheservice.tcp.message.ETMessageDecoder;
import com.lorvanix.enjoytheservice.tcp.message.ETMessageEncoder;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;

/**
 * tcp长链接客户端：编解码、登陆认证、心跳和聊天消息处理。
 */
public class TcpClient {

    private static final String TAG = TcpClient.class.getSimpleName();

    /**
     * 单个包的最大字节数，超过的包被解码器拒绝。
     */
    public static final int MAX_FRAME_LENGTH = 1024 * 1024;

    /**
     * Set while the connection is open; sendMessage is called from other threads.
     */
    private volatile Channel mChannel;

    /**
     * 建立链接，阻塞到链接关闭（或调用线程被中断）为止，所以要在子线程调用。
     */
    public void connect(String host, int port) throws Exception {
        // A fresh event loop for each call, shut down in the finally block, so each connect
        // releases its own threads when it returns or throws.
        EventLoopGroup group = new NioEventLoopGroup();
        try {
            Bootstrap bootstrap = new Bootstrap();
            bootstrap.group(group)
                    .channel(NioSocketChannel.class)
                    .option(ChannelOption.TCP_NODELAY, true)
                    .handler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) throws Exception {
                            // The length field sits at offset 4 and is 4 bytes long.
                            ch.pipeline().addLast(new ETMessageDecoder(MAX_FRAME_LENGTH, 4, 4));
                            // Writes travel from the tail of the pipeline to the head, so messages
                            // written by the handlers added below still pass through this encoder.
                            ch.pipeline().addLast(new ETMessageEncoder());
                            ch.pipeline().addLast(new LoginAuthReqHandler());
                            ch.pipeline().addLast(new HeartBeatReqHandler());
                            ch.pipeline().addLast(new HChartMessageHandler());
                        }
                    });
            // sync rethrows a failed connect, so the finally block runs while mChannel was never
            // set.
            Channel channel = bootstrap.connect(host, port).sync().channel();
            mChannel = channel;
            channel.closeFuture().sync();
        } finally {
            // Cleared before shutdown so sendMessage logs instead of writing to the closed
            // channel.
            mChannel = null;
            group.shutdownGracefully();
        }
    }

    /**
     * 发送消息。链接还没建立或已经断开时，消息只记录日志后丢弃。
     */
    public void sendMessage(ETMessage message) {
        // The volatile field is read once, so the check and the write use the same channel even if
        // connect clears the field in between.
        Channel channel = mChannel;
        if (channel != null && channel.isActive()) {
            channel.writeAndFlush(message);
        } else {
            Log.e(TAG, "tcp未连接，消息未发送：" + message);
        }
    }
}
