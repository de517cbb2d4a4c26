/*
 * Decides which thread events are delivered on. LooperThreadChecker ties both the thread check and
 * posting to one Looper, creating a HandlerPoster bound to that looper.
 */
package app.ads;

import android.os.Looper;

public interface ThreadHandler {
    EventSubscriber createHandler(EventBus2 eventbus);
    
    boolean isCurrentThread();

    class LooperThreadChecker implements ThreadHandler {
        public final Looper looper;

        public LooperThreadChecker(Looper looper) {
            this.looper = looper;
        }

        @Override
        public boolean isCurrentThread() {
            // Looper.myLooper is null on threads without a looper, so those threads never match a
            // non-null looper.
            return looper == Looper.myLooper();
        }

        @Override
        public EventSubscriber createHandler(EventBus2 eventbus) {
            return new HandlerPoster(eventbus, looper, 10);
        }
    }
}
