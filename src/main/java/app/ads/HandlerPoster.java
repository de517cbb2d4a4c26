/*
 * Delivers events to subscribers on the looper this Handler is bound to. enqueue adds an event and
 * sends a message only when no drain is already pending, and handleMessage drains the queue
 * through eventBus.invokeSubscriber. The queued flag, guarded by this object's lock, keeps drain
 * messages from piling up.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBusException;

public class HandlerPoster extends Handler implements EventSubscriber {
    public final EventQueue queue;
    public final int maxMillis;
    public final EventBus2 eventBus;
    public boolean queued;

    public HandlerPoster(EventBus2 eventBus, Looper looper, int maxMillis) {
        super(looper);
        this.eventBus = eventBus;
        this.maxMillis = maxMillis;
        this.queue = new EventQueue();
    }

    @Override
    public void enqueue(EventSubscription subscription, Object event) {
        QueuedEvent pendingPost = QueuedEvent.obtain(subscription, event);
        synchronized (this) {
            queue.enqueue(pendingPost);
            if (!queued) {
                queued = true;
                if (!sendMessage(obtainMessage())) {
                    throw new EventBusException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        boolean rescheduled = false;
        try {
            long started = SystemClock.uptimeMillis();
            while (true) {
                QueuedEvent pendingPost = queue.poll();
                // A null from the unlocked poll may race with an enqueue, so the queue is polled
                // again under the lock before queued is cleared.
                if (pendingPost == null) {
                    synchronized (this) {
                        // Check again, this time in synchronized
                        pendingPost = queue.poll();
                        if (pendingPost == null) {
                            queued = false;
                            return;
                        }
                    }
                }
                eventBus.invokeSubscriber(pendingPost);
                long timeInMethod = SystemClock.uptimeMillis() - started;
                // After maxMillis of delivery the loop posts a fresh message and returns, freeing
                // the looper for other work. For example, with maxMillis 10 and events taking 4 ms
                // each, it yields after the third event.
                if (timeInMethod >= maxMillis) {
                    if (sendMessage(obtainMessage())) {
                        rescheduled = true;
                        return;
                    } else {
                        throw new EventBusException("Could not send handler message");
                    }
                }
            }
        } finally {
            // If a subscriber throws, rescheduled is still false here, so queued is cleared and
            // the next enqueue sends a new message.
            queued = rescheduled;
        }
    }
}
