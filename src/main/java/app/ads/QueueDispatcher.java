/*
 * Delivers posted events one at a time, in queue order, from a single task on the host's executor.
 * post enqueues each event and starts run only when no runner is active. run drains the queue,
 * waiting with a timeout of 1000 for more. On timeout it rechecks under the same lock before
 * clearing running and returning.
 */
package app.ads;

import java.util.logging.Level;

public final class QueueDispatcher implements Runnable, EventSubscriber {

    public final EventBus2 host;
    public final EventQueue queue;
    public volatile boolean running;

    public QueueDispatcher(EventBus2 host) {
        this.host = host;
        queue = new EventQueue();
    }

    @Override
    public void post(Subscription subscription, Object event) {
        final QueuedEvent qe = QueuedEvent.of(subscription, event);
        synchronized (this) {
            queue.add(qe);
            // The flag is checked and set under the lock, so two concurrent posts cannot start two
            // runners.
            if (!running) {
                running = true;
                host.getExecutor().execute(this);
            }
        }
    }

    @Override
    public void run() {
        try {
            while (true) {
                QueuedEvent e = queue.poll(1000);
                if (null == e) {
                    // This recheck pairs with the locked block in post: an event added after the
                    // timed poll is either found by pollNow or, once running is false, starts a
                    // new runner.
                    synchronized (this) {
                        e = queue.pollNow();
                        if (null == e) {
                            running = false;
                            return;
                        }
                    }
                }
                host.dispatch(e);
            }
        } catch (InterruptedException ie) {
            host.getLogger().log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", ie);
        } finally {
            // Clearing the flag on any exit, including interruption, lets the next post start
            // dispatch again.
            running = false;
        }
    }

}
