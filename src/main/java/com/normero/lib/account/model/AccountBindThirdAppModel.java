package com.normero.lib.account.model;

import java.io.Serializable;

/**
 * Body of common/login_ex/bindUser. No field of it is read here; it is passed through as it is.
 */
public class AccountBindThirdAppModel implements Serializable {
}
