/*
 * Binds the pay screen's MVP pieces. Model inherits every PayApiService call, so PayOrderModule
 * serves them directly. The view receives the order, the payment outcome and messages, and
 * PayOrderPresenterImpl extends the abstract presenter.
 */
package com.normero.imeiping.module.pay;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface PayOrderContract {

    interface Model extends PayApiService, BaseModelCreate {}

    interface PayOrderView extends BaseView {
        void showOrder(PayOrderBean bean);
        void onPayFinished(boolean success, int payType);
        @Override
        void showMsg(String msg);
    }

    abstract class PayOrderPresenter extends BasePresenter<Model, PayOrderView> {}
}
