/*
 * Declares a single callback that receives the four filter strings city, area, state and category.
 */
package com.lorvanix.enjoytheservice.activity;

/**
 * 筛选时候的接口
 */
public interface ActivityScreen {
    void getScreen(String city, String area, String state, String category);
}
