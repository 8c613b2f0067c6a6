// Stand-in for org.lzh.framework.updatepluginlib.business.UpdateWorker (UpdatePlugin library): the
// app's request that fetches the raw update information.
package org.lzh.framework.updatepluginlib.business;

import org.lzh.framework.updatepluginlib.model.CheckEntity;

public abstract class UpdateWorker {

    /** Fetches the raw update information from entity's url; runs off the main thread. */
    protected abstract String check(CheckEntity entity) throws Exception;

    /** Runs check(); called by UpdateBuilder from its worker thread. */
    public final String request(CheckEntity entity) throws Exception {
        return check(entity);
    }
}
