package com.lorvanix.enjoytheservice.tcp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.application.HCYApplication;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.lorvanix.enjoytheservice.tcp.client.TcpClient;
import com.lorvanix.enjoytheservice.tcp.client.TcpClientServer;
import com.lorvanix.enjoytheservice.tcp.message.ETMessage;
import com.lorvanix.enjoytheservice.tcp.message.ETMessageDecoder;
import com.lorvanix.enjoytheservice.tcp.message.ETMessageEncoder;
import com.lorvanix.enjoytheservice.tcp.message.ETMessageType;
import com.lorvanix.greendao.domain.HChartMessage;
import com.lorvanix.greendao.domain.HUserIden;
import com.lorvanix.greendao.service.HChartMessageService;
import com.lorvanix.greendao.service.HChartService;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.ChatServer;

/**
 * Both sides of a chat in a test: the seeded user's app with the chat service Home1Activity starts
 * (run as Android would run it), and staff members, each a client of the chat stand-in speaking
 * the app's frame format (tcp/message). close() ends both, so the next test can log in again.
 */
public final class ChatSides implements AutoCloseable {
    public static final String USER = "BCN10000001";
    /** The user's exclusive staff member (a private chat) and a store's staff (a store chat). */
    public static final String STAFF = "BCN20000001";
    public static final String SHOP_STAFF = "BCN2000001";

    private final ChatServer chat = StandIns.chat();
    private ServiceController<TcpClientServer> service;
    private int startId;
    private final List<Staff> staff = new ArrayList<>();

    public ChatSides() throws Exception {
        // Config reads chat.host/chat.port when it loads, which an earlier test may have made it
        // do before the chat stand-in was started.
        Config.tcpIp = "127.0.0.1";
        Config.tcpPort = chat.getPort();
        StandIns.resetBackend();
        // The app's chat services keep the dao of the first Application they saw; each test has its own.
        setStatic(HChartService.class, HCYApplication.getInstance().daoSession.getHChatDao());
        setStatic(HChartMessageService.class, HCYApplication.getInstance().daoSession.getHChartMessageDao());
    }

