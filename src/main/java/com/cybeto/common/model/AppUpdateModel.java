/*
 * Holds a title, a version code, a download string, a must-update flag and a list of item strings,
 * each read and written through plain getters and setters with no checks. The fields are
 * package-private, so classes in this package can also reach them directly. Unset strings and the
 * list stay null, while the flag and version code default to false and 0.
 */
package com.cybeto.common.model;

import java.util.List;

public class AppUpdateModel extends BaseReqModel {

    String title;
    int versionCode;
    String download;
    boolean mustUpdate;
    List<String> items;


    public String getDownload() {
        return download;
    }

    public List<String> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isMustUpdate() {
        return mustUpdate;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setMustUpdate(boolean mustUpdate) {
        this.mustUpdate = mustUpdate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
