package com.lorvanix.enjoytheservice.home.service;

import com.lorvanix.enjoytheservice.bean.HServiceType;

/**
 * Implemented by the screens that open ServiceTypePopupWindow; the popup hands them the service
 * type the user picked.
 */
public interface ServiceType {

    void getTypeName(HServiceType type);
}
