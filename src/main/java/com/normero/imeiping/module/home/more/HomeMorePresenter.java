/*
 * Adds no behaviour; all presenter logic comes from HomeMoreBasePresenter.
 */
package com.normero.imeiping.module.home.more;

public class HomeMorePresenter extends HomeMoreContract.HomeMoreBasePresenter {

}
