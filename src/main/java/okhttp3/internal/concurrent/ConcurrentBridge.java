package okhttp3.internal.concurrent;

/** Hands on okhttp's module-internal concurrency members that the project's copied roles call from package unnamed. */
public final class ConcurrentBridge {
    private ConcurrentBridge() {
    }

    public static TaskQueue queue(Task task) {
        return task.getQueue$okhttp();
    }

    public static void log(Task task, TaskQueue queue, String message) {
        TaskLoggerKt.taskLog(task, queue, () -> message);
    }
}
