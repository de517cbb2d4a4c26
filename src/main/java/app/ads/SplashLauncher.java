/*
 * Shows a splash activity when the app returns to the foreground, by counting activity starts and
 * stops through Application lifecycle callbacks. When no activity is counted as started and
 * AppDaoKt.isMember() is false, onActivityStarted launches the splash through ScreensListener. It
 * does so either on the first start after registration or after a background timer has run out.
 * When a stop brings the count to zero, a SplashTimer starts, and its finish sets timerFinished.
 * Any activity start cancels that timer and clears both flags. An optional ScreenReceiver forwards
 * screen-on, screen-off and unlock broadcasts to the listener.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.mb.whalewidget.dao.AppDaoKt;

public class SplashLauncher {

    public static final String TAG = "kb0";
    public Class<?> splashClass;
    public ScreensListener listener;
    public ScreenReceiver screenReceiver;
    public int activityCount;//activity启动的数量
    public int configChangingCount;//activity重启configChanging的数量
    public boolean splashEnabled = true;//标识是否允许启动闪屏页，有Activity启动后设为false
    public boolean timerFinished = false;//用于标识Timer是否已经完成计时
    /**
     * Replaced each time the app goes to the background; later starts cancel only the latest
     * instance.
     */
    public SplashTimer timer;

    /**
     * Uses a default ScreensListener and swallows any Throwable from registration, whereas
     * launchWithListener lets such errors propagate.
     */
    public static void	launch(Application application ,   final Class<?> splashClass, long timerMinute) {
        new SplashLauncher().startSplash(application, splashClass, timerMinute);
    }

    public static void	launchWithListener(Application application, final Class<?> splashClass, long timerMinute, ScreensListener listener) {
        new SplashLauncher().registerLifecycle(application, splashClass, timerMinute, listener);
    }




    public final void startSplash(Application application,final Class<?> splashClass, long timerMinute) {
        try {
            registerLifecycle(application, splashClass,timerMinute, new ScreensListener());
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    public final void registerLifecycle(Application application,final Class<?> splashClass,  long timerMinute, ScreensListener simpleScreensListener){
        this.splashClass=splashClass;
        // A null listener is replaced with a default one, so broadcast dispatch has a listener
        // once registration has run.
        listener = simpleScreensListener==null?new ScreensListener():simpleScreensListener;
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The first branch relies on splashEnabled, which is true only until the first
                // start. The second relies on timerFinished, which is set only by a timer that ran
                // to the end.
                if((getActivityCount()<=0&&isSplashEnabled()&&!AppDaoKt.isMember())//无活动的Activity且允许闪屏
                        ||(getActivityCount()<=0&&isTimerFinished()&&!AppDaoKt.isMember()))//无活动的Activity且后台计时完成
                {
                    ScreensListener.launchSplash(activity,splashClass);
                }

                // A configuration-change stop takes configChangingCount from 0 to -1 and leaves
                // activityCount alone. The recreated activity's start sees -1 and returns the
                // count to 0 instead of incrementing activityCount. A rotation therefore keeps
                // activityCount at 1 and shows no splash.
                if (getConfigChangingCount()<0){//如果前一个activity是正常重启
                    incrementConfigChangingCount();
                }else{//如果前一个activity是非正常重启
                    incrementActivityCount();
                }

                // After this, the splash can appear again only when a later timer finishes,
                // because nothing sets splashEnabled back to true.
                if(getTimer()!=null)getTimer().cancel();//有Activity返回前台，取消计时
                setTimerFinished(false);//计时未完成
                setSplashEnabled(false);//屏蔽后续的闪屏启动
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if(activity.isChangingConfigurations()){//正常重启
                    decrementConfigChangingCount();
                }
                else {//非正常重启
                    decrementActivityCount();
                }
                // This runs after either decrement. A timer starts only when a stop without a
                // configuration change takes activityCount to exactly zero, e.g. from 1 to 0.
                if(getActivityCount()==0&&!AppDaoKt.isMember()){//当前界面无活动的Activity视为应用切后台
                    // timerMinute is passed to CountDownTimer as milliseconds, so 60000 means one
                    // minute. The 1000 ms ticks do nothing.
                    setTimer(new SplashTimer(timerMinute,1000));//启动计时
                    getTimer().start();
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                super.onActivityDestroyed(activity);
                // Destroying any activity cancels a running countdown, so onFinish never runs for
                // it and timerFinished stays false.
                if(getTimer()!=null)getTimer().cancel();//Activity被销毁，取消计时
            }
        });
    }

    public final void registerScreenReceiver(Context mContext){
        // The receiver object is reused across calls, but each call registers it again with the
        // given context.
        if (screenReceiver == null){
            screenReceiver = new ScreenReceiver();
        }
        IntentFilter filter = new IntentFilter();

        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mContext.registerReceiver(screenReceiver, filter);
    }

    /**
     * Empty bodies for every callback, so subclasses override only the ones they need.
     */
    public abstract static class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    public final class ScreenReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Each branch passes the splash class stored by registerLifecycle.
            if (Intent.ACTION_USER_PRESENT.equals(action)) {// 解锁
              getListener().onUserPresent(context,intent,getSplashClass());
            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {// 开屏
                getListener().onScreenOn(context,intent,getSplashClass());
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {// 锁屏
                getListener().onScreenOff(context,intent,getSplashClass());
            }
        }

    }

    public final void unregisterScreenReceiver(Context context){
        // Does nothing if no receiver was ever created. The field keeps the receiver afterwards,
        // so registering again reuses it.
        if(screenReceiver==null)return;
        context.unregisterReceiver(screenReceiver);
    }

    public class SplashTimer extends CountDownTimer{

        public SplashTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Only sets the flag; the splash waits for the next onActivityStarted to read it.
            setTimerFinished(true);
        }
    }

    private Class getSplashClass(){
        return splashClass;
    }

    private ScreensListener getListener() {
        return listener;
    }

    private int getActivityCount() {
        return activityCount;
    }

    private int incrementActivityCount(){
        return activityCount++;
    }

    private int decrementActivityCount(){
        return activityCount--;
    }

    private boolean isSplashEnabled() {
        return splashEnabled;
    }

    private boolean setSplashEnabled(boolean splashEnabled) {
        return this.splashEnabled = splashEnabled;
    }

    private boolean isTimerFinished() {
        return timerFinished;
    }

    private boolean setTimerFinished(boolean timerFinished) {
        return this.timerFinished = timerFinished;
    }

    private int getConfigChangingCount() {
        return configChangingCount;
    }

    private int incrementConfigChangingCount() {
        return configChangingCount++;
    }

    private int decrementConfigChangingCount() {
        return configChangingCount--;
    }

    private SplashTimer getTimer() {
        return timer;
    }

    private SplashTimer setTimer(SplashTimer timer) {
        return this.timer = timer;
    }
}
