package com.normero.lib.account;

/**
 * Purpose of a verification code; {@link #type} is sent as the query parameter "type".
 */
public enum AccountVerificationType {
    REGISTER("register");

    public final String type;

    AccountVerificationType(String type) {
        this.type = type;
    }
}
