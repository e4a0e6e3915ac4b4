/*
 * Holds a notepad entry, either a note or a pending item, tagged with a bcn. Its content is stored
 * three ways, as plain text, a rich-text number and a list of SLSimpleRichText parts, and nothing
 * here syncs them. Three nested enums give its type, status and urgency level, and each has a
 * fromName that maps a stored name back to a constant. Remind and update dates complete the
 * record.
 */
package com.lorvanix.enjoytheservice.bean;

import com.sl.simplerichtext.bean.SLSimpleRichText;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class HNotepad implements Serializable {

    public static enum NotepadType {
        Notebooks, //笔记
        Pending,  //待办事件
        ;

        /**
         * 根据字符串返回枚举类型
         *
         * @param typeName
         * @return
         */
        public static HNotepad.NotepadType fromName(String typeName) throws Exception {
            // Returns null for null and otherwise the constant whose name equals typeName exactly,
            // or throws a checked exception, so "Pending" matches but "pending" does not.
            if (typeName == null) return null;
            HNotepad.NotepadType[] values = HNotepad.NotepadType.values();
            for (HNotepad.NotepadType value : values) {
                if (value.name().contentEquals(typeName)) {
                    return value;
                }
            }
            throw new Exception("找不到类别NotepadType");
        }
    }

    public static enum NotepadStatus {
        A,//启用
        B,//弃用
        ;

        /**
         * 根据字符串返回枚举类型
         *
         * @param typeName
         * @return
         */
        public static HNotepad.NotepadStatus fromName(String typeName) throws Exception {
            // Same lookup as NotepadType.fromName over the constants A and B, so "A" returns A and
            // "C" reaches the exception.
            if (typeName == null) return null;
            HNotepad.NotepadStatus[] values = HNotepad.NotepadStatus.values();
            for (HNotepad.NotepadStatus value : values) {
                if (value.name().contentEquals(typeName)) {
                    return value;
                }
            }
            throw new Exception("找不到类别NotepadStatus");
        }
    }

    public static enum EmergencyStatus {
        A,//非常紧急
        B,//重要不紧急
        C,//不重要但是紧急
        D,//不重要不紧急
        ;

        /**
         * 根据字符串返回枚举类型
         *
         * @param typeName
         * @return
         */
        public static EmergencyStatus fromName(String typeName) throws Exception {
            // Looks up among A through D by exact name, and a null input returns null rather than
            // failing.
            if (typeName == null) return null;
            EmergencyStatus[] values = EmergencyStatus.values();
            for (EmergencyStatus value : values) {
                if (value.name().contentEquals(typeName)) {
                    return value;
                }
            }
            // Reached for any non-null name outside A, B, C and D, including lowercase letters
            // such as "a".
            throw new Exception("找不到类别EmergencyStatus");
        }
    }

    private long notepadId;

    private String bcn;
    private String text; // 纯文本
    private String richTextNO;
    /**
     * textList, text and richTextNO are set separately, so a change to one is not reflected in the
     * others.
     */
    private List<SLSimpleRichText> textList;

    /**
     * All three enum fields start as null until set, so readers must allow for a missing type,
     * status or urgency.
     */
    private NotepadType notepadType;
    private NotepadStatus notepadStatus;
    private EmergencyStatus emergencyStatus;

    public String getRichTextNO() {return richTextNO;}

    public void setRichTextNO(String richTextNO) {this.richTextNO = richTextNO;}

    private Date remindDate;
    private Date udate;

    public Date getUdate() {return udate;}

    public void setUdate(Date udate) {this.udate = udate;}

    public Date getRemindDate() {return remindDate;}

    public void setRemindDate(Date remindDate) {this.remindDate = remindDate;}

    public long getNotepadId() {
        return notepadId;
    }

    public void setNotepadId(long notepadId) {
        this.notepadId = notepadId;
    }

    public String getBcn() {
        return bcn;
    }

    public void setBcn(String bcn) {
        this.bcn = bcn;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public NotepadType getNotepadType() {
        return notepadType;
    }

    public void setNotepadType(NotepadType notepadType) {
        this.notepadType = notepadType;
    }

    public NotepadStatus getNotepadStatus() {
        return notepadStatus;
    }

    public void setNotepadStatus(NotepadStatus notepadStatus) {
        this.notepadStatus = notepadStatus;
    }

    public EmergencyStatus getEmergencyStatus() {
        return emergencyStatus;
    }

    public void setEmergencyStatus(EmergencyStatus emergencyStatus) {
        this.emergencyStatus = emergencyStatus;
    }

    public List<SLSimpleRichText> getTextList() {return textList;}

    public void setTextList(List<SLSimpleRichText> textList) {this.textList = textList;}
}
