package com.normero.imeiping.module.getui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service Getui runs its push connection in (process ":pushservice"); the messages it gets
 * reach DemoIntentService.
 */
public class DemoPushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
