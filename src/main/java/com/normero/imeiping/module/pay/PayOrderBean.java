/*
 * Order returned by the create-order request. PayOrderFragment shows order_name and real_amount,
 * checks order_status, and pays by id.
 */
package com.normero.imeiping.module.pay;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class PayOrderBean implements IListBean {

    public Long id;

    public String order_name;

    public Double total_amount;

    public Double real_amount;

    //NO_PAY while unpaid

    public String order_status;

    /**
     * Kept separate from id; the pay button sends id, not orderNo, to the charge request.
     */
    public Long orderNo;

    public Long user_id;

    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D params, IApiConfig config) {
        return null;
    }

}
