/*
 * Concrete presenter for both DIY fragments; it adds nothing to its base.
 */
package com.normero.imeiping.module.diy.main.item;

public class DiyItemPresenter extends DiyItemContract.DiyItemBasePresenter {

}
