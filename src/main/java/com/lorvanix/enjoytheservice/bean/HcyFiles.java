/*
 * Describes one stored file record: its owner, store, file number, update time, path and a
 * HcyFileType category. The nested enum turns a stored category name back into a constant and
 * throws a checked exception on an unknown name, so a bad category fails at conversion time.
 */
package com.lorvanix.enjoytheservice.bean;

import java.util.Date;

/**
 * 文件搜索
 * */
public class HcyFiles {
    //文件ID
    private long hcyFileId;
    //所有者
    private String bcn;
    //商店编号
    private String storeNO;
    //文件编号
    private String fileNO;
    //更新时间
    private Date udate;
    //文件路径
    private String filePath;
    //文件类别
    private HcyFileType fileType;

    /**
     * Null until setFileType is called; no default category is assigned.
     */
    public HcyFileType getFileType() {
        return fileType;
    }

    public void setFileType(HcyFileType fileType) {
        this.fileType = fileType;
    }

    public String getBcn() {
        return bcn;
    }

    public void setBcn(String bcn) {
        this.bcn = bcn;
    }

    public String getStoreNO() {
        return storeNO;
    }

    public void setStoreNO(String storeNO) {
        this.storeNO = storeNO;
    }

    public String getFileNO() {
        return fileNO;
    }

    public void setFileNO(String fileNO) {
        this.fileNO = fileNO;
    }

    /**
     * Returns the same Date instance that was stored, so a caller that changes it also changes
     * this bean.
     */
    public Date getUdate() {
        return udate;
    }

    public void setUdate(Date udate) {
        this.udate = udate;
    }

    public long getHcyFileId() {
        return hcyFileId;
    }

    public void setHcyFileId(long hcyFileId) {
        this.hcyFileId = hcyFileId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public enum HcyFileType {
        //文件类别
        Image, Video, File, Text;

        /**
         * Walks values() with an exact, case-sensitive match: "Image" gives Image, while "image"
         * reaches the throw. A null name returns null.
         */
        public static HcyFileType fromName(String name) throws Exception {
            if (name == null)
                return null;
            HcyFileType[]s=values();
            for (HcyFileType t : s)
                if (t.name().contentEquals(name))
                    return t;
            // The exception is checked, so every caller of fromName must catch or declare it.
            throw new Exception("找不到类别HcyFileType");
        }
    }
}
