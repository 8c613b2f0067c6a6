// Stand-in for org.lzh.framework.updatepluginlib.model.Update (UpdatePlugin library): one published
// version of the app.
package org.lzh.framework.updatepluginlib.model;

public class Update {

    private String updateUrl;
    private int versionCode;
    private String versionName;
    private String updateContent;
    private boolean forced;
    private boolean ignore;

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    /**
     * This stub has a setter for ignore but no isIgnore() getter, unlike the library's Update.
     * Only toString ever reads the flag.
     */
    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    @Override
    public String toString() {
        return "Update{versionCode=" + versionCode + ", versionName='" + versionName + "', updateUrl='"
                + updateUrl + "', forced=" + forced + ", ignore=" + ignore + ", updateContent='" + updateContent + "'}";
    }
}
