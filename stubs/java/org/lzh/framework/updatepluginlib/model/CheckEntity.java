// Stand-in for org.lzh.framework.updatepluginlib.model.CheckEntity (UpdatePlugin library): what the
// UpdateWorker is asked to fetch.
package org.lzh.framework.updatepluginlib.model;

public class CheckEntity {

    private final String url;

    public CheckEntity(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
