// Stand-in for the UpdatePlugin library's parser (org.lzh.framework.updatepluginlib): turns the
// fetched text into an Update.
package org.lzh.framework.updatepluginlib.model;

public interface UpdateParser {
    Update parse(String response) throws Exception;
}
