/*
 * Times one interval with System.nanoTime and releases a one-count latch when the interval ends,
 * so another thread can wait for it. Calls must go start, then exactly one of stop or cancel. Any
 * other order throws IllegalStateException, using -1 as the "not yet set" marker.
 */
package app.ads;

import java.util.concurrent.CountDownLatch;

public final class ElapsedTimer {
    public final CountDownLatch latch = new CountDownLatch(1);
    public long startTime = -1L;
    public long endTime = -1L;

    public void start() {
        if (this.startTime != -1L) {
            throw new IllegalStateException();
        }
        this.startTime = System.nanoTime();
    }

    public void stop() {
        if (this.endTime != -1L || this.startTime == -1L) {
            throw new IllegalStateException();
        }
        this.endTime = System.nanoTime();
        this.latch.countDown();
    }

    public void cancel() {
        if (this.endTime != -1L || this.startTime == -1L) {
            throw new IllegalStateException();
        }
        // On cancel, end is set one below start, which gives a negative span that sets it apart
        // from a real stop.
        this.endTime = this.startTime - 1L;
        this.latch.countDown();
    }
}
