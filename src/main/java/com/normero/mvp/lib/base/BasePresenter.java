package com.normero.mvp.lib.base;

import android.content.Context;
import android.os.Bundle;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.rx.RxManage;
import com.normero.mvp.lib.base.rx.lifecycle.bind.ActivityLifecycleTypes;
import com.normero.mvp.lib.base.rx.lifecycle.core.LifecycleTransformer;
import com.normero.mvp.lib.base.rx.lifecycle.core.RxLifecycle;

import io.reactivex.subjects.PublishSubject;

/**
 * Presenter基类：持有Model、View和订阅管理，跟随页面生命周期
 */
public abstract class BasePresenter<M, V> {
    public Context context;
    public M mModel;
    public V mView;
    public RxManage mRxManage = new RxManage();
    protected IApiConfig mApiConfig;

    private final PublishSubject<ActivityLifecycleTypes> lifecycleSubject = PublishSubject.create();

    public void setVM(Context context, V v, M m) {
        this.context = context;
        this.mView = v;
        this.mModel = m;
    }

    public void setApiConfig(IApiConfig apiConfig) {
        this.mApiConfig = apiConfig;
    }

    public void onCreate(Bundle savedInstanceState) {
        lifecycleSubject.onNext(ActivityLifecycleTypes.CREATE);
    }

    public void onStart() {
        lifecycleSubject.onNext(ActivityLifecycleTypes.START);
    }

    public void onResume() {
        lifecycleSubject.onNext(ActivityLifecycleTypes.RESUME);
    }

    public void onPause() {
        lifecycleSubject.onNext(ActivityLifecycleTypes.PAUSE);
    }

    public void onStop() {
        lifecycleSubject.onNext(ActivityLifecycleTypes.STOP);
    }

    /**
     * 页面销毁：结束绑定到DESTROY的请求，取消全部订阅
     */
    public void onDestroy() {
        lifecycleSubject.onNext(ActivityLifecycleTypes.DESTROY);
        mRxManage.clear();
    }

    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityLifecycleTypes event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }
}
