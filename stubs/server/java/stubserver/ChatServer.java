/*
 * Stand-in for the chat server (Config.tcpIp:Config.tcpPort) that tcp/client/TcpClient talks to.
 * It speaks the tcp/message frame format (the app's ETMessageDecoder/ETMessageEncoder), answers
 * LOGIN_REQ and HEARTBEAT_REQ, and relays ONE_WAY /chart/msgSend messages to the logged-in
 * receiver named by toBcn, reporting each send back to its sender with /chart/msgSendResult.
 */
package stubserver;

import com.lorvanix.enjoytheservice.tcp.message.ETMessage;
import com.lorvanix.enjoytheservice.tcp.message.ETMessageDecoder;
import com.lorvanix.enjoytheservice.tcp.message.ETMessageEncoder;
import com.lorvanix.enjoytheservice.tcp.message.ETMessageType;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.util.AttributeKey;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Login reply codes (attachment "code"): "0" ok (with "sessionId"), "1" unknown login name (only
 * when known users are set), "4" no loginName, "5" that user is already connected.
 * Send result codes: "100" relayed, "101" the receiver is not connected.
 */
public class ChatServer {

    /** The same frame limit the app's TcpClient uses. */
    private static final int MAX_FRAME_LENGTH = 1024 * 1024;

    private static final AttributeKey<String> BCN = AttributeKey.valueOf("bcn");
    private static final AttributeKey<Long> SESSION_ID = AttributeKey.valueOf("sessionId");
    /** The chat stand-ins started in this process (the backend stand-in's checkOnline asks them). */
    private static final Set<ChatServer> RUNNING = ConcurrentHashMap.newKeySet();

    private final int requestedPort;
    /** loginName -> bcn; null lets any non-empty loginName in, with the loginName as its bcn. */
    private volatile Map<String, String> knownUsers;
    /** The logged-in connections, by bcn (the app addresses a receiver by toBcn). */
    private final Map<String, Channel> channels = new HashMap<>();
    private long lastSessionId;

    private EventLoopGroup bossGroup;
    private EventLoopGroup workerGroup;
    private Channel serverChannel;

    /** port 0 takes any free port. */
    public ChatServer(int port) {
        this.requestedPort = port;
    }

    /**
     * The users that may log in, as loginName -> bcn. The app logs in with its loginName but is
     * sent messages by bcn, so this map joins the two.
     */
    public void setKnownUsers(Map<String, String> bcnByLoginName) {
        this.knownUsers = bcnByLoginName == null ? null : new HashMap<>(bcnByLoginName);
    }

