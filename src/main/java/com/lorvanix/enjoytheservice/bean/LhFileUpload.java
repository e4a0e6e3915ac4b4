/*
 * Records one uploaded file: its id, stored and real URLs, unique key, original name, visibility
 * flag, creation time and request details such as logo URL, source and version string. The class
 * is Serializable and offers three constructors: empty, id only, and one that fills almost every
 * field. All other state changes go through plain setters.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.Date;

public class LhFileUpload  implements Serializable {
    //文件上传记录主键
    private long lhFileUploadId;
    //文件上传版本id
    private String version;
    //文件上传地址
    private String fileUrl;
    //备注
    private String note;
    //创建时间
    private Date getdate;
    //文件上传唯一编号
    private String key;
    //文件的真实地址
    private String realUrl;
    //是否公开
    private Integer isPublic;
    //文件的原名称
    private String name;
    //请求中的logoUrl
    private String logoUrl;
    //请求中来自什么地方
    private String comStr;
    //请求文件上传的版本号
    private String versionStr;

    /**
     * Leaves the id at 0 and every object field null, so the bean can be filled field by field
     * through its setters.
     */
    public LhFileUpload() {
    }

    /**
     * Sets only the id; every other field stays null until its setter is called.
     */
    public LhFileUpload(long lhFileUploadId) {
        this.lhFileUploadId = lhFileUploadId;
    }

    /**
     * Fills every field except version, which stays null after this constructor until setVersion
     * is called. Note that versionStr and version are separate fields.
     */
    public LhFileUpload(long lhFileUploadId, String fileUrl, String note, Date getdate, String key, String realUrl, Integer isPublic, String name, String logoUrl, String comStr, String versionStr) {
        this.lhFileUploadId = lhFileUploadId;
        this.fileUrl = fileUrl;
        this.note = note;
        this.getdate = getdate;
        this.key = key;
        this.realUrl = realUrl;
        this.isPublic = isPublic;
        this.name = name;
        this.logoUrl = logoUrl;
        this.comStr = comStr;
        this.versionStr = versionStr;
    }

    public long getLhFileUploadId() {
        return lhFileUploadId;
    }

    public void setLhFileUploadId(long lhFileUploadId) {
        this.lhFileUploadId = lhFileUploadId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * The accessor is named getGetdate because it follows the bean pattern for the field getdate.
     */
    public Date getGetdate() {
        return getdate;
    }

    public void setGetdate(Date getdate) {
        this.getdate = getdate;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getRealUrl() {
        return realUrl;
    }

    public void setRealUrl(String realUrl) {
        this.realUrl = realUrl;
    }

    /**
     * isPublic is a boxed Integer and may be null. Unboxing it to an int without a null check
     * throws NullPointerException.
     */
    public Integer getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(Integer isPublic) {
        this.isPublic = isPublic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getComStr() {
        return comStr;
    }

    public void setComStr(String comStr) {
        this.comStr = comStr;
    }

    public String getVersionStr() {
        return versionStr;
    }

    public void setVersionStr(String versionStr) {
        this.versionStr = versionStr;
    }
}
