/*
 * Response envelope Gson fills from the address asset: message, status, server time and the Result
 * payload.
 */
package com.normero.imeiping.module.widget.cityselect.model;

import java.io.Serializable;

public class AddressModel implements Serializable {
    public String Msg;
    public int Status;
    public String ServerTime;
    public AddressDtailsEntity Result;
}
