/*
 * Concrete presenter for the composition screen; adds nothing to its base.
 */
package com.normero.imeiping.module.icon.detail.compose;

public class ComposePresenter extends ComposeContract.ComposePresenterBase {
}
