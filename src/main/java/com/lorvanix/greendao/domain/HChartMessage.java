/*
 * Holds one chat message as a plain bean. It records who sent it and to whom, with each side's
 * person and store details and an int role code. It also holds a messageType code and the payload
 * fields for text, image, goods or music, plus the send date, read counters and display flags.
 * Instances are filled either through the all-field constructor or through the no-arg constructor
 * plus setters. No method checks that the fields agree, for example that a Goods type has its
 * goods fields set.
 */
package com.lorvanix.greendao.domain;

import java.util.Date;

public class HChartMessage {
    /**
     * A boxed Long, so it can stay null until a value is assigned; it is separate from messageId.
     */
    private Long id;

    private String messageId;

    private String senderBcn;
    private String senderHeadPic;
    private String senderName;
    private String senderPhone;
    private String senderStoreNO;
    private String senderStoreName;
    private String senderStoreHeadPic;
    /**
     * Stored as a bare int. HUserIden in the same package defines codes 1 to 4 with the same kind
     * of val() mapping, but nothing here ties this field to it.
     */
    private int senderIden;

    private int receiverIden;
    private String receiverStoreNO;
    private String receiverStoreName;
    private String receiverStoreHeadPic;
    private String receiverBcn;
    private String receiverHeadPic;
    private String receiverName;
    private String receiverPhone;

    /**
     * Holds a MessageType.val() code, for example 2 for Image. Any int is accepted, and the no-arg
     * constructor leaves 0, which matches no constant.
     */
    private int messageType;

    private String message;
    private String image;

    /**
     * The goods and music fields use boxed types, so on messages of other types they can be null
     * rather than holding 0.
     */
    private Long storeAgentProductId;
    private String goodsImagePath;
    private String goodsName;
    private Double goodsPirce;

    private String music;
    private Long musicTime;

    private Date messageDate;

    /**
     * An int rather than a boolean; it starts at 0, and the class gives no named values for it.
     */
    private int isRead;
    /**
     * A separate count from isRead; nothing here keeps the two in step.
     */
    private int notReadNumber;

    /**
     * Plain booleans that stay false until set. Their getters are named getIsTop and getIsHide
     * rather than isTop.
     */
    private boolean isTop;
    private boolean isHide;

    private String node;

    /**
     * Assigns each argument to the field of the same name, in declaration order. Many neighbouring
     * parameters are Strings, so swapping two of them, say senderName and senderPhone, still
     * compiles and silently stores the values in the wrong fields.
     */
    public HChartMessage(Long id, String messageId, String senderBcn, String senderHeadPic, String senderName,
            String senderPhone, String senderStoreNO, String senderStoreName, String senderStoreHeadPic, int senderIden,
            int receiverIden, String receiverStoreNO, String receiverStoreName, String receiverStoreHeadPic,
            String receiverBcn, String receiverHeadPic, String receiverName, String receiverPhone, int messageType,
            String message, String image, Long storeAgentProductId, String goodsImagePath, String goodsName,
            Double goodsPirce, String music, Long musicTime, Date messageDate, int isRead, int notReadNumber,
            boolean isTop, boolean isHide, String node) {
        this.id = id;
        this.messageId = messageId;
        this.senderBcn = senderBcn;
        this.senderHeadPic = senderHeadPic;
        this.senderName = senderName;
        this.senderPhone = senderPhone;
        this.senderStoreNO = senderStoreNO;
        this.senderStoreName = senderStoreName;
        this.senderStoreHeadPic = senderStoreHeadPic;
        this.senderIden = senderIden;
        this.receiverIden = receiverIden;
        this.receiverStoreNO = receiverStoreNO;
        this.receiverStoreName = receiverStoreName;
        this.receiverStoreHeadPic = receiverStoreHeadPic;
        this.receiverBcn = receiverBcn;
        this.receiverHeadPic = receiverHeadPic;
        this.receiverName = receiverName;
        this.receiverPhone = receiverPhone;
        this.messageType = messageType;
        this.message = message;
        this.image = image;
        this.storeAgentProductId = storeAgentProductId;
        this.goodsImagePath = goodsImagePath;
        this.goodsName = goodsName;
        this.goodsPirce = goodsPirce;
        this.music = music;
        this.musicTime = musicTime;
        this.messageDate = messageDate;
        this.isRead = isRead;
        this.notReadNumber = notReadNumber;
        this.isTop = isTop;
        this.isHide = isHide;
        this.node = node;
    }

    /**
     * Leaves object fields null, ints 0 and booleans false; the setters fill in the rest.
     */
    public HChartMessage() {
    }

    /**
     * Maps the four payload kinds to the fixed codes stored in messageType: Text 1, Image 2, Goods
     * 3, Music 4. Only the enum-to-int direction exists, so turning a stored code back into a
     * constant needs a scan over values().
     */
    public enum MessageType {
        Text(1), Image(2), Goods(3), Music(4);

