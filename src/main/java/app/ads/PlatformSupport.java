/*
 * Detects once, when the class loads, whether Android's Build class can be loaded, and keeps the
 * resulting PlatformSupport in a shared instance. That instance decides which call adapter
 * factories and converter factories are created and which callback executor is supplied. The
 * Android subclass returns an executor that posts work to the main thread. The base class returns
 * no executor at all.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public class PlatformSupport {
  /**
   * Set by findPlatform during class initialization. getDefault always returns this same object.
   */
  public static final PlatformSupport INSTANCE = findPlatform();

  public final boolean isAndroid;

  public PlatformSupport(boolean isAndroid) {
    this.isAndroid = isAndroid;
  }

  public static PlatformSupport findPlatform() {
    try {
      // Succeeds only when the Android framework classes can be loaded in this runtime.
      Class.forName("android.os.Build");
      return new AndroidPlatform();
    } catch (ClassNotFoundException ignored) {
    }
    return new PlatformSupport(true);
  }

  /**
   * On Android the platform factory is placed ahead of the executor factory, which gives the
   * two-element list that getAdapterCount reports. The other case gives one element.
   */
  public List<? extends CallAdapter.Factory> createCallAdapters(@Nullable Executor callbackExecutor) {
    ExecutorCallAdapter executorFactory = new ExecutorCallAdapter(callbackExecutor);
    return isAndroid
        ? Arrays.asList(new CallAdapter.Factory[]{PlatformCallAdapterFactory.INSTANCE, executorFactory})
        : Collections.singletonList(executorFactory);
  }

  public List<? extends Converter.Factory> createConverters() {
    return isAndroid ? Collections.singletonList(PlatformConverterFactory.INSTANCE) : Collections.emptyList();
  }

  @Nullable
  public Executor getCallbackExecutor() {
    return null;
  }

  public int getDefaultMethodSupport() {
    return isAndroid ? 1 : 0;
  }

  public int getAdapterCount() {
    return isAndroid ? 2 : 1;
  }

  public boolean isDefaultMethod(Method method) {
    return isAndroid && method.isDefault();
  }

  @Nullable
  public Object invokeDefaultMethod(
      Method method, Class<?> declaringClass, Object object, @Nullable Object... args)
      throws Throwable {
    // Reflectively opens Lookup's private (Class, int) constructor. The mode of -1 sets every
    // access bit, so unreflectSpecial will accept the declaring interface's default method. The
    // resulting handle is bound to the object and called with the arguments.
    Constructor<MethodHandles.Lookup> constructor =
        MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
    constructor.setAccessible(true);
    return constructor
        .newInstance(declaringClass, -1)
        .unreflectSpecial(method, declaringClass)
        .bindTo(object)
        .invokeWithArguments(args);
  }

  public static PlatformSupport getDefault() {
    return INSTANCE;
  }

  public static final class AndroidPlatform extends PlatformSupport {
    public AndroidPlatform() {
      super(true);
    }

    @Override
    public Executor getCallbackExecutor() {
      return new MainThreadExecutor();
    }

    public static class MainThreadExecutor implements Executor {
      /**
       * The handler is tied to the main looper. execute queues each runnable on the main thread
       * and never runs it inline on the calling thread.
       */
      public final Handler handler = new Handler(Looper.getMainLooper());

      @Override
      public void execute(Runnable r) {
        handler.post(r);
      }
    }
  }
}
