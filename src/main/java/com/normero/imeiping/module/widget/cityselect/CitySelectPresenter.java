/*
 * Presenter for the city picker with no behavior beyond the contract's base presenter.
 */
package com.normero.imeiping.module.widget.cityselect;

public class CitySelectPresenter extends CitySelectContract.CitySelectPresenterBase {
}
