/*
 * Concrete related-icons presenter with no members of its own, so its behaviour comes from
 * BasePresenter through ReleatedContract.
 */
package com.normero.imeiping.module.icon.detail.releated;

public class ReleatedPresenterImpl extends ReleatedContract.ReleatedPresenter {
}
