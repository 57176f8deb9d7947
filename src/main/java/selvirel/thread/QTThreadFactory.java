package selvirel.thread;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background executors, one per priority. IMMEDIATE work runs on a cached pool that starts a thread
 * at once; NORMAL work runs on a pool of two threads.
 */
public class QTThreadFactory {

    private static final Map<ThreadPriority, ExecutorService> EXECUTORS = new EnumMap<>(ThreadPriority.class);

    static {
        EXECUTORS.put(ThreadPriority.IMMEDIATE, Executors.newCachedThreadPool(r -> daemon(r, "qt-immediate")));
        EXECUTORS.put(ThreadPriority.NORMAL, Executors.newFixedThreadPool(2, r -> daemon(r, "qt-normal")));
    }

    private static Thread daemon(Runnable r, String name) {
        Thread thread = new Thread(r, name);
        thread.setDaemon(true);
        return thread;
    }

    public static ExecutorService getExecutor(ThreadPriority priority) {
        return EXECUTORS.get(priority);
    }
}
