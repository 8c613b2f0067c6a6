// Stand-in for org.lzh.framework.updatepluginlib.strategy.UpdateStrategy (UpdatePlugin library): the
// app's choices for a found update.
package org.lzh.framework.updatepluginlib.strategy;

import org.lzh.framework.updatepluginlib.model.Update;

public interface UpdateStrategy {
    boolean isShowUpdateDialog(Update update);

    boolean isShowDownloadDialog();

    boolean isAutoInstall();
}