    public synchronized void start() throws InterruptedException {
        bossGroup = new NioEventLoopGroup(1);
        workerGroup = new NioEventLoopGroup();
        ServerBootstrap bootstrap = new ServerBootstrap()
                .group(bossGroup, workerGroup)
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) throws Exception {
                        ch.pipeline().addLast(new ETMessageDecoder(MAX_FRAME_LENGTH, 4, 4));
                        ch.pipeline().addLast(new ETMessageEncoder());
                        ch.pipeline().addLast(new Handler());
                    }
                });
        serverChannel = bootstrap.bind("127.0.0.1", requestedPort).sync().channel();
        RUNNING.add(this);
    }

    public synchronized void stop() {
        RUNNING.remove(this);
        if (serverChannel != null) {
            serverChannel.close().syncUninterruptibly();
            serverChannel = null;
        }
        if (workerGroup != null) {
            workerGroup.shutdownGracefully().syncUninterruptibly();
            bossGroup.shutdownGracefully().syncUninterruptibly();
            workerGroup = null;
            bossGroup = null;
        }
        synchronized (channels) {
            channels.clear();
        }
    }

    public int getPort() {
        return ((InetSocketAddress) serverChannel.localAddress()).getPort();
    }

    /** Whether the user or staff member with this bcn is logged in here now. */
    public boolean isOnline(String bcn) {
        synchronized (channels) {
            Channel channel = channels.get(bcn);
            return channel != null && channel.isActive();
        }
    }

    /** Whether bcn is logged in to a chat stand-in started in this process. */
    static boolean onlineHere(String bcn) {
        for (ChatServer server : RUNNING) {
            if (server.isOnline(bcn)) return true;
        }
        return false;
    }

    private class Handler extends SimpleChannelInboundHandler<ETMessage> {

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, ETMessage msg) {
            byte type = msg.getHeader().getType();
            if (type == ETMessageType.LOGIN_REQ.value()) {
                login(ctx.channel(), msg);
            } else if (ctx.channel().attr(BCN).get() == null) {
                // Nothing but a login is answered before the login succeeds.
                System.out.println("ChatServer: ignored before login: " + msg);
            } else if (type == ETMessageType.HEARTBEAT_REQ.value()) {
                ETMessage resp = new ETMessage();
                resp.getHeader().setType(ETMessageType.HEARTBEAT_RESP.value());
                resp.getHeader().setSessionID(ctx.channel().attr(SESSION_ID).get());
                ctx.writeAndFlush(resp);
            } else if (type == ETMessageType.ONE_WAY.value()
                    && "/chart/msgSend".equals(msg.getHeader().getAttachment().get("serverPath"))) {
                relay(ctx.channel(), msg);
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            System.out.println("ChatServer: closing " + ctx.channel() + ": " + cause);
            ctx.close();
        }
    }

    private void login(Channel channel, ETMessage req) {
        String loginName = req.getHeader().getAttachment().get("loginName");
        Map<String, String> users = knownUsers;
        String code;
        String bcn = null;
        long sessionId = 0;
        if (loginName == null || loginName.isEmpty()) {
            code = "4";
        } else if (users != null && !users.containsKey(loginName)) {
            code = "1";
        } else {
            bcn = users == null ? loginName : users.get(loginName);
            synchronized (channels) {
                Channel other = channels.get(bcn);
                if (other != null && other != channel && other.isActive()) {
                    code = "5";
                } else {
                    code = "0";
                    sessionId = ++lastSessionId;
                    channels.put(bcn, channel);
                }
            }
        }
        ETMessage resp = new ETMessage();
        resp.getHeader().setType(ETMessageType.LOGIN_RESP.value());
        resp.getHeader().getAttachment().put("code", code);
        if ("0".equals(code)) {
            final String key = bcn;
            channel.attr(BCN).set(bcn);
            channel.attr(SESSION_ID).set(sessionId);
            channel.closeFuture().addListener(f -> {
                synchronized (channels) {
                    channels.remove(key, channel);
                }
            });
            resp.getHeader().setSessionID(sessionId);
            resp.getHeader().getAttachment().put("sessionId", String.valueOf(sessionId));
            channel.writeAndFlush(resp);
        } else {
            channel.writeAndFlush(resp).addListener(ChannelFutureListener.CLOSE);
        }
    }

    private void relay(Channel sender, ETMessage msg) {
        String toBcn = msg.getHeader().getAttachment().get("toBcn");
        Channel receiver;
        synchronized (channels) {
            receiver = toBcn == null ? null : channels.get(toBcn);
        }
        String code = "101";
        if (receiver != null && receiver.isActive()) {
            ETMessage out = new ETMessage();
            out.getHeader().setType(ETMessageType.ONE_WAY.value());
            out.getHeader().setSessionID(receiver.attr(SESSION_ID).get());
            out.getHeader().getAttachment().put("serverPath", "/chart/msgSend");
            out.setBody(msg.getBody());
            receiver.writeAndFlush(out);
            code = "100";
        }
        // The body goes back too: the app hands it to its send listener as the sent message.
        ETMessage result = new ETMessage();
        result.getHeader().setType(ETMessageType.ONE_WAY.value());
        result.getHeader().setSessionID(sender.attr(SESSION_ID).get());
        result.getHeader().getAttachment().put("serverPath", "/chart/msgSendResult");
        result.getHeader().getAttachment().put("code", code);
        result.setBody(msg.getBody());
        sender.writeAndFlush(result);
    }

    /** args: port [loginName=bcn ...]; without users any loginName logs in as its own bcn. */
    public static void main(String[] args) throws Exception {
        ChatServer server = new ChatServer(args.length > 0 ? Integer.parseInt(args[0]) : 10302);
        if (args.length > 1) {
            Map<String, String> users = new HashMap<>();
            for (int i = 1; i < args.length; i++) {
                String[] pair = args[i].split("=", 2);
                users.put(pair[0], pair.length > 1 ? pair[1] : pair[0]);
            }
            server.setKnownUsers(users);
        }
        server.start();
        System.out.println("ChatServer listening on 127.0.0.1:" + server.getPort());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }
}
