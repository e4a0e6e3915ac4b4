package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;

/**
 * Base of the reply beans: resCode 100 is success, other codes come with errorText.
 * Serializable because subclasses such as BeanOrderReadyResult travel in an Intent.
 */
public class BeanParent implements Serializable {

    /**
     * 自定义返回码
     */
    protected int resCode;
    /**
     * 错误提示语
     */
    protected String errorText;

    public int getResCode() {
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }
}
