package com.normero.imeiping.module.activity;

import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

/**
 * The activity page's presenter: its list pages through ActivityBean, its view holders reach the
 * page through it.
 */
public class ActPresenter extends BasePresenter<ActModule, BaseView> {
}
