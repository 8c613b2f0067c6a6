/*
 * Runs several Single sources at once and merges their results.
 */
package com.normero.mvp.lib.utils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RxUtils {
    /**
     * 每个Single在各自的io线程上执行，结果合并为一个Observable
     */
    public static <T> Observable<Object> RxMutilThreadMerge(List<Single<T>> singles) {
        List<Observable<Object>> list = new ArrayList<>();
        if (singles != null) {
            for (Single<T> single : singles) {
                // Each subscribeOn gives a Single its own io worker, so results arrive in
                // completion order; a null list or entry adds nothing, and the first error ends
                // the merged stream.
                if (single != null) list.add(single.subscribeOn(Schedulers.io()).toObservable().cast(Object.class));
            }
        }
        return Observable.merge(list);
    }
}
