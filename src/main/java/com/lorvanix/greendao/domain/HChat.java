/*
 * Holds one conversation as a plain bean that pairs an owner side with a target side. Each side
 * has a Bcn value, a store number, a name, a phone, two picture values and an int role code. The
 * bean also holds a chatType code, the last update date and an isTop flag. Instances come from the
 * all-field constructor or from the no-arg constructor followed by setters. The class keeps no
 * rule tying chatType to the owner and target role codes.
 */
package com.lorvanix.greendao.domain;

import java.util.Date;

public class HChat {

    /**
     * A boxed Long, null until assigned.
     */
    private Long id;

    /**
     * Holds a ChatType.val() code, for example 3 for StoreToPerson. Any int is accepted, and the
     * no-arg constructor leaves 0, which matches no constant.
     */
    private int chatType;
    private String ownerBcn;
    private String ownerStoreNO;
    private String ownerName;
    private String ownerPhone;
    private String ownerHeadPic;
    private String ownerStoreName;
    private String ownerStoreHeadPic;
    /**
     * A plain int role code. HUserIden in this package has the same val() pattern with codes 1 to
     * 4, but no code here links the two.
     */
    private int ownerIden;

    private String targetBcn;
    private String targetStoreNO;
    private String targetName;
    private String targetPhone;
    private String targetHeadPic;
    private String targetStoreName;
    private String targetStoreHeadPic;
    /**
     * Same form as ownerIden, for the other side.
     */
    private int targetIden;

    /**
     * Kept by reference: getLastUpdateDate returns the same Date object that setLastUpdateDate
     * received, so mutating it changes this chat.
     */
    private Date lastUpdateDate;
    /**
     * False until set; it is read through getIsTop.
     */
    private boolean isTop;

    /**
     * Copies each argument into the field of the same name, in order. The owner and target
     * parameters share types and order, so passing owner values in the target slots still compiles
     * and stores the two sides swapped.
     */
    public HChat(Long id, int chatType, String ownerBcn, String ownerStoreNO,
            String ownerName, String ownerPhone, String ownerHeadPic,
            String ownerStoreName, String ownerStoreHeadPic, int ownerIden,
            String targetBcn, String targetStoreNO, String targetName,
            String targetPhone, String targetHeadPic, String targetStoreName,
            String targetStoreHeadPic, int targetIden, Date lastUpdateDate,
            boolean isTop) {
        this.id = id;
        this.chatType = chatType;
        this.ownerBcn = ownerBcn;
        this.ownerStoreNO = ownerStoreNO;
        this.ownerName = ownerName;
        this.ownerPhone = ownerPhone;
        this.ownerHeadPic = ownerHeadPic;
        this.ownerStoreName = ownerStoreName;
        this.ownerStoreHeadPic = ownerStoreHeadPic;
        this.ownerIden = ownerIden;
        this.targetBcn = targetBcn;
        this.targetStoreNO = targetStoreNO;
        this.targetName = targetName;
        this.targetPhone = targetPhone;
        this.targetHeadPic = targetHeadPic;
        this.targetStoreName = targetStoreName;
        this.targetStoreHeadPic = targetStoreHeadPic;
        this.targetIden = targetIden;
        this.lastUpdateDate = lastUpdateDate;
        this.isTop = isTop;
    }

    /**
     * Leaves object fields null, ints 0 and isTop false.
     */
    public HChat() {
    }

    /**
     * Fixed codes for chatType: StoreToStore 1, PersonToStore 2, StoreToPerson 3, PersonToPerson
     * 4. Only the enum-to-int direction is provided, so reading a stored code back needs a scan of
     * values().
     */
    public enum ChatType {
        StoreToStore(1), PersonToStore(2), StoreToPerson(3), PersonToPerson(4);

        private int value;
        ChatType(int value) { this.value = value; }
        /**
         * Returns the code to store, for example PersonToPerson.val() is 4.
         */
        public int val() { return value; }

    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getChatType() {
        return this.chatType;
    }

    /**
     * Accepts any int, so out-of-range codes are stored unchecked.
     */
    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getOwnerBcn() {
        return this.ownerBcn;
    }

    public void setOwnerBcn(String ownerBcn) {
        this.ownerBcn = ownerBcn;
    }

    public String getOwnerStoreNO() {
        return this.ownerStoreNO;
    }

    public void setOwnerStoreNO(String ownerStoreNO) {
        this.ownerStoreNO = ownerStoreNO;
    }

    public String getOwnerName() {
        return this.ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerPhone() {
        return this.ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public String getOwnerHeadPic() {
        return this.ownerHeadPic;
    }

    public void setOwnerHeadPic(String ownerHeadPic) {
        this.ownerHeadPic = ownerHeadPic;
    }

    public String getOwnerStoreName() {
        return this.ownerStoreName;
    }

    public void setOwnerStoreName(String ownerStoreName) {
        this.ownerStoreName = ownerStoreName;
    }

    public String getOwnerStoreHeadPic() {
        return this.ownerStoreHeadPic;
    }

    public void setOwnerStoreHeadPic(String ownerStoreHeadPic) {
        this.ownerStoreHeadPic = ownerStoreHeadPic;
    }

    public int getOwnerIden() {
        return this.ownerIden;
    }

    /**
     * No check is made that the code is one of the known roles.
     */
    public void setOwnerIden(int ownerIden) {
        this.ownerIden = ownerIden;
    }

    public String getTargetBcn() {
        return this.targetBcn;
    }

    public void setTargetBcn(String targetBcn) {
        this.targetBcn = targetBcn;
    }

    public String getTargetStoreNO() {
        return this.targetStoreNO;
    }

    public void setTargetStoreNO(String targetStoreNO) {
        this.targetStoreNO = targetStoreNO;
    }

    public String getTargetName() {
        return this.targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetPhone() {
        return this.targetPhone;
    }

    public void setTargetPhone(String targetPhone) {
        this.targetPhone = targetPhone;
    }

    public String getTargetHeadPic() {
        return this.targetHeadPic;
    }

    public void setTargetHeadPic(String targetHeadPic) {
        this.targetHeadPic = targetHeadPic;
    }

    public String getTargetStoreName() {
        return this.targetStoreName;
    }

    public void setTargetStoreName(String targetStoreName) {
        this.targetStoreName = targetStoreName;
    }

    public String getTargetStoreHeadPic() {
        return this.targetStoreHeadPic;
    }

    public void setTargetStoreHeadPic(String targetStoreHeadPic) {
        this.targetStoreHeadPic = targetStoreHeadPic;
    }

    public int getTargetIden() {
        return this.targetIden;
    }

    public void setTargetIden(int targetIden) {
        this.targetIden = targetIden;
    }

    public Date getLastUpdateDate() {
        return this.lastUpdateDate;
    }

    public void setLastUpdateDate(Date lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public boolean getIsTop() {
        return this.isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

}
