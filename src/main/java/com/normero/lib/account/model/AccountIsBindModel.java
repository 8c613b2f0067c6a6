package com.normero.lib.account.model;

import java.io.Serializable;

/**
 * Answer of common/common/isBind/{type}. No field of it is read here; it is passed through as it is.
 */
public class AccountIsBindModel implements Serializable {
}
