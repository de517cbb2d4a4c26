/*
 * A FutureTask that carries a priority so a priority-ordered queue runs higher values first.
 * compareTo returns a negative result when this task's priority is larger, which puts it at the
 * head of a natural-order queue. For example, priority 5 against 2 gives -1. Equal priorities
 * compare as 0, leaving their relative order to the queue.
 */
package app.ads;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class PriorityTask<V> extends FutureTask<V> implements Comparable {
    /**
     * 优先级，数值越大，优先级越高
     */
    public int priority;
    public int order;

    public PriorityTask(Callable<V> callable, int priority, int order) {
        super(callable);
        this.priority = priority;
        this.order = order;
    }

    public int compareByPriority(PriorityTask another) {
        //数值越大，优先级越高
        if (getPriority() < another.getPriority())
            return 1;
        else if (getPriority() > another.getPriority())
            return -1;
        else return 0;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        return compareByPriority(((PriorityTask) o));
    }

}
