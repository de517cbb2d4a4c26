/*
 * Describes one EventBus subscriber class through reflection, so an index can list its handler
 * methods without scanning annotations. Subclasses implement the method list and call
 * buildSubscriberMethod or its two shortcuts for each handler. getSuperSubscriberInfo creates the
 * info object for a parent subscriber class when one is configured. shouldCheckSuperclass passes
 * on the flag given at construction.
 */
package app.ads;

import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.meta.SubscriberInfo;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseSubscriberInfo implements SubscriberInfo {
    public final Class subscriberClass;
    public final Class<? extends SubscriberInfo> subscriberInfoClass;
    public final boolean checkSuperclass;

    public BaseSubscriberInfo(Class subscriberClass, Class<? extends SubscriberInfo> subscriberInfoClass, boolean checkSuperclass) {
        this.subscriberClass = subscriberClass;
        this.subscriberInfoClass = subscriberInfoClass;
        this.checkSuperclass = checkSuperclass;
    }

    @Override
    public SubscriberInfo getSuperSubscriberInfo() {
        // A null info class means there is no parent info, and the chain ends here.
        if (this.subscriberInfoClass == null) {
            return null;
        }
        try {
            // A new instance is built on each call through the no-argument constructor. A missing
            // or inaccessible constructor is rethrown as an unchecked RuntimeException.
            return this.subscriberInfoClass.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e2) {
            throw new RuntimeException(e2);
        }
    }

    public SubscriberMethod buildSubscriberMethod(String methodName, Class<?> paramClass, ThreadMode mode, int priority, boolean sticky) {
        try {
            // getDeclaredMethod finds only methods declared on subscriberClass itself, including
            // non-public ones, never inherited ones. The parameter type must match exactly.
            Method method = this.subscriberClass.getDeclaredMethod(methodName, paramClass);
            return new SubscriberMethod(method, paramClass, mode, priority, sticky);
        } catch (NoSuchMethodException e) {
            throw new EventBusException("Could not find subscriber method in " + this.subscriberClass + ". Maybe a missing ProGuard rule?", e);
        }
    }

    @Override
    public Class getSubscriberClass() {
        return this.subscriberClass;
    }

    @Override
    public boolean shouldCheckSuperclass() {
        return this.checkSuperclass;
    }

    public SubscriberMethod postingMethod(String methodName, Class<?> paramClass) {
        // This shortcut and methodWithMode both fix priority at 0 and sticky at false.
        return buildSubscriberMethod(methodName, paramClass, ThreadMode.POSTING, 0, false);
    }

    public SubscriberMethod methodWithMode(String methodName, Class<?> paramClass, ThreadMode mode) {
        return buildSubscriberMethod(methodName, paramClass, mode, 0, false);
    }
}
