/*
 * Checks runtime permissions. check collects the permissions not yet granted and reports granted
 * at once when there are none. Otherwise it parks itself in the static PENDING map under a new
 * request id and starts TedPermissionActivity with the missing permissions. The activity later
 * calls onRequestResult with that id, which removes the entry and delivers granted or denied to
 * the listener. The listener and permissions must be set before check.
 */
package com.normero.lib.thirdutils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * Runtime permission check: reports granted at once when every permission is already held,
 * otherwise asks the user through {@link TedPermissionActivity} and reports what was denied.
 */
public class TedPermission {

    /**
     * Holds each waiting request, together with its context and listener, until the activity
     * reports back.
     */
    private static final SparseArray<TedPermission> PENDING = new SparseArray<>();
    private static int nextRequestId = 1;

    private final Context context;
    private PermissionListener listener;
    /**
     * If this stays empty, check finds nothing missing and reports granted at once.
     */
    private String[] permissions = new String[0];

    public TedPermission(Context context) {
        this.context = context;
    }

    public TedPermission setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public TedPermission setPermissions(String... permissions) {
        this.permissions = permissions == null ? new String[0] : permissions;
        return this;
    }

    public void check() {
        ArrayList<String> missing = new ArrayList<>();
        // Below Android M permissions are granted at install time, so missing stays empty there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            // An empty list makes deliver call onPermissionGranted.
            deliver(missing);
            return;
        }
        int requestId;
        synchronized (PENDING) {
            requestId = nextRequestId++;
            PENDING.put(requestId, this);
        }
        Intent intent = new Intent(context, TedPermissionActivity.class)
                .putExtra(TedPermissionActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]))
                .putExtra(TedPermissionActivity.EXTRA_REQUEST_ID, requestId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** called by TedPermissionActivity with the permissions the user refused */
    static void onRequestResult(int requestId, ArrayList<String> denied) {
        TedPermission request;
        synchronized (PENDING) {
            request = PENDING.get(requestId);
            // The entry is removed on the first result, so a second report for the same id finds
            // nothing and is ignored.
            PENDING.remove(requestId);
        }
        if (request != null) {
            request.deliver(denied);
        }
    }

    private void deliver(ArrayList<String> denied) {
        if (listener == null) {
            return;
        }
        // For example, a report of [] gives onPermissionGranted, and a report of [CAMERA] gives
        // onPermissionDenied with that list.
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied(denied);
        }
    }
}
