/*
 * Adds two untyped payload holders, Data and jsonData, to the code and error base. Plain accessors
 * store and return them as given.
 */
package com.sl.simplerichtext.bean;

public class BeanResult extends BeanParent {
    private Object Data;
    private Object jsonData;

    public Object getData() {
        return Data;
    }

    public void setData(Object data) {
        this.Data = data;
    }

    public Object getJsonData() {
        return jsonData;
    }

    public void setJsonData(Object jsonData) {
        this.jsonData = jsonData;
    }
}
