// Stand-in for AndroidEventBus: register() finds the @Subscriber methods; post() hands an event, on the main
// looper (ThreadMode.MAIN), to each registered method whose tag matches and whose parameter type takes it.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final EventBus DEFAULT = new EventBus();

    private final List<Object[]> subscriptions = new ArrayList<>(); // {subscriber, method}

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscriber.class) && method.getParameterTypes().length == 1) {
                subscriptions.add(new Object[]{subscriber, method});
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscriptions.removeIf(s -> s[0] == subscriber);
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public synchronized void post(Object event, String tag) {
        for (Object[] s : new ArrayList<>(subscriptions)) {
            Method method = (Method) s[1];
            if (method.getAnnotation(Subscriber.class).tag().equals(tag) && method.getParameterTypes()[0].isInstance(event)) {
                Runnable delivery = () -> {
                    try {
                        method.invoke(s[0], event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                };
                // mode() is never read, so every delivery goes to the main looper, unlike
                // AndroidEventBus, whose POST mode runs on the posting thread and whose ASYNC mode
                // runs off it.
                if (Looper.myLooper() == Looper.getMainLooper()) delivery.run();
                else new Handler(Looper.getMainLooper()).post(delivery);
            }
        }
    }
}
