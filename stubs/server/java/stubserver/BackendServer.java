// Stand-in for the app's real backend (the host of config/Interface's paths): a local HTTP server
// built on the JDK's com.sun.net.httpserver and fastjson, with its state in memory.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Listens on 127.0.0.1 and answers the app's endpoints, one Endpoint per path (see the
 * *Endpoints classes). Every form or multipart POST must carry the sign LMD5Core makes; a bad or
 * missing sign gets HTTP 403 with {"resCode":403,"errorText":"sign"}. JSON posts and GETs carry
 * no sign. GET under /HongCaiYun/upload/ serves uploaded and seeded files.
 *
 * In-process: {@code BackendServer s = new BackendServer(0); s.start(); s.getPort(); ... s.stop();}
 * Alone: {@code java stubserver.BackendServer PORT}.
 */
public class BackendServer {
    /** LMD5Core.key as the app ships it; -Dstubserver.signKey=... sets another. */
    static final String DEFAULT_SIGN_KEY = "YOUR_SIGN_KEY";
    static final String SEED = "backend-seed.json";
    /** Seed parts, one per area of jobs, merged into SEED in this order (see BackendData.load). */
    static final String[] SEED_PARTS = {"seed/home.json", "seed/cart.json", "seed/me.json", "seed/wallet.json",
            "seed/member.json", "seed/goods.json", "seed/orders.json", "seed/aftersales.json",
            "seed/activities.json", "seed/notes.json", "seed/chat.json"};

    private final int requestedPort;
    private final String signKey;
    private BackendData data;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    public BackendServer(int port) throws IOException {
        this.requestedPort = port;
        this.signKey = System.getProperty("stubserver.signKey", DEFAULT_SIGN_KEY);
        reset();
    }

    /** Back to the seed: every change since (passwords, profile, orders, balance) is forgotten. */
    public synchronized void reset() throws IOException {
        data = BackendData.load(SEED, SEED_PARTS);
        endpoints.clear();
        LoginEndpoints.register(endpoints, data);
        PersonalEndpoints.register(endpoints, data);
        HomeEndpoints.register(endpoints, data);
        FileEndpoints.register(endpoints, data);
        OrderEndpoints.register(endpoints, data);
        RichTextEndpoints.register(endpoints, data);
        FollowEndpoints.register(endpoints, data);
        ActivityEndpoints.register(endpoints, data);
        BlogEndpoints.register(endpoints, data);
        StaffEndpoints.register(endpoints, data);
        WalletEndpoints.register(endpoints, data);
        ChatLogEndpoints.register(endpoints, data);
        MeEndpoints.register(endpoints, data);
        NotepadEndpoints.register(endpoints, data);
        GoodsEndpoints.register(endpoints, data);
        MemberEndpoints.register(endpoints, data);
        AppEndpoints.register(endpoints, data);
        InvoiceEndpoints.register(endpoints, data);
        AfterSalesEndpoints.register(endpoints, data);
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        server.createContext("/", this::exchange);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
        executor = null;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The chat stand-in's known users: each user's login name to its bcn, each staff bcn to itself. */
    public Map<String, String> chatUsers() {
        Map<String, String> users = new HashMap<>();
        synchronized (data) {
            for (int i = 0; i < data.users.size(); i++) {
                users.put(data.users.getJSONObject(i).getString("loginName"),
                        data.users.getJSONObject(i).getString("blessingCardNumber"));
            }
            for (int i = 0; i < data.staff.size(); i++) {
                String bcn = data.staff.getJSONObject(i).getString("bcn");
                users.put(bcn, bcn);
            }
        }
        return users;
    }

    /** The SMS code last sent to phone and not yet used (the phone's inbox), or null. */
    public String getSmsCode(String phone) {
        synchronized (data) {
            return data.smsCode(phone);
        }
    }

    /** The user with that bcn as the backend holds it now, or null (for tests to check its state). */
    public JSONObject user(String bcn) {
        synchronized (data) {
            JSONObject user = data.userByBcn(bcn);
            return user == null ? null : JSON.parseObject(JSON.toJSONString(user, SerializerFeature.DisableCircularReferenceDetect));
        }
    }

    /** A copy of the seed's list under key as the backend holds it now (for tests to check its state). */
    public JSONArray list(String key) {
        synchronized (data) {
            return JSON.parseArray(JSON.toJSONString(data.list(key), SerializerFeature.DisableCircularReferenceDetect));
        }
    }

    /** The store's answer to the refund storeRefundNo, as AfterSalesEndpoints.answerRefund describes it. */
    public void answerRefund(String storeRefundNo, boolean agree, String rejectReason) {
        synchronized (data) {
            AfterSalesEndpoints.answerRefund(data, storeRefundNo, agree, rejectReason);
        }
    }

    /** The service types the user chose as frequently used (no app request reads them back). */
    public List<String> frequentServices(String bcn) {
        synchronized (data) {
            return data.userByBcn(bcn).getJSONArray("frequentServices").toJavaList(String.class);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        BackendReply reply;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            BackendRequest request = new BackendRequest(ex.getRequestMethod(), ex.getRequestURI().getPath(),
                    ex.getRequestHeaders().getFirst("Content-Type"), body);
            reply = dispatch(request);
        } catch (IllegalArgumentException e) {
            reply = BackendReply.error(400, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = BackendReply.error(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private BackendReply dispatch(BackendRequest request) throws Exception {
        if (request.method.equals("POST") && (request.isForm() || request.isMultipart())
                && !signOk(request.fields)) {
            System.err.println("backend stand-in: bad sign on " + request.path);
            return BackendReply.error(403, "sign");
        }
        Endpoint endpoint = endpoints.get(request.path);
        synchronized (data) {
            if (endpoint != null) return endpoint.handle(request);
            if (request.method.equals("GET")) {
                BackendData.StoredFile file = data.file(request.path);
                if (file != null) return BackendReply.bytes(file.contentType, file.bytes);
            }
        }
        return BackendReply.error(404, "no such path: " + request.path);
    }

    /**
     * As LMD5Core.buildRequestMysign: every field but sign, sorted by key (String order), joined
     * as k=v&k=v, the key appended, MD5 as lower-case hex of the UTF-8 bytes.
     */
    boolean signOk(Map<String, String> fields) {
        String sign = fields.get("sign");
        if (sign == null) return false;
        List<String> keys = new ArrayList<>(fields.keySet());
        keys.remove("sign");
        Collections.sort(keys);
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            if (text.length() > 0) text.append('&');
            text.append(key).append('=').append(fields.get(key));
        }
        text.append(signKey);
        return md5Hex(text.toString()).equals(sign);
    }

    static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = new BackendServer(port);
        server.start();
        System.out.println("Backend stand-in on http://127.0.0.1:" + server.getPort());
    }
}
