// Stand-in for the workbench host: helpers for running code on the Swing event dispatch thread.
package com.zalvevio.api.base.algorithm;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Callable;

public final class Edt {

    /** Runs the task on the event dispatch thread: at once when already on it, else later. */
    public static void execute(Runnable task) {
        if (EventQueue.isDispatchThread()) {
            task.run();
        } else {
            EventQueue.invokeLater(task);
        }
    }

    /** Runs the task on the event dispatch thread, waits for it and returns its result. */
    public static <T> T executeAndWait(Callable<T> task) throws Exception {
        if (EventQueue.isDispatchThread()) {
            return task.call();
        }
        Object[] result = new Object[1];
        Exception[] failure = new Exception[1];
        try {
            EventQueue.invokeAndWait(() -> {
                try {
                    result[0] = task.call();
                } catch (Exception e) {
                    failure[0] = e;
                }
            });
        } catch (InvocationTargetException e) {
            throw new Exception(e.getCause());
        }
        if (failure[0] != null) {
            throw failure[0];
        }
        @SuppressWarnings("unchecked")
        T t = (T) result[0];
        return t;
    }

    public static void assertOn() {
        assert EventQueue.isDispatchThread() : "Not on the event dispatch thread";
    }
}
