// Stand-in for com.igexin.sdk.PushManager (Getui push SDK): there is no push server here, so it
// keeps in memory what the app set up (push service, message service, bound aliases, receipts sent)
// and answers whether each request would be accepted.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends Service> pushService;
    private Class<? extends GTIntentService> intentService;
    private final Set<String> aliases = new LinkedHashSet<>();
    private final List<String> feedback = new ArrayList<>();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context, Class<? extends Service> pushService) {
        this.pushService = pushService;
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> intentService) {
        this.intentService = intentService;
    }

    /** Binds the alias to this device; false for an empty alias. */
    public synchronized boolean bindAlias(Context context, String alias) {
        if (alias == null || alias.isEmpty()) {
            return false;
        }
        aliases.add(alias);
        return true;
    }

    /** Unbinds the alias; false when it was not bound. */
    public synchronized boolean unBindAlias(Context context, String alias, boolean isSelf) {
        return aliases.remove(alias);
    }

    /** Records a receipt for a received message; custom action ids lie in 90001..90999. */
    public synchronized boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        if (taskId == null || messageId == null || actionId < 90001 || actionId > 90999) {
            return false;
        }
        feedback.add(taskId + "/" + messageId + "/" + actionId);
        return true;
    }
}
