package com.sl.simplerichtext.config;

import android.app.Application;

import org.xutils.x;

public class RichTextConfig {
    public static String domainName = "";

    /**
     * Must run before any request: it stores the domain used by getUrl and initializes xUtils.
     */
    public static void init(Application mApplication, String domainName){
        RichTextConfig.domainName = domainName;
        x.Ext.init(mApplication);
    }

    /**
     * 项目接口最终链接字符串
     */
    public static String getInterface(String interfaceStr) {
        return getUrl(interfaceStr);
    }

    /**
     * 图片最终链接字符串
     */
    public static String getImagePath(String interfaceStr) {
        return getUrl(interfaceStr);
    }

    /**
     * A domain with its scheme (HCYApplication passes Config's backend URL, http or https) is
     * joined to the path as it is: the paths begin with "/".
     */
    public static String getUrl(String interfaceStr) {
        return domainName.startsWith("http") ? domainName + interfaceStr :
                "http://" + domainName + "/" + interfaceStr;
    }
}
