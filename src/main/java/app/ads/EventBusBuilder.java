/*
 * Collects EventBus2 settings through chained setters, starting from defaults set in the
 * constructor. When no poster or logger was set, getMainPoster and getLogger build Android ones if
 * a main Looper can be reached. build makes a new bus from the current settings.
 * installDefaultEventBus stores one as the process-wide default, and this may happen only once.
 */
package app.ads;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBusException;

/**
 * 事件总线构建类
 */
public class EventBusBuilder {
    /**
     * One cached thread pool shared by every builder, unless setExecutorService replaces it.
     */
    public static final ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();

    public boolean strictMethodVerification;
    public boolean ignoreGeneratedIndex;
    public boolean logSubscriberExceptions;
    public boolean logNoSubscriberMessages;
    public boolean sendSubscriberExceptionEvent;
    public boolean sendNoSubscriberEvent;
    public boolean throwSubscriberException;
    public boolean eventInheritance;
    public ExecutorService executorService = DEFAULT_EXECUTOR;
    public List<Class<?>> skipMethodVerificationClasses;
    public BusLogger logger;
    public ThreadHandler mainPoster;
    public List<SubscriberIndex> indexes;

    /**
     * Logging and sending of subscriber-exception and no-subscriber events start enabled, as does
     * event inheritance. The remaining flags start false and the lists start null.
     */
    public EventBusBuilder() {
        logSubscriberExceptions = true;
        logNoSubscriberMessages = true;
        sendSubscriberExceptionEvent = true;
        sendNoSubscriberEvent = true;
        eventInheritance = true;
    }
    public EventBusBuilder logNoSubscriberMessages(boolean logNoSubscriberMessages) {
        this.logNoSubscriberMessages = logNoSubscriberMessages;
        return this;
    }

    /**
     * 当事件没有找到对应的接收器就会回调的事件
     */
    public EventBusBuilder setSendNoSubscriberEvent(boolean sendNoSubscriberEvent) {
        this.sendNoSubscriberEvent = sendNoSubscriberEvent;
        return this;
    }

    /**
     * 日志输出
     */
    public EventBusBuilder setLogger(BusLogger logger) {
        this.logger = logger;
        return this;
    }
    public EventBusBuilder setLogSubscriberExceptions(boolean logSubscriberExceptions) {
        this.logSubscriberExceptions = logSubscriberExceptions;
        return this;
    }

    /**
     * 创建索引
     */
    public EventBusBuilder addIndex(SubscriberIndex index) {
        // The list is created on first use, so indexes stays null when no index was added.
        if (indexes == null) {
            indexes = new ArrayList<>();
        }
        indexes.add(index);
        return this;
    }

    public EventBusBuilder setStrictMethodVerification(boolean strictMethodVerification) {
        this.strictMethodVerification = strictMethodVerification;
        return this;
    }

    public EventBusBuilder setThrowSubscriberException(boolean throwSubscriberException) {
        this.throwSubscriberException = throwSubscriberException;
        return this;
    }

    public EventBusBuilder setExecutorService(ExecutorService executorService) {
        this.executorService = executorService;
        return this;
    }

    /**
     * 事件继承
     */
    public EventBusBuilder setEventInheritance(boolean eventInheritance) {
        this.eventInheritance = eventInheritance;
        return this;
    }

    /**
     * 忽略生成的索引
     */
    public EventBusBuilder setIgnoreGeneratedIndex(boolean ignoreGeneratedIndex) {
        this.ignoreGeneratedIndex = ignoreGeneratedIndex;
        return this;
    }

    /**
     * 是否发送错误事件
     */
    public EventBusBuilder setSendSubscriberExceptionEvent(boolean enabled) {
        sendSubscriberExceptionEvent = enabled;
        return this;
    }

    public EventBusBuilder addSkipMethodVerificationFor(Class<?> clazz) {
        // Created lazily like indexes, so it stays null until a class is added.
        if (skipMethodVerificationClasses == null) {
            skipMethodVerificationClasses = new ArrayList<>();
        }
        skipMethodVerificationClasses.add(clazz);
        return this;
    }

    /**
     * 线程处理
     */
    public ThreadHandler getMainPoster() {
        // An explicitly set poster wins. Otherwise each call creates a new LooperThreadChecker on
        // the main Looper if the Android logger reports it is available and a Looper exists, and
        // returns null if not.
        if (mainPoster != null) {
            return mainPoster;
        } else {
            return BusLogger.AndroidLogger.isAvailable() && getMainLooper() != null ? new ThreadHandler.LooperThreadChecker((Looper) getMainLooper()) : null;
        }
    }

    //日志输出
    public BusLogger getLogger() {
        if (logger != null) {
            return logger;
        } else {
            // An explicit logger wins. Otherwise the result is a new AndroidLogger tagged EventBus
            // when Android is usable, or a ConsoleLogger.
            return BusLogger.AndroidLogger.isAvailable() && getMainLooper() != null ? new BusLogger.AndroidLogger("EventBus") : new BusLogger.ConsoleLogger();
        }
    }

    /**
     * Any RuntimeException from getMainLooper becomes null, which the two getters above treat as
     * no Android main thread.
     */
    public Object getMainLooper() {
        try {
            return Looper.getMainLooper();
        } catch (RuntimeException e) {
            // 无法获取主线程 Looper 时返回 null
            return null;
        }
    }

    /**
     * 构建
     */
    public EventBus2 build() {
        // Each call creates a separate bus, so settings changed later affect only buses built
        // afterwards.
        return new EventBus2(this);
    }

    public EventBus2 installDefaultEventBus() {
        // Runs under the EventBus2 class lock. A second install throws EventBusException, so this
        // must run once, before the default is first used.
        synchronized (EventBus2.class) {
            if (EventBus2.defaultInstance != null) {
                throw new EventBusException("Default instance already exists." +
                        " It may be only set once before it's used the first time to ensure consistent behavior.");
            }
            EventBus2.defaultInstance = build();
            return EventBus2.defaultInstance;
        }
    }
}
