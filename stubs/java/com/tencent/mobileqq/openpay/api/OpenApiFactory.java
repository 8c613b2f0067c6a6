// Stand-in for com.tencent.mobileqq.openpay.api.OpenApiFactory (QQ wallet open SDK). Its IOpenApi
// cannot talk to mobile QQ: no API is supported and no order is sent, so nothing gets paid through
// it. handleIntent reads the answer that a callback intent carries in its extras.
package com.tencent.mobileqq.openpay.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mobileqq.openpay.data.pay.PayApi;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

public final class OpenApiFactory {

    private OpenApiFactory() {
    }

    public static IOpenApi getInstance(Context context, String appId) {
        return new OpenApi(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    private static final class OpenApi implements IOpenApi {
        private final Context context;

        OpenApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean isMobileQQInstalled() {
            try {
                context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean isMobileQQSupportApi(String apiName) {
            return false;
        }

        @Override
        public boolean execApi(PayApi api) {
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IOpenApiListener listener) {
            if (intent == null || listener == null) {
                return false;
            }
            PayResponse response = new PayResponse();
            if (!response.isIn(intent.getExtras())) {
                return false;
            }
            response.fromBundle(intent.getExtras());
            listener.onOpenResponse(response);
            return true;
        }
    }
}
