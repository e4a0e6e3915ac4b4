package com.lorvanix.enjoytheservice.bean;

import java.util.List;

/**
 * Generic reply: one object in data, or a page of objects in listData with the total count in
 * sum. Screens parse it with new TypeReference<BeanNewResult<X>>(X.class){} so that fastjson
 * builds X objects and not plain JSON maps.
 */
public class BeanNewResult<T> extends BeanParent {

    private T data;

    private List<T> listData;

    /**
     * Total count behind listData (all rows, not only this page); 0 when the reply has none.
     */
    private int sum;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List<T> getListData() {
        return listData;
    }

    public void setListData(List<T> listData) {
        this.listData = listData;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
