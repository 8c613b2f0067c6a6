/*
 * Wraps a subclass's content layout inside a shared base layout that also holds a hidden progress
 * overlay, and relays every lifecycle callback both to an RxJava BehaviorSubject and, where one
 * exists, to the presenter. Calls run in this order: onAttach stores the context, onCreate emits
 * CREATE, builds the presenter and model from the class's generic arguments and then calls
 * initPresenter, onCreateView inflates both layouts and hands the content binding to initView, and
 * onViewCreated starts the presenter. The subject holds the latest lifecycle event, which the Rx
 * binding methods use to end streams.
 */
package com.normero.mvp.lib.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.normero.mvp.lib.R;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.rx.lifecycle.bind.FragmentLifecycleTypes;
import com.normero.mvp.lib.base.rx.lifecycle.bind.RxLifecycleAndroid;
import com.normero.mvp.lib.base.rx.lifecycle.core.LifecycleProvider;
import com.normero.mvp.lib.base.rx.lifecycle.core.LifecycleTransformer;
import com.normero.mvp.lib.base.rx.lifecycle.core.RxLifecycle;
import com.normero.mvp.lib.databinding.BaseLayoutBinding;
import com.normero.mvp.lib.utils.TUtil;
import com.normero.mvp.lib.utils.ViewUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public abstract class BaseFragment<T extends BasePresenter, E extends BaseModelCreate> extends SwipeBackFragment implements BaseView, LifecycleProvider<FragmentLifecycleTypes>{
    /**
     * Kept across view recreation: onCreateView inflates it only while null, and onDestroyView
     * detaches it so the next onCreateView can add it again.
     */
    protected View fragmentRootView;//真实的Fragment-View
    protected T mPresenter;
    protected E mModel;
    protected Context mContext;

    private View mRootView;                     //根View
    private BaseLayoutBinding mViewBinding;
    protected int mContentViewId;               //真实的Fragment的ID标识

    /**
     * BehaviorSubject replays the most recent event, so a stream bound late still sees the current
     * lifecycle state.
     */
    private final BehaviorSubject<FragmentLifecycleTypes> lifecycleSubject = BehaviorSubject.create();


    @Override
    @NonNull
    @CheckResult
    public final Observable<FragmentLifecycleTypes> lifecycle() {
        // hide() exposes a plain Observable, so callers cannot push events into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentLifecycleTypes event) {
        // Streams composed with this end once the given event is emitted.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    /**
     * 获取Fragment的内容ID
     */
    protected int getContentViewID() {
        //判断是否存在注解
        if (!getClass().isAnnotationPresent(ActivityFragmentInject.class)) {
            // Reached only when fragmentRootView is null, so a subclass without
            // @ActivityFragmentInject fails on its first onCreateView.
            throw new RuntimeException("Class must add annotations of ActivityFragmentInitParams.class");
        }

        return getClass().getAnnotation(ActivityFragmentInject.class).contentViewId();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentLifecycleTypes.CREATE_VIEW);
        // The presenter's onCreate runs once the view exists, not in the fragment's own onCreate.
        if(mPresenter!=null)mPresenter.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentLifecycleTypes.ATTACH);
        // showMsg uses this context for its Toast.
        mContext=context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //最外层的View,让SwipeBackFragment接管
        mRootView = inflater.inflate(R.layout.base_layout, container, false);
        // This binding supplies mProgressLayout and mBaseLayout for the steps below.
        mViewBinding = DataBindingUtil.bind(mRootView);
        // getDefaultWaitProgress returns a layout id: 0, the default, keeps the progress view from
        // base_layout, and any positive id replaces it.
        if(getDefaultWaitProgress()>0){
            mViewBinding.mProgressLayout.removeAllViews();
            View progressView = inflater.inflate(getDefaultWaitProgress(), null, false);
            mViewBinding.mProgressLayout.addView(progressView);
        }
        mViewBinding.mProgressLayout.setVisibility(View.GONE);//隐藏进度
        if(fragmentRootView==null){
            //加载子类注解中声明的内容布局
            mContentViewId = getContentViewID();
            // Inflated with no parent, so it is not attached to the container here.
            fragmentRootView = inflater.inflate(mContentViewId, null, false);
        }
        //将新的View加入到View中
        mViewBinding.mBaseLayout.addView(fragmentRootView);

        //绑定内容布局的DataBinding
        initView(DataBindingUtil.bind(fragmentRootView));
        // Returns the outer view wrapped for swipe-back, so the gesture acts on the whole frame,
        // progress overlay included.
        return attachToSwipeBack(mRootView);
    }

    /**
     * 注意事项：
     * 父类called的执行顺序在子类之上执行 ：所以initPresenter()在了父类方法后面
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //rxlifecycle
        lifecycleSubject.onNext(FragmentLifecycleTypes.CREATE);

        //通过泛型参数创建Presenter和Model
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);

        //初始化Presenter
        initPresenter();
    }

    /**
     * Called after mPresenter and mModel are set, so a subclass can wire them together here.
     */
    protected abstract void initPresenter();//初始化Presenter（子类一定要实现的方法）

    @Override
    public void onStart() {
        super.onStart();
        //rxlifecycle
        lifecycleSubject.onNext(FragmentLifecycleTypes.START);

        if(mPresenter!=null)mPresenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        //rxlifecycle
        lifecycleSubject.onNext(FragmentLifecycleTypes.RESUME);
        if(mPresenter!=null)mPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //rxlifecycle
        lifecycleSubject.onNext(FragmentLifecycleTypes.PAUSE);
        if(mPresenter!=null)mPresenter.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        //rxlifecycle
        lifecycleSubject.onNext(FragmentLifecycleTypes.STOP);
        if(mPresenter!=null)mPresenter.onStop();
    }

    @Override
    public void onDestroyView() {
        ViewUtil.unbindDrawables(mRootView);
        super.onDestroyView();
        //rxlifecycle
        lifecycleSubject.onNext(FragmentLifecycleTypes.DESTROY_VIEW);
        // The presenter is destroyed with the view, not in the fragment's onDestroy.
        if(mPresenter!=null)mPresenter.onDestroy();
        //fragment重复嵌套移除父类
        ViewGroup parent = (ViewGroup) fragmentRootView.getParent();
        if (parent != null) {
            parent.removeView(fragmentRootView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //rxlifecycle
        lifecycleSubject.onNext(FragmentLifecycleTypes.DESTROY);
    }

    @Override
    public void onDetach() {
        //rxlifecycle
        lifecycleSubject.onNext(FragmentLifecycleTypes.DETACH);

        super.onDetach();
    }

    @Override
    public void pop() {
        // While the activity is alive, back navigation goes through the activity; otherwise the
        // fragment stack is popped directly.
        if (_mActivity != null && !_mActivity.isFinishing()) {
            _mActivity.onBackPressed();
        }else{
            super.pop();
        }
    }

    protected abstract void initView(ViewDataBinding mContentBinding);

    @Override
    public void showMsg(String msg){
        // Null or empty messages show nothing.
        if(!TextUtils.isEmpty(msg)){
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showWaitProgress() {
        // Null-checked because presenters may call this before onCreateView or after the view is
        // gone.
        if(mViewBinding!=null&&mViewBinding.mProgressLayout!=null){
            mViewBinding.mProgressLayout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void hideWaitProgress() {
        if(mViewBinding!=null&&mViewBinding.mProgressLayout!=null){
            mViewBinding.mProgressLayout.setVisibility(View.GONE);
        }
    }
    @Override
    public int getDefaultWaitProgress(){
        // Subclasses return a layout id here to swap in their own progress view.
        return 0;
    }
}
