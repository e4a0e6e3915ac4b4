/*
 * Keeps the user's profile and session id in static fields shared across the app; the profile goes
 * through BeanPersonal.clone() both when stored and when read.
 */
package com.lorvanix.enjoytheservice.config;

import com.lorvanix.enjoytheservice.bean.BeanPersonal;

/**
 * @describe: 用户信息SESSION
 */
public class UserSession {

    private static BeanPersonal personal;

    private static long sessionId;

    /**
     * Throws NullPointerException if called before setPersonal, since the field starts null.
     */
    public static BeanPersonal getPersonal() throws Exception {
        //获取副本，不允许修改本类数据
        return personal.clone();
    }

    public static void setPersonal(BeanPersonal personal) throws Exception {
        //保存副本，不允许修改本类数据
        UserSession.personal = personal.clone();
    }

    public static long getSessionId() {
        return sessionId;
    }

    public static void setSessionId(long sessionId) {
        UserSession.sessionId = sessionId;
    }
}
