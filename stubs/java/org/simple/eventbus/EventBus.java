/*
 * Stand-in for AndroidEventBus's org.simple.eventbus.EventBus: subscribers are the @Subscriber
 * methods of registered objects; an event reaches each method with an equal tag whose parameter
 * type (primitives boxed) accepts it, on the main thread in posting order. A subscriber's
 * exception is logged, not passed to the poster. Nothing is sticky: registerSticky is register.
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class EventBus {

    private static final String TAG = "EventBus";

    private static EventBus sDefault;

    private final List<Subscription> subscriptions = new ArrayList<Subscription>();

    public static synchronized EventBus getDefault() {
        if (sDefault == null) {
            sDefault = new EventBus();
        }
        return sDefault;
    }

    public void register(Object subscriber) {
        synchronized (subscriptions) {
            for (Subscription s : subscriptions) {
                if (s.subscriber == subscriber) {
                    return;
                }
            }
            // Overridden methods are taken once, from the most derived class.
            Set<String> seen = new HashSet<String>();
            for (Class<?> c = subscriber.getClass(); c != null && !isSystemClass(c.getName()); c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    Subscriber annotation = method.getAnnotation(Subscriber.class);
                    Class<?>[] params = method.getParameterTypes();
                    if (annotation == null || params.length != 1) {
                        continue;
                    }
                    if (!seen.add(method.getName() + "(" + params[0].getName() + ")")) {
                        continue;
                    }
                    method.setAccessible(true);
                    subscriptions.add(new Subscription(subscriber, method, annotation.tag(), box(params[0])));
                }
            }
        }
    }

    /**
     * The app never posts sticky events, so there is nothing to replay.
     */
    public void registerSticky(Object subscriber) {
        register(subscriber);
    }

    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            Iterator<Subscription> it = subscriptions.iterator();
            while (it.hasNext()) {
                if (it.next().subscriber == subscriber) {
                    it.remove();
                }
            }
        }
    }

    public void post(final Object event, String tag) {
        final List<Subscription> matched = new ArrayList<Subscription>();
        synchronized (subscriptions) {
            for (Subscription s : subscriptions) {
                if (s.tag.equals(tag) && s.paramType.isInstance(event)) {
                    matched.add(s);
                }
            }
        }
        if (matched.isEmpty()) {
            return;
        }
        // Every delivery is queued on the main looper, whatever thread the poster is on, because
        // this stub's Subscriber has no thread mode. AndroidEventBus's @Subscriber takes a mode,
        // main thread by default, that can also deliver on the posting thread or on a background
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Subscription s : matched) {
                    // A subscriber unregistered since the post no longer gets the event.
                    synchronized (subscriptions) {
                        if (!subscriptions.contains(s)) {
                            continue;
                        }
                    }
                    try {
                        s.method.invoke(s.subscriber, event);
                    } catch (InvocationTargetException e) {
                        Log.e(TAG, "subscriber " + s.method + " failed on tag " + s.tag, e.getCause());
                    } catch (IllegalAccessException e) {
                        Log.e(TAG, "subscriber " + s.method + " not accessible", e);
                    }
                }
            }
        });
    }

    private static boolean isSystemClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        }
        return Character.class;
    }

    private static class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;
        final Class<?> paramType;

        Subscription(Object subscriber, Method method, String tag, Class<?> paramType) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
            this.paramType = paramType;
        }
    }
}
