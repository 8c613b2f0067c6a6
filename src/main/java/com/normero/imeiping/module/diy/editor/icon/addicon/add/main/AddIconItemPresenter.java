/*
 * Owns the set of icons marked selected, which the list view holders read directly when binding
 * rows. It also loads page 1 of ten hot search keys with collection_type MANUAL. Selection changes
 * first notify the view and then update the set, and neither happens while no view is attached.
 */
package com.normero.imeiping.module.diy.editor.icon.addicon.add.main;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.home.search.vh.HotKeyBean;
import com.google.common.collect.Maps;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class AddIconItemPresenter extends AddIconItemContract.BaseAddIconItemPresenter{

    /**
     * Set membership relies on DetailBean's equals and hashCode, while the view holders decide
     * whether a row is marked by comparing ids as strings.
     */
    public HashSet<DetailBean> selectedIcons = new HashSet<>();

    public void selectIcon(DetailBean bean){
        if (null!=mView){
            mView.onIconSelected(bean);
            selectedIcons.add(bean);
        }
    }
    public void deselectIcon(DetailBean bean){
        if (null!=mView){
            mView.onIconDeselected(bean);
            selectedIcons.remove(bean);
        }
    }

    public void loadHotKeyList(Consumer<ArrayList<HotKeyBean>> consumer){

        final HashMap params = Maps.newHashMap();
        params.put("collection_type","MANUAL");
        params.put("size",String.valueOf(10));
        params.put("page",String.valueOf(1));
        // The subscription is kept in mRxManage. The progress shown on subscribe is hidden on both
        // success and error. On success the consumer runs before the progress is hidden, and a
        // null consumer skips delivery.
        mRxManage.add(mModel.getHotKeyList(params)
                .doOnSubscribe(disposable -> {
                    if(mView != null) {
                        mView.showWaitProgress();
                    }
                })
                .subscribe(us -> {
                    if(consumer != null){
                        consumer.accept(us);
                    }

                    if(mView != null) {
                        mView.hideWaitProgress();
                    }
                }, throwable -> {
                    if(mView != null) {
                        mView.hideWaitProgress();
                    }
                    throwable.printStackTrace();
                }));
    }


}
