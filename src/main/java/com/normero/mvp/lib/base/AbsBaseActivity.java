package com.normero.mvp.lib.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.common.eventbus.Subscribe;
import com.normero.mvp.lib.R;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.BaseEventModel;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.utils.TUtil;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

/**
 * Activity基类：内容布局来自@ActivityFragmentInject，通过泛型参数创建Presenter和Model，
 * 依次调用initPresenter()、initView(binding)、onCreateActivity(savedInstanceState)，并接收EventBus事件
 */
public abstract class AbsBaseActivity<T extends BasePresenter, E extends BaseModelCreate> extends SwipeBackActivity implements BaseView {
    protected T mPresenter;
    protected E mModel;
    protected Context mContext;
    private View mProgressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (!getClass().isAnnotationPresent(ActivityFragmentInject.class)) {
            throw new RuntimeException("Class must add annotations of ActivityFragmentInitParams.class");
        }
        int contentViewId = getClass().getAnnotation(ActivityFragmentInject.class).contentViewId();
        //绑定内容布局的DataBinding，普通布局时binding为空
        ViewDataBinding binding = DataBindingUtil.setContentView(this, contentViewId);
        ViewGroup content = findViewById(android.R.id.content);
        if (binding == null && (content == null || content.getChildCount() == 0)) {
            setContentView(contentViewId);
        }

        //通过泛型参数创建Presenter和Model
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        initPresenter();
        initView(binding);
        onCreateActivity(savedInstanceState);
        if (mPresenter != null) mPresenter.onCreate(savedInstanceState);
        EventBus.getInstance().register(this);
    }

    public abstract void initPresenter();

    public abstract void initView(ViewDataBinding binding);

    public void onCreateActivity(Bundle savedInstanceState) {
    }

    @Subscribe
    public void onEventBus(BaseEventModel event) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mPresenter != null) mPresenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPresenter != null) mPresenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPresenter != null) mPresenter.onStop();
    }

    @Override
    protected void onDestroy() {
        EventBus.getInstance().unregister(this);
        if (mPresenter != null) mPresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * 直接关闭页面
     */
    public void forceFinish() {
        finish();
    }

    @Override
    public void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 等待进度盖在内容之上，第一次显示时加入
     */
    @Override
    public void showWaitProgress() {
        if (mProgressLayout == null) {
            ViewGroup content = findViewById(android.R.id.content);
            if (content == null) return;
            View overlay = LayoutInflater.from(this).inflate(R.layout.base_layout, content, false);
            ViewGroup progressLayout = overlay.findViewById(R.id.mProgressLayout);
            if (getDefaultWaitProgress() > 0) {
                progressLayout.removeAllViews();
                progressLayout.addView(LayoutInflater.from(this).inflate(getDefaultWaitProgress(), progressLayout, false));
            }
            content.addView(overlay);
            mProgressLayout = progressLayout;
        }
        mProgressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWaitProgress() {
        if (mProgressLayout != null) mProgressLayout.setVisibility(View.GONE);
    }

    @Override
    public int getDefaultWaitProgress() {
        return 0;
    }
}
