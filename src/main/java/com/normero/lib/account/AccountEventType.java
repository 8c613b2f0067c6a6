package com.normero.lib.account;

/**
 * What an account request ended with; AccountContract.View.onCallback receives it first.
 */
public enum AccountEventType {
    LOGINSUCCESS,
    LOGINFAIL,
    LOGINSUCCESSBYTHIRD,
    LOGINFAILBYTHIRD,
    LOGINNOBINDBYTHIRD,
    BINDTHIRDSUCCESS,
    BINDTHIRDFAIL,
    CHANGEPWDSUCCESS,
    CHANGEPWDFAIL,
    VERIFICATIONSUCCESS,
    VERIFICATIONFAIL
}
