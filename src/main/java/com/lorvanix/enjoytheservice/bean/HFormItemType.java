/*
 * Names the four kinds of form item, and toString returns each constant's name unchanged.
 */
package com.lorvanix.enjoytheservice.bean;

public enum HFormItemType {
    SingleChoose,
    MultipleChoose,
    SingleLine,
    MultipleLine,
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
