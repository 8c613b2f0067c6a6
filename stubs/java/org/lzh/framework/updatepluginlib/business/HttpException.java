// Stand-in for org.lzh.framework.updatepluginlib.business.HttpException (UpdatePlugin library): an
// HTTP status outside 2xx met while fetching the update information.
package org.lzh.framework.updatepluginlib.business;

public class HttpException extends RuntimeException {

    private final int code;

    public HttpException(int code, String errorMsg) {
        super("HTTP " + code + ": " + errorMsg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
