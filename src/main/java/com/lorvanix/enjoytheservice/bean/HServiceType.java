/*
 * Forms a tree of service categories. Each node has an id, a name, its parent's name, a level, a
 * sort value, an image path and a catalog kind, and it holds its child nodes in a list.
 * CatalogType maps a stored name to SERVICE, PRODUCT or INDUSTRY.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HServiceType implements Serializable {
    /**
     * 目录类别
     */
    public static enum CatalogType {
        SERVICE,//服务
        PRODUCT,//商品
        INDUSTRY;//行业

        /**
         * 根据字符串返回枚举类
         *
         * @param typeName
         * @return
         */
        public static HServiceType.CatalogType fromName(String typeName) {
            // Unlike the other fromName lookups in this package, this one throws nothing: a null
            // input and an unknown name both return null.
            if (typeName == null) return null;
            HServiceType.CatalogType[] values = HServiceType.CatalogType.values();
            for (HServiceType.CatalogType value : values) {
                if (value.name().contentEquals(typeName)) {
                    return value;
                }
            }
            return null;
        }

    }

    /**
     * Level and sort are primitive ints, so unset values read as 0, and the parent is linked only
     * by name, not by id or object.
     */
    private int level; //等级
    private long serviceTypeId; // 业务类型id
    private String typeName; // 类型名称
    private String parentTypeName; // 父名称
    private CatalogType catalog; // 类别
    private int sort;
    private String imagePath;


    /**
     * Starts as an empty ArrayList, so children can be added through getChildrenType, and
     * setChildrenType swaps in the caller's list as it is.
     */
    private List<HServiceType> childrenType = new ArrayList<>();

    public int getSort() {return sort;}

    public void setSort(int sort) {this.sort = sort;}

    public long getServiceTypeId() {
        return serviceTypeId;
    }

    public void setServiceTypeId(long serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getParentTypeName() {
        return parentTypeName;
    }

    public void setParentTypeName(String parentTypeName) {
        this.parentTypeName = parentTypeName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public CatalogType getCatalog() {
        return catalog;
    }

    public void setCatalog(CatalogType catalog) {
        this.catalog = catalog;
    }

    public List<HServiceType> getChildrenType() {
        return childrenType;
    }

    public void setChildrenType(List<HServiceType> childrenType) {
        this.childrenType = childrenType;
    }

    public String getImagePath() {return imagePath;}

    public void setImagePath(String imagePath) {this.imagePath = imagePath;}
}
