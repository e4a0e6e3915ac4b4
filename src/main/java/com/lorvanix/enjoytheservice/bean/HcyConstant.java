/*
 * Pairs a constant's id with its ConstantType key and a value stored as a String, which callers
 * must parse to whatever type that key needs.
 */
package com.lorvanix.enjoytheservice.bean;

public class HcyConstant {
    //常量类型id
    private long constantId;
    //常量名
    private ConstantType type;
    //常量名对应值
    private String constantValue;

    public long getConstantId() {
        return constantId;
    }

    public void setConstantId(long constantId) {
        this.constantId = constantId;
    }

    public ConstantType getType() {
        return type;
    }

    public void setType(ConstantType type) {
        this.type = type;
    }

    public String getConstantValue() {
        return constantValue;
    }

    public void setConstantValue(String constantValue) {
        this.constantValue = constantValue;
    }

    public enum ConstantType {
        WorkPointRadio,PersonalFee,StoreFee;

        /**
         * Unlike the other fromName lookups in this package, an unknown name returns null rather
         * than throwing. A null result can therefore mean either a null input or an unmatched
         * name. Matching is exact and case-sensitive, so "StoreFee" matches but "storefee" gives
         * null.
         */
        public static ConstantType fromName(String name) {
            if (name == null)
                return null;
            for (ConstantType t : values())
                if (t.name().contentEquals(name))
                    return t;
            return null;
        }

    }
}
