package com.lorvanix.enjoytheservice.config;

//常量
public class Config {
    /**
     * Not final, so this value can be reassigned at runtime, unlike the flags below.
     */
    public static String SOFTWARE_UPDATE_KEY = "XIANGFU";

    /**
     * The long-connection host and port are kept apart from the HTTPS host in Url(). Settings
     * (system properties chat.host, chat.port, backend.url) override the defaults.
     */
    public static String tcpIp = System.getProperty("chat.host", "www.service-host.example");
    public static int tcpPort = Integer.getInteger("chat.port", 10302);

    public static final boolean isHideNotFinish = true;
    public static final boolean isAutoUpdateSoftware = false;
    public static final boolean isDebug = false;
    public static final boolean isUploadCarshLog = false;
    public static final boolean isStartTcp = true;	//true 自动开启长连接
    public static final String loginPhoneNumber = "13800000000";	//自动登录的手机号

    public static String Url(String path) {
        return System.getProperty("backend.url", "https://www.service-host.example") + path;
    }
}
