/*
 * Pairs an Lhsoftware record with an LhFileUpload record in a plain holder; both references are
 * stored as given and start null.
 */
package com.lorvanix.enjoytheservice.bean;

public class BeanSoftware {

    private Lhsoftware software;
    private LhFileUpload file;

    public Lhsoftware getSoftware() {
        return software;
    }

    public void setSoftware(Lhsoftware software) {
        this.software = software;
    }

    public LhFileUpload getFile() {
        return file;
    }

    public void setFile(LhFileUpload file) {
        this.file = file;
    }
}
