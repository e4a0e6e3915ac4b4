/*
 * Base response bean with a numeric result code and an error message, which the result beans below
 * extend.
 */
package com.sl.simplerichtext.bean;

public class BeanParent {

    /**
     * 自定义返回码
     */
    protected int resCode;
    /**
     * 错误提示语
     */
    protected String   errorText;

    public int getResCode() {
        return resCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }
}
