/*
 * Lazily creates one process-wide holder whose constructor builds the thread pools through
 * ExecutorFactory and stores them in static fields. execute runs tasks on the main executor.
 * getInstance uses double-checked locking on the volatile instance field, so within getInstance
 * the constructor runs only once.
 */
package app.ads;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

public class TaskExecutors {

    public static volatile TaskExecutors instance;
    public static volatile ThreadPoolExecutor ioExecutor;
    public static volatile ThreadPoolExecutor cpuExecutor;
    public static volatile ThreadPoolExecutor mainExecutor;
    public static volatile ScheduledExecutorService scheduler;
    public static final ConcurrentHashMap<String, Task> taskMap = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Task> inflightMap = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Task> completedMap = new ConcurrentHashMap<>();

    /**
     * The constructor assigns static fields, so building another instance directly would replace
     * the executors for every caller.
     */
    public TaskExecutors() {
        ioExecutor = ExecutorFactory.createIoExecutor();
        cpuExecutor = ExecutorFactory.createCpuExecutor();
        mainExecutor = ExecutorFactory.createMainExecutor();
        scheduler = ExecutorFactory.createScheduler();
    }

    public static TaskExecutors getInstance() {
        if (instance == null) {
            synchronized (TaskExecutors.class) {
                // A thread that waited for the lock sees the instance the first thread created and
                // does not construct a second one.
                if (instance == null) {
                    instance = new TaskExecutors();
                }
            }
        }
        return instance;
    }

    public void execute(Task task) {
        // A null task, or a null main executor, is ignored without throwing.
        if (task == null) {
            return;
        }
        if (mainExecutor != null) {
            mainExecutor.execute(task);
        }
    }
}
