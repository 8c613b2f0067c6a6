package com.normero.lib.thirdutils.upload_file;

import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.api.IApiConfig;

import java.io.Serializable;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * An upload token and the address to upload to (common/upload/token).
 */
public class TokenModel implements Serializable {
    public String token;
    public String upload_url;

    public Observable<TokenModel> getToken(IApiConfig config) {
        return new Api<>(TokenService.class, config).getApiService().getToken()
                .subscribeOn(Schedulers.io());
    }
}
