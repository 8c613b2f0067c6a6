package com.normero.lib.thirdutils.upload_file;

import io.reactivex.Observable;
import retrofit2.http.GET;

public interface TokenService {

    @GET("common/upload/token")
    Observable<TokenModel> getToken();
}
