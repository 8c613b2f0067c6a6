/*
 * An invisible page that opens the system permission prompt once for the permissions in its
 * intent. It collects the permissions not granted in the result and reports them to TedPermission
 * under the request id, then closes without animation. If the page finishes before any result
 * arrives, onDestroy reports every requested permission as denied. The reported flag makes sure
 * only one report is sent.
 */
package com.normero.lib.thirdutils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;

/**
 * Invisible page that shows the system's permission request for {@link TedPermission} and hands
 * the answer back.
 */
public class TedPermissionActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_REQUEST_ID = "request_id";
    private static final int REQUEST_CODE = 10;

    private int requestId;
    private boolean reported;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestId = getIntent().getIntExtra(EXTRA_REQUEST_ID, 0);
        // The prompt is requested only on first creation; after a recreation the earlier request's
        // result still arrives here.
        if (savedInstanceState == null) {
            String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
            ActivityCompat.requestPermissions(this, permissions == null ? new String[0] : permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission without a matching grant result counts as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // Android delivers empty arrays when the request was interrupted. That case sends no
        // report here and leaves the all-denied report to onDestroy.
        if (permissions.length > 0) {
            report(denied);
        }
        finish();
        // Zero animations make the invisible page close without any visible transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // closed without an answer: nothing was granted
        if (isFinishing() && !reported) {
            String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
            ArrayList<String> denied = new ArrayList<>();
            if (permissions != null) {
                for (String p : permissions) {
                    denied.add(p);
                }
            }
            report(denied);
        }
        super.onDestroy();
    }

    private void report(ArrayList<String> denied) {
        reported = true;
        TedPermission.onRequestResult(requestId, denied);
    }
}
