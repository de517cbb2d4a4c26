/*
 * Callbacks for an object that needs to hear resume, pause and destroy events.
 */
package app.ads;

public interface LifecycleListener {
    /**
     * resume
     */
    void onResume();
    /**
     * 暂停
     */
    void onPause();
    /**
     * 销毁
     */
    void onDestroy();
}
