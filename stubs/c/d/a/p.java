/*
 * Stand-in for the obfuscated analytics SDK, which no registry serves. It records page names and
 * reaches no network.
 */
package c.d.a;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The worker that runs the tracker's tasks. Its thread is a daemon, so it never keeps the process
 * alive.
 */
public class p {

    public static ExecutorService b = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable task) {
            Thread thread = new Thread(task, "analytics");
            thread.setDaemon(true);
            return thread;
        }
    });
}
