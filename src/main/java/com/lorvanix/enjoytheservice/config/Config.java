package com.lorvanix.enjoytheservice.config;

//常量
public class Config {
    /**
     * Not final, so this value can be reassigned at runtime, unlike the flags below.
     */
    public static String SOFTWARE_UPDATE_KEY = "XIANGFU";

    /**
     * The long-connection host and port are kept apart from the HTTPS host in Url().
     */
    public static String tcpIp = "www.service-host.example";
    public static int tcpPort = 10302;

    public static final boolean isHideNotFinish = true;
    public static final boolean isAutoUpdateSoftware = false;
    public static final boolean isDebug = false;
    public static final boolean isUploadCarshLog = false;
    public static final boolean isStartTcp = true;	//true 自动开启长连接
    public static final String loginPhoneNumber = "13800000000";	//自动登录的手机号

    public static String Url(String path) {
        return "https://www.service-host.example" + path;
    }
}
