// Stand-in for the app's real backend (see BackendServer): crash reports and the software update.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Lists: "crashReports" (what carshFileUpload received: appName, mobileModel, fileName, text,
 * udate) and "softwareReleases" (seed/member.json: softwareKey, name, version (the versionCode
 * as text), versionStr, fileUrl, note, getdate). A release's fileUrl names a file of
 * backend-files/, which BackendServer serves by GET.
 */
final class AppEndpoints {
    private AppEndpoints() {
    }

    static void register(Map<String, Endpoint> map, BackendData data) {
        map.put("/HongCaiYun/abnormal/submit", r -> carshFileUpload(data, r));
        map.put("/DirectSupply/softwareApi!softwareCheck", r -> softwareCheck(data, r));
    }

    /**
     * Multipart: appName, mobileModel, file parts file (one crash report each, UTF-8 text). Keeps
     * each report. 100 kept, 101 no file part.
     */
    private static BackendReply carshFileUpload(BackendData data, BackendRequest r) {
        List<BackendRequest.FilePart> files = r.allFiles.getOrDefault("file", List.of());
        if (files.isEmpty()) return BackendReply.result(101, "file");
        for (BackendRequest.FilePart part : files) {
            JSONObject report = new JSONObject();
            report.put("appName", r.get("appName"));
            report.put("mobileModel", r.get("mobileModel"));
            report.put("fileName", part.fileName);
            report.put("text", new String(part.bytes, StandardCharsets.UTF_8));
            report.put("udate", System.currentTimeMillis());
            data.list("crashReports").add(report);
        }
        return BackendReply.result(100, null);
    }

    /**
     * key (Config.SOFTWARE_UPDATE_KEY). As bean/BeanSoftware: software (name) and file
     * (bean/LhFileUpload: version, versionStr, fileUrl, note, getdate, key) of the key's release
     * with the highest version. 101 no release for that key.
     */
    private static BackendReply softwareCheck(BackendData data, BackendRequest r) {
        JSONObject latest = null;
        JSONArray releases = data.list("softwareReleases");
        for (int i = 0; i < releases.size(); i++) {
            JSONObject release = releases.getJSONObject(i);
            if (release.getString("softwareKey").equals(r.get("key"))
                    && (latest == null || release.getIntValue("version") > latest.getIntValue("version"))) latest = release;
        }
        if (latest == null) return BackendReply.result(101, "key");
        JSONObject software = new JSONObject();
        software.put("name", latest.getString("name"));
        JSONObject file = new JSONObject();
        for (String key : new String[]{"version", "versionStr", "fileUrl", "note", "getdate"}) file.put(key, latest.get(key));
        file.put("key", latest.getString("softwareKey"));
        JSONObject reply = BackendReply.ok();
        reply.put("software", software);
        reply.put("file", file);
        return BackendReply.json(reply);
    }
}
