/*
 * Names the two form kinds, and toString returns each constant's declared name.
 */
package com.lorvanix.enjoytheservice.bean;

public enum HFormType {
    Events,
    Questionnaire,
    ;

    /**
     * 重写toString方法
     *
     * @return
     */
    public String toString() {
        return this.name();
    }
}