        private int value;
        MessageType(int value) { this.value = value; }
        /**
         * Returns the code to pass to setMessageType, for example Goods.val() is 3.
         */
        public int val() { return value; }
    }

    /**
     * Null when the message was built with the no-arg constructor and setId was never called.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessageId() {
        return this.messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getSenderBcn() {
        return this.senderBcn;
    }

    public void setSenderBcn(String senderBcn) {
        this.senderBcn = senderBcn;
    }

    public String getSenderHeadPic() {
        return this.senderHeadPic;
    }

    public void setSenderHeadPic(String senderHeadPic) {
        this.senderHeadPic = senderHeadPic;
    }

    public String getSenderName() {
        return this.senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderPhone() {
        return this.senderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public String getSenderStoreNO() {
        return this.senderStoreNO;
    }

    public void setSenderStoreNO(String senderStoreNO) {
        this.senderStoreNO = senderStoreNO;
    }

    public String getSenderStoreName() {
        return this.senderStoreName;
    }

    public void setSenderStoreName(String senderStoreName) {
        this.senderStoreName = senderStoreName;
    }

    public String getSenderStoreHeadPic() {
        return this.senderStoreHeadPic;
    }

    public void setSenderStoreHeadPic(String senderStoreHeadPic) {
        this.senderStoreHeadPic = senderStoreHeadPic;
    }

    public int getSenderIden() {
        return this.senderIden;
    }

    public void setSenderIden(int senderIden) {
        this.senderIden = senderIden;
    }

    public int getReceiverIden() {
        return this.receiverIden;
    }

    public void setReceiverIden(int receiverIden) {
        this.receiverIden = receiverIden;
    }

    public String getReceiverStoreNO() {
        return this.receiverStoreNO;
    }

    public void setReceiverStoreNO(String receiverStoreNO) {
        this.receiverStoreNO = receiverStoreNO;
    }

    public String getReceiverStoreName() {
        return this.receiverStoreName;
    }

    public void setReceiverStoreName(String receiverStoreName) {
        this.receiverStoreName = receiverStoreName;
    }

    public String getReceiverStoreHeadPic() {
        return this.receiverStoreHeadPic;
    }

    public void setReceiverStoreHeadPic(String receiverStoreHeadPic) {
        this.receiverStoreHeadPic = receiverStoreHeadPic;
    }

    public String getReceiverBcn() {
        return this.receiverBcn;
    }

    public void setReceiverBcn(String receiverBcn) {
        this.receiverBcn = receiverBcn;
    }

    public String getReceiverHeadPic() {
        return this.receiverHeadPic;
    }

    public void setReceiverHeadPic(String receiverHeadPic) {
        this.receiverHeadPic = receiverHeadPic;
    }

    public String getReceiverName() {
        return this.receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return this.receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public int getMessageType() {
        return this.messageType;
    }

    /**
     * Takes any int; passing a MessageType.val() code keeps the value within 1 to 4.
     */
    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Long getStoreAgentProductId() {
        return this.storeAgentProductId;
    }

    public void setStoreAgentProductId(Long storeAgentProductId) {
        this.storeAgentProductId = storeAgentProductId;
    }

    public String getGoodsImagePath() {
        return this.goodsImagePath;
    }

    public void setGoodsImagePath(String goodsImagePath) {
        this.goodsImagePath = goodsImagePath;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Returns null, not 0.0, when no price was set; unboxing it into a double in that case throws
     * NullPointerException.
     */
    public Double getGoodsPirce() {
        return this.goodsPirce;
    }

    public void setGoodsPirce(Double goodsPirce) {
        this.goodsPirce = goodsPirce;
    }

    public String getMusic() {
        return this.music;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    /**
     * Null when unset, like the other boxed payload fields, and unboxing it then throws.
     */
    public Long getMusicTime() {
        return this.musicTime;
    }

    public void setMusicTime(Long musicTime) {
        this.musicTime = musicTime;
    }

    /**
     * Kept by reference: the getter returns the same Date object the setter received, so mutating
     * a returned Date changes this message.
     */
    public Date getMessageDate() {
        return this.messageDate;
    }

    public void setMessageDate(Date messageDate) {
        this.messageDate = messageDate;
    }

    public int getIsRead() {
        return this.isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getNotReadNumber() {
        return this.notReadNumber;
    }

    /**
     * No bounds check, so a negative count is stored as given.
     */
    public void setNotReadNumber(int notReadNumber) {
        this.notReadNumber = notReadNumber;
    }

    public boolean getIsTop() {
        return this.isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public boolean getIsHide() {
        return this.isHide;
    }

    public void setIsHide(boolean isHide) {
        this.isHide = isHide;
    }

    public String getNode() {
        return this.node;
    }

    public void setNode(String node) {
        this.node = node;
    }

}
