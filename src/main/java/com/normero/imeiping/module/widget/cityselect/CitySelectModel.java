/*
 * Model for the city picker: AddressModel's fields, marked as the contract's model.
 */
package com.normero.imeiping.module.widget.cityselect;

import com.normero.imeiping.module.widget.cityselect.model.AddressModel;

public class CitySelectModel extends AddressModel implements CitySelectContract.IModleCreate {
}
