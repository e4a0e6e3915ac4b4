// Stand-in for the app's real backend (see BackendServer): file upload.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Uploaded bytes stay in memory and are served by GET at the returned filePath (see
 * BackendData.file).
 */
final class FileEndpoints {
    private FileEndpoints() {
    }

    static void register(Map<String, Endpoint> map, BackendData data) {
        map.put("/HongCaiYun/hcyFile/fileUpload", r -> fileUpload(data, r));
    }

    static String fileNO(long id) {
        return String.format(Locale.ROOT, "F%06d", id);
    }

    /**
     * Multipart: fileType (Image, Video, File, Text), file part file.
     * BeanNewResult of bean/HcyFiles in data. 101 no file part, 102 unknown fileType.
     */
    private static BackendReply fileUpload(BackendData data, BackendRequest r) {
        BackendRequest.FilePart part = r.files.get("file");
        if (part == null) return BackendReply.result(101, "file");
        String fileType = r.get("fileType");
        if (fileType == null || !fileType.matches("Image|Video|File|Text")) return BackendReply.result(102, "fileType");
        long id = data.newFileId();
        JSONObject file = new JSONObject();
        file.put("hcyFileId", id);
        file.put("fileNO", fileNO(id));
        file.put("fileType", fileType);
        file.put("udate", new Date());
        file.put("filePath", data.storeFile(fileNO(id), part));
        JSONObject reply = BackendReply.ok();
        reply.put("data", file);
        return BackendReply.json(reply);
    }
}
