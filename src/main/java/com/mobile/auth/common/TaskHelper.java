/*
 * Runs tasks on one process-wide cached thread pool and lets callers cancel them through the
 * Future that execute returns.
 */
package com.mobile.auth.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TaskHelper {
    /**
     * Shared by every caller for the life of the process; a cached pool reuses idle threads and
     * adds a new one when all are busy.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static Future<?> execute(Runnable task) {
        return EXECUTOR.submit(task);
    }

    /** Cancels a task that is not done; null is ignored. */
    public static void cancel(Future<?> task) {
        if (task != null && !task.isDone()) {
            // Passing true interrupts the worker thread if the task is already running, instead of
            // only preventing a task that has not started.
            task.cancel(true);
        }
    }
}
