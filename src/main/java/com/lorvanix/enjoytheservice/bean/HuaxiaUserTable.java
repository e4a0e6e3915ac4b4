package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;

/**
 * The user's profile. Travels as a Serializable extra.
 */
public class HuaxiaUserTable implements Serializable {

    private String trueName;// 真实姓名

    private String nickName;// 昵称

    /**
     * true is male, false is female (the server takes 1/0); null when never chosen.
     */
    private Boolean sex;

    private String headPic;// 头像（服务器相对路径）

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Boolean getSex() {
        return sex;
    }

    public void setSex(Boolean sex) {
        this.sex = sex;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
