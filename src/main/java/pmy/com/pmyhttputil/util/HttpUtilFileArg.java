package pmy.com.pmyhttputil.util;

import okhttp3.MediaType;

/**
 * One file part of a multipart upload. Not Serializable (MediaType is not); HttpUtilFileArg2 is
 * the Serializable form.
 */
public class HttpUtilFileArg {

    // type() is "image" for the image types, which HttpUtilPost compresses; subtype() becomes
    // the extension of the compressed copy.
    public static final MediaType IMAGE_JPG = MediaType.parse("image/jpeg");
    public static final MediaType IMAGE_PNG = MediaType.parse("image/png");
    public static final MediaType AUDIO_M4A = MediaType.parse("audio/x-m4a");
    public static final MediaType TEXT_TXT = MediaType.parse("text/plain");

    private MediaType type;
    private String name;//表单字段名
    private String fileName;
    private String filePath;

    public HttpUtilFileArg(MediaType type, String name, String fileName, String filePath) {
        this.type = type;
        this.name = name;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public MediaType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
