// Stand-in for org.lzh.framework.updatepluginlib.UpdateConfig (UpdatePlugin library): the app-wide
// settings every UpdateBuilder check uses (where to ask, how to fetch, how to parse).
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.business.UpdateWorker;
import org.lzh.framework.updatepluginlib.model.UpdateParser;

public class UpdateConfig {

    private static final UpdateConfig CONFIG = new UpdateConfig();

    private String url;
    private UpdateParser jsonParser;
    private UpdateWorker checkWorker;

    private UpdateConfig() {
    }

    public static UpdateConfig getConfig() {
        // Set up as early as the app first names the config, so the activity on screen is known
        // when a check later shows its dialog.
        ForegroundActivity.track();
        return CONFIG;
    }

    public UpdateConfig url(String url) {
        this.url = url;
        return this;
    }

    public UpdateConfig jsonParser(UpdateParser jsonParser) {
        this.jsonParser = jsonParser;
        return this;
    }

    public UpdateConfig checkWorker(UpdateWorker checkWorker) {
        this.checkWorker = checkWorker;
        return this;
    }

    String getUrl() {
        return url;
    }

    UpdateParser getJsonParser() {
        return jsonParser;
    }

    UpdateWorker getCheckWorker() {
        return checkWorker;
    }
}
