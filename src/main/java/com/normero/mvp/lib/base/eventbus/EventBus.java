/*
 * Wraps one shared Guava AsyncEventBus whose executor delivers every event to subscribers on
 * Android's main thread: a task runs at once when posted from the main looper, otherwise it is
 * queued to a main-looper Handler. Subscribers register and unregister; null events are dropped,
 * and unregistering an unregistered subscriber is ignored.
 */
package com.normero.mvp.lib.base.eventbus;

import android.os.Handler;
import android.os.Looper;

import com.google.common.eventbus.AsyncEventBus;

/**
 * 事件总线：订阅者用@Subscribe标注的onEventBus(事件)在主线程收到事件
 */
public class EventBus {
    private static volatile EventBus instance;
    private final com.google.common.eventbus.EventBus bus;

    private EventBus() {
        final Handler handler = new Handler(Looper.getMainLooper());
        bus = new AsyncEventBus(command -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.run();
            } else {
                handler.post(command);
            }
        });
    }

    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                // The second null check, under the lock, stops two threads from each building an
                // instance.
                if (instance == null) instance = new EventBus();
            }
        }
        return instance;
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        try {
            bus.unregister(subscriber);
        } catch (IllegalArgumentException e) {
            //未注册过
        }
    }

    public void postEvent(BaseEventModel event) {
        if (event != null) bus.post(event);
    }
}
