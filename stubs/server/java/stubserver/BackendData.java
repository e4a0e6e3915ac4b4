// Stand-in for the app's real backend (see BackendServer): its data, in memory.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Users, staff, stores, service types, goods, shares and orders as JSON objects seeded from
 * backend-seed.json (class path) and the seed parts beside it (see load), plus the SMS codes
 * issued and the files uploaded. The objects keep the field names of the app's beans, so most are
 * sent as they are.
 */
public class BackendData {
    /** Where uploaded (and seeded) files are served; the app loads them with Config.Url(path). */
    static final String FILE_PREFIX = "/HongCaiYun/upload/";
    static final long SMS_CODE_VALID_MS = 5 * 60 * 1000L;

    static final int CODE_OK = 100;
    static final int CODE_WRONG = 102;
    static final int CODE_EXPIRED = 103;

    final JSONArray users;
    final JSONArray staff;
    final JSONArray stores;
    final JSONArray serviceTypes;
    final JSONArray goodsGroups;
    final JSONArray goods;
    final JSONArray shares;
    final JSONArray orders;
    /** The whole seed, parts merged in: list(key) reads any other list of it. */
    private final JSONObject seed;
    final String serviceAgreementHtml;
    final String privacyPolicyHtml;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private long nextFileId = 1;

    private static class SmsCode {
        final String code;
        final long expiresAt;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    static class StoredFile {
        final String contentType;
        final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    BackendData(JSONObject seed) {
        this.seed = seed;
        users = array(seed, "users");
        staff = array(seed, "staff");
        stores = array(seed, "stores");
        serviceTypes = array(seed, "serviceTypes");
        goodsGroups = array(seed, "goodsGroups");
        goods = array(seed, "goods");
        shares = array(seed, "shares");
        orders = array(seed, "orders");
        serviceAgreementHtml = seed.getString("serviceAgreementHtml");
        privacyPolicyHtml = seed.getString("privacyPolicyHtml");
    }

    /**
     * The seed, then each part that is on the class path: a part's list is appended to the
     * seed's list of the same key (or becomes it), any other value replaces the seed's.
     */
    static BackendData load(String resource, String... parts) throws IOException {
        JSONObject seed = read(resource);
        if (seed == null) throw new IOException("seed not on the class path: " + resource);
        for (String part : parts) {
            JSONObject more = read(part);
            if (more == null) continue;
            for (Map.Entry<String, Object> e : more.entrySet()) {
                if (e.getValue() instanceof JSONArray && seed.get(e.getKey()) instanceof JSONArray)
                    seed.getJSONArray(e.getKey()).addAll((JSONArray) e.getValue());
                else seed.put(e.getKey(), e.getValue());
            }
        }
        return new BackendData(seed);
    }

    private static JSONObject read(String resource) throws IOException {
        try (InputStream in = BackendData.class.getClassLoader().getResourceAsStream(resource)) {
            return in == null ? null : JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static JSONArray array(JSONObject seed, String key) {
        JSONArray a = seed.getJSONArray(key);
        if (a == null) seed.put(key, a = new JSONArray());
        return a;
    }

    /** The seed's list under key (empty, and kept, when the seed has none). */
    JSONArray list(String key) {
        return array(seed, key);
    }

    static JSONObject find(JSONArray list, String key, Object value) {
        if (value == null) return null;
        for (int i = 0; i < list.size(); i++) {
            JSONObject o = list.getJSONObject(i);
            if (value.equals(o.get(key))) return o;
        }
        return null;
    }

    JSONObject userByLoginName(String loginName) {
        return find(users, "loginName", loginName);
    }

    JSONObject userByPhone(String phone) {
        return find(users, "phone", phone);
    }

    JSONObject userByBcn(String bcn) {
        return find(users, "blessingCardNumber", bcn);
    }

    /** Issues a fresh 4-digit code for phone, replacing any earlier one, and "sends" it. */
    String issueSmsCode(String phone) {
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        smsCodes.put(phone, new SmsCode(code, System.currentTimeMillis() + SMS_CODE_VALID_MS));
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    /** The code last sent to phone and not yet used, or null (what the phone's SMS inbox shows). */
    String smsCode(String phone) {
        SmsCode c = smsCodes.get(phone);
        return c == null ? null : c.code;
    }

    /**
     * CODE_OK when code is the one issued to phone and still valid; it is then used up. A wrong
     * code (or none issued) gives CODE_WRONG and keeps the issued one; an expired one CODE_EXPIRED.
     */
    int useSmsCode(String phone, String code) {
        SmsCode issued = smsCodes.get(phone);
        if (issued == null || code == null) return CODE_WRONG;
        if (System.currentTimeMillis() > issued.expiresAt) {
            smsCodes.remove(phone);
            return CODE_EXPIRED;
        }
        if (!issued.code.equals(code.trim())) return CODE_WRONG;
        smsCodes.remove(phone);
        return CODE_OK;
    }

    /** Keeps an uploaded file and returns the path it is served at. */
    String storeFile(String fileNO, BackendRequest.FilePart part) {
        String path = FILE_PREFIX + fileNO + extension(part);
        String type = part.contentType != null ? part.contentType : "application/octet-stream";
        files.put(path, new StoredFile(type, part.bytes));
        return path;
    }

    long newFileId() {
        return nextFileId++;
    }

    /** An uploaded file, or a seeded one from backend-files/ on the class path; null if neither. */
    StoredFile file(String path) throws IOException {
        StoredFile f = files.get(path);
        if (f != null || !path.startsWith(FILE_PREFIX)) return f;
        String name = path.substring(FILE_PREFIX.length());
        if (!name.matches("[A-Za-z0-9_-]+\\.[A-Za-z0-9]+")) return null;
        try (InputStream in = BackendData.class.getClassLoader().getResourceAsStream("backend-files/" + name)) {
            if (in == null) return null;
            return new StoredFile(contentTypeOf(name), in.readAllBytes());
        }
    }

    private static String extension(BackendRequest.FilePart part) {
        String name = part.fileName == null ? "" : part.fileName;
        int dot = name.lastIndexOf('.');
        if (dot >= 0 && name.substring(dot + 1).matches("[A-Za-z0-9]{1,5}"))
            return name.substring(dot).toLowerCase(Locale.ROOT);
        String type = part.contentType == null ? "" : part.contentType.toLowerCase(Locale.ROOT);
        if (type.startsWith("image/png")) return ".png";
        if (type.startsWith("image/jpeg")) return ".jpg";
        if (type.startsWith("audio/x-m4a")) return ".m4a";
        if (type.startsWith("text/plain")) return ".txt";
        return ".bin";
    }

    private static String contentTypeOf(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }
}
