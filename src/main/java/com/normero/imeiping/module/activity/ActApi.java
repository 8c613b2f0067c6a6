package com.normero.imeiping.module.activity;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ActApi {

    /**
     * The images of one activity: activity_type is its id, queryModel "ACTIVITY".
     */
    @POST("/meiping/image/search")
    Observable<ArrayList<ActivityBean>> getActivityImages(@Body HashMap map);
}
