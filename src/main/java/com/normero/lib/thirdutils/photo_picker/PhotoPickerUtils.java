package com.normero.lib.thirdutils.photo_picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks photos through the system's picker ({@link PhotoPickerActivity}) and hands back the
 * earlier selection followed by the paths of the new pictures, at most maxCount in all.
 */
public class PhotoPickerUtils {

    public interface OnPhotoPickedListener {
        void onPhotoPicked(List<String> paths);
    }

    private static final SparseArray<Request> PENDING = new SparseArray<>();
    private static int nextRequestId = 1;

    private final Context context;

    private PhotoPickerUtils(Context context) {
        this.context = context;
    }

    public static PhotoPickerUtils getInstance(Context context) {
        return new PhotoPickerUtils(context);
    }

    /**
     * showCamera and previewEnabled are left to the system picker, which offers its own sources
     * and preview; showGif false leaves GIF files out.
     */
    public void onPhotoPicker(int maxCount, boolean showCamera, boolean showGif, boolean previewEnabled,
                              ArrayList<String> selected, OnPhotoPickedListener listener) {
        ArrayList<String> before = selected == null ? new ArrayList<String>() : new ArrayList<>(selected);
        int remaining = maxCount - before.size();
        if (remaining <= 0) {
            Toast.makeText(context, "最多只能选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        int requestId;
        synchronized (PENDING) {
            requestId = nextRequestId++;
            PENDING.put(requestId, new Request(before, listener));
        }
        Intent intent = new Intent(context, PhotoPickerActivity.class)
                .putExtra(PhotoPickerActivity.EXTRA_REQUEST_ID, requestId)
                .putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, remaining)
                .putExtra(PhotoPickerActivity.EXTRA_SHOW_GIF, showGif);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** called by PhotoPickerActivity; nothing is reported when the user picked nothing */
    static void onPicked(int requestId, List<String> paths) {
        Request request;
        synchronized (PENDING) {
            request = PENDING.get(requestId);
            PENDING.remove(requestId);
        }
        if (request == null || paths.isEmpty() || request.listener == null) {
            return;
        }
        ArrayList<String> all = new ArrayList<>(request.selected);
        all.addAll(paths);
        request.listener.onPhotoPicked(all);
    }

    private static class Request {
        final ArrayList<String> selected;
        final OnPhotoPickedListener listener;

        Request(ArrayList<String> selected, OnPhotoPickedListener listener) {
            this.selected = selected;
            this.listener = listener;
        }
    }
}
