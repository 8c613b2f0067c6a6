package com.normero.lib.account.model;

import java.io.Serializable;

/**
 * Body of common/common/buildDirectUser. No field of it is read here; it is passed through as it is.
 */
public class AccountBindOurAppModel implements Serializable {
}
