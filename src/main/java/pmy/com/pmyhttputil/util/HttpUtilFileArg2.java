/*
 * Mirrors HttpUtilFileArg but holds the media type as a String, so every field is a String and the
 * class can be Serializable. Static helpers convert single items and whole lists in both
 * directions, and toArg converts this instance.
 */
package pmy.com.pmyhttputil.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;

public class HttpUtilFileArg2 implements Serializable {


    public static List<HttpUtilFileArg> arg2ToListArg(List<HttpUtilFileArg2> listarg2){
        List<HttpUtilFileArg> arg=new ArrayList<>();
        // Keeps the order, with one output per input; a null list throws.
        for (HttpUtilFileArg2 a:listarg2){
            arg.add(arg2ToArg(a));
        }
        return arg;
    }

    public static List<HttpUtilFileArg2> argToListArg2(List<HttpUtilFileArg> listarg){
        List<HttpUtilFileArg2> arg2=new ArrayList<>();
        for (HttpUtilFileArg a:listarg){
            arg2.add(argToArg2(a));
        }
        return arg2;
    }

    public static HttpUtilFileArg2 argToArg2(HttpUtilFileArg arg){
        // The MediaType is stored in its toString form, for example "image/png; charset=utf-8",
        // and reparsed on the way back.
        return new HttpUtilFileArg2(arg.getType().toString(),arg.getName(),arg.getFileName(),arg.getFilePath());
    }

    public static HttpUtilFileArg arg2ToArg(HttpUtilFileArg2 arg){
        // MediaType.parse returns null for a string it cannot parse, so an unreadable mediaType
        // yields an argument with a null type.
        return new HttpUtilFileArg(MediaType.parse(arg.getMediaType()),arg.getName(),arg.getFileName(),arg.getFilePath());
    }

    public HttpUtilFileArg toArg(){
        // Same conversion as arg2ToArg, applied to this instance.
        return new HttpUtilFileArg(MediaType.parse(mediaType),name,fileName,filePath);
    }

    private String mediaType;
    private String filePath;
    private String name;
    private String fileName;

    /**
     * Argument order is type, name, fileName, filePath, the same order used when HttpUtilFileArg
     * is constructed here.
     */
    public HttpUtilFileArg2(String mediaType,String name,String fileName,String filePath) {
        this.mediaType = mediaType;
        this.name = name;
        this.fileName=fileName;
        this.filePath=filePath;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
