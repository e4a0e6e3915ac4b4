/*
 * Holds the rich-text endpoint path, which begins with a slash.
 */
package com.sl.simplerichtext.config;

public class SLInterface {

    /**
     * 富文本接口
     */
    public static final String richText = "/HongCaiYun/normal/richText";

}
