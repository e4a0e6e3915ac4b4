package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;

/**
 * A published software record; its name titles the APK download.
 */
public class Lhsoftware implements Serializable {

    private String name;// 软件名称

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
