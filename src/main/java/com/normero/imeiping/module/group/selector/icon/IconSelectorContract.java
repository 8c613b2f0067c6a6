/*
 * Ties the MVP pieces of the icon selector together. The view shows and refreshes icon lists and
 * messages. The presenter base binds Model to IconSelectorView. Model takes IconSelectorApi's
 * request signature, so IconSelectorModule implements both.
 */
package com.normero.imeiping.module.group.selector.icon;

import com.normero.imeiping.module.group.selector.icon.vh.IconSelectorBean;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

import java.util.List;

public interface IconSelectorContract {

    interface IconSelectorView extends BaseView{

        void notifyDataChanged();
        void showIcons(List<IconSelectorBean> list);
        @Override
        void showMsg(String msg);
    }

    abstract class IconSelectorBasePresenter extends BasePresenter<IconSelectorContract.Model, IconSelectorView>{
    }

    interface Model extends IconSelectorApi, BaseModelCreate{
    }
}
