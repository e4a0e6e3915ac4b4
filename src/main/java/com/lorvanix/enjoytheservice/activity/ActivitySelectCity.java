/*
 * Declares a single callback that takes one string parameter named p.
 */
package com.lorvanix.enjoytheservice.activity;

/**
 * 选择城市的接口
 */
public interface ActivitySelectCity {
    void getCitys(String p);
}