    private static void setStatic(Class<?> type, Object dao) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField("dao");
        field.setAccessible(true);
        field.set(null, dao);
    }

    /** The user logs in onto Home1Activity, whose chat service then logs in to the chat stand-in. */
    public Home1Activity loginToHome() {
        Home1Activity home = StandIns.loginToHome();
        deliverServiceStarts();
        StandIns.idleUntil(() -> chat.isOnline(USER));
        return home;
    }

    /**
     * Hands each start of TcpClientServer the app asked for to the service as Android would: the
     * first creates it, each one reaches onStartCommand (a message to send rides on the Intent).
     */
    public void deliverServiceStarts() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (!TcpClientServer.class.getName().equals(intent.getComponent().getClassName())) continue;
            if (service == null) service = Robolectric.buildService(TcpClientServer.class, intent).create();
            service.get().onStartCommand(intent, 0, ++startId);
        }
    }

    /** A staff member logged in to the chat stand-in. */
    public Staff staff(String bcn) throws Exception {
        Staff s = new Staff(bcn);
        staff.add(s);
        return s;
    }

    /** The backend's chat log row of the message with that id, or null. */
    public static JSONObject logOf(String messageId) {
        JSONArray logs = StandIns.backend().list("chatLogs");
        for (int i = 0; i < logs.size(); i++) {
            if (JSON.parseObject(logs.getJSONObject(i).getString("content")).getString("messageId").equals(messageId))
                return logs.getJSONObject(i);
        }
        return null;
    }

    private static JSONObject find(JSONArray list, String key, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (value.equals(list.getJSONObject(i).getString(key))) return list.getJSONObject(i);
        }
        throw new AssertionError(key + " " + value);
    }

    @Override
    public void close() {
        for (Staff s : staff) s.close();
        if (service != null) service.destroy();
        StandIns.idleUntil(() -> !chat.isOnline(USER));
    }

    /** A staff member's side: sends and receives chat messages through the chat stand-in. */
    public final class Staff {
        public final String bcn;
        private final EventLoopGroup group = new NioEventLoopGroup(1);
        private final Channel channel;
        private final List<ETMessage> received = new ArrayList<>();

        Staff(String bcn) throws Exception {
            this.bcn = bcn;
            channel = new Bootstrap().group(group).channel(NioSocketChannel.class)
                    .handler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) throws Exception {
                            ch.pipeline().addLast(new ETMessageDecoder(TcpClient.MAX_FRAME_LENGTH, 4, 4));
                            ch.pipeline().addLast(new ETMessageEncoder());
                            ch.pipeline().addLast(new SimpleChannelInboundHandler<ETMessage>() {
                                @Override
                                protected void channelRead0(ChannelHandlerContext ctx, ETMessage msg) {
                                    synchronized (received) {
                                        received.add(msg);
                                    }
                                }
                            });
                        }
                    }).connect("127.0.0.1", chat.getPort()).sync().channel();
            ETMessage login = new ETMessage();
            login.getHeader().setType(ETMessageType.LOGIN_REQ.value());
            login.getHeader().getAttachment().put("loginName", bcn);
            login.getHeader().getAttachment().put("deviceType", "APP_XF");
            channel.writeAndFlush(login);
            ETMessage resp = next(ETMessageType.LOGIN_RESP.value(), null);
            if (!"0".equals(resp.getHeader().getAttachment().get("code"))) throw new AssertionError(resp);
        }

        /**
         * A text message of this staff member to the user, as the staff's app builds it: as the
         * user's own staff (PrivateStaff) or for the staff's store (ProductStaff).
         */
        public HChartMessage text(String text, int iden) {
            JSONObject me = find(StandIns.backend().list("staff"), "bcn", bcn);
            HChartMessage m = new HChartMessage();
            m.setMessageId("M" + System.nanoTime());
            m.setSenderBcn(bcn);
            m.setSenderName(me.getString("name"));
            m.setSenderPhone(me.getString("phone"));
            m.setSenderHeadPic(me.getString("headPic"));
            m.setSenderIden(iden);
            if (iden == HUserIden.ProductStaff.val()) {
                JSONObject store = find(StandIns.backend().list("stores"), "storeNO", me.getString("storeNO"));
                m.setSenderStoreNO(store.getString("storeNO"));
                m.setSenderStoreName(store.getString("storeName"));
                m.setSenderStoreHeadPic(store.getString("headImage"));
            }
            m.setReceiverBcn(USER);
            m.setReceiverIden(HUserIden.Customer.val());
            m.setMessageType(HChartMessage.MessageType.Text.val());
            m.setMessage(text);
            m.setMessageDate(new Date());
            return m;
        }

        /** Sends it to its receiver through the chat stand-in; returns the send result code. */
        public String send(HChartMessage m) {
            post(m);
            return next(ETMessageType.ONE_WAY.value(), "/chart/msgSendResult").getHeader().getAttachment().get("code");
        }

        /** Sends it without waiting for the result, so the main looper doesn't run meanwhile. */
        public void post(HChartMessage m) {
            ETMessage out = new ETMessage();
            out.getHeader().setType(ETMessageType.ONE_WAY.value());
            out.getHeader().getAttachment().put("serverPath", "/chart/msgSend");
            out.getHeader().getAttachment().put("toBcn", m.getReceiverBcn());
            out.getHeader().getAttachment().put("leaveWord", "1");
            out.setBody(JSON.toJSONString(m));
            channel.writeAndFlush(out);
        }

        /** The next chat message relayed to this staff member (the main looper runs meanwhile). */
        public HChartMessage receive() {
            return JSON.parseObject(next(ETMessageType.ONE_WAY.value(), "/chart/msgSend").getBody(), HChartMessage.class);
        }

        private ETMessage next(byte type, String serverPath) {
            AtomicReference<ETMessage> found = new AtomicReference<>();
            StandIns.idleUntil(() -> {
                synchronized (received) {
                    for (ETMessage m : received) {
                        if (m.getHeader().getType() == type
                                && (serverPath == null || serverPath.equals(m.getHeader().getAttachment().get("serverPath")))) {
                            received.remove(m);
                            found.set(m);
                            return true;
                        }
                    }
                }
                return false;
            });
            return found.get();
        }

        void close() {
            channel.close().syncUninterruptibly();
            group.shutdownGracefully();
        }
    }
}
