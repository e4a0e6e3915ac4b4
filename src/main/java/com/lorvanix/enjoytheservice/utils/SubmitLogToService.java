/*
 * Builds a problem report and sends it as a multipart POST to Interface.question. Callers get an
 * instance from init(), chain the setters to fill the type, the text and up to three picture
 * values, then call show(). show() reads those fields, adds the value from the session's
 * getBlessingCardNumber under "bcn", and attaches each non-null picture as a PNG part. The reply
 * is parsed as a BeanNewResult inside the callback.
 */
package com.lorvanix.enjoytheservice.utils;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;

import java.util.ArrayList;
import java.util.List;

import pmy.com.pmyhttputil.util.HttpUtilFileArg;
import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class SubmitLogToService {
    private String problemType;
    private String content;
    private String pic1, pic2, pic3;

    /**
     * Returns a fresh instance each time, so no field carries over from one report to the next.
     */
    public static SubmitLogToService init() {
        return new SubmitLogToService();
    }

    /**
     * Any exception while building or sending is caught and printed here, so the caller gets no
     * failure signal.
     */
    public void show() {
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.question);
            httpUtilPost.add("type", "add");
            httpUtilPost.add("problemType", problemType);
            httpUtilPost.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            httpUtilPost.add("content", content);
            List<HttpUtilFileArg> fileArgs = new ArrayList<>();
            // Each picture slot is optional. A null slot adds no part, and a set slot is sent
            // under its own field name, pic1 to pic3.
            if(pic1 != null) {
                fileArgs.add(new HttpUtilFileArg(HttpUtilFileArg.IMAGE_PNG, "image", "pic1", pic1));
            }
            if(pic2 != null) {
                fileArgs.add(new HttpUtilFileArg(HttpUtilFileArg.IMAGE_PNG, "image", "pic2", pic2));
            }
            if(pic3 != null) {
                fileArgs.add(new HttpUtilFileArg(HttpUtilFileArg.IMAGE_PNG, "image", "pic3", pic3));
            }
            httpUtilPost.setFiles(fileArgs);
            httpUtilPost.postFile(new PostCallBack() {
                @Override
                public void onResponse(String result, int state_code) {
                    try {
                        // A body that fastjson cannot map to BeanNewResult ends up in the catch
                        // below and is only printed.
                        BeanNewResult news = JSON.parseObject(result, BeanNewResult.class);
                        int code = news.getResCode();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String result, int state_code, int error_code) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every setter returns this, so the calls can be chained before show().
     */
    public SubmitLogToService setProblemType(String problemType) {
        this.problemType = problemType;
        return this;
    }

    public SubmitLogToService setContent(String content) {
        this.content = content;
        return this;
    }

    public SubmitLogToService setPic1(String pic1) {
        this.pic1 = pic1;
        return this;
    }

    public SubmitLogToService setPic2(String pic2) {
        this.pic2 = pic2;
        return this;
    }

    public SubmitLogToService setPic3(String pic3) {
        this.pic3 = pic3;
        return this;
    }
}
