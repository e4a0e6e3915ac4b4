package com.lorvanix.enjoytheservice.cityPicker;

/**
 * A city of the city list: its name and its pinyin, whose first letter groups the list.
 */
public class CityBean {

    private String name;
    private String pinyin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * The pinyin's first letter in lower case ("beijing" and "Beijing" give "b"); null without a
     * pinyin.
     */
    public String getFirstLetter() {
        String letter = Util.getFirstLetter(pinyin);
        return letter == null ? null : letter.toLowerCase();
    }
}
