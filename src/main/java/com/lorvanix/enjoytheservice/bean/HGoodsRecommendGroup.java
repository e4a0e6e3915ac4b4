package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;

/**
 * A recommended-goods group on the home page. Travels as a Serializable extra.
 */
public class HGoodsRecommendGroup implements Serializable {

    private String groupName;// 分组名称

    private String groupPicture;// 分组图片（服务器相对路径）

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupPicture() {
        return groupPicture;
    }

    public void setGroupPicture(String groupPicture) {
        this.groupPicture = groupPicture;
    }
}
