// Working replacement for the maker's core library: tasks that wait until the host is notified.
package com.obvavo.core.tool;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WaitRunHost {

    private final List<Runnable> waitingTasks = new ArrayList<>();

    private boolean notified;

    /**
     * Before {@link #notifyRun()} the task waits; a de-duplicating task replaces a waiting one
     * with an equal target. After it, the task runs at once.
     */
    public void addWaitRunTask(Runnable task) {
        synchronized (this) {
            if (!notified) {
                for (int i = 0; i < waitingTasks.size(); i++) {
                    if (sameTarget(waitingTasks.get(i), task)) {
                        waitingTasks.set(i, task);
                        return;
                    }
                }
                waitingTasks.add(task);
                return;
            }
        }
        task.run();
    }

    public void notifyRun() {
        List<Runnable> tasks;
        synchronized (this) {
            notified = true;
            tasks = new ArrayList<>(waitingTasks);
            waitingTasks.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }

    private static boolean sameTarget(Runnable waiting, Runnable task) {
        return waiting instanceof DeDuplicateRunnable && task instanceof DeDuplicateRunnable
                && Objects.equals(((DeDuplicateRunnable<?>) waiting).target,
                ((DeDuplicateRunnable<?>) task).target);
    }
}
