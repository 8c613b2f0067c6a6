/*
 * Presenter for the search result tabs; it adds nothing beyond the base.
 */
package com.normero.imeiping.module.home.search.item;

public class SearchItemPresenter extends SearchItemContract.Presenter {

    public SearchItemPresenter() {
    }
}
