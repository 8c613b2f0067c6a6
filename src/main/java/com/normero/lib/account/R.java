package com.normero.lib.account;

public final class R {
    public static final class drawable {
        public static final int logo = 2131165450;
    }

    public static final class string {
        public static final int lib_login_account_type = 2131624054;

        public static final int lib_login_app_name = 2131624055;
    }

    public static final class xml {
        public static final int account_preferences = 2131820545;

        public static final int authenticator = 2131820546;
    }
}
