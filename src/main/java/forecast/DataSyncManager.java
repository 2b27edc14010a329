/*
 * Runs a background upload pass that waits and then pushes local forecast data to the server,
 * waiting on four completion flags. requestSync queues a SyncTask on the single-thread executor
 * when idle, or otherwise asks for one more pass. The task waits up to syncIntervalMs in 500 ms
 * steps unless forceSync is set. When logged in and online, it clears the four flags, submits a
 * SyncCallback to the database and polls until all four are true again. The flags are shared with
 * the callback and listener classes, and finishOrRerun decides under the monitor whether to loop
 * or go idle.
 */
package forecast;

import android.util.Log;

import app.account.OSAuthManager;
import app.config2.AppContext;
import app.database.DatabaseManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DataSyncManager {

    // 同步进行中又收到同步请求，完成后需要再同步一次
    private volatile boolean rerunRequested = false;

    // 上传数据线程是否空闲，如果空闲则可以开始新的上传线程
    private volatile boolean idle = true;


    // 是否跳过等待，立即同步
    private volatile boolean forceSync = false;

    /**
     * The four flags are cleared before each pass and set back to true by the matching success
     * listener, its error listener, SyncCallback when there is nothing to send, or
     * SyncFailureListener.
     */
    volatile boolean plansSynced = false;
    volatile boolean serverIdsSynced = false;
    volatile boolean paramsSynced = false;
    volatile boolean filtersSynced = false;

    private long syncIntervalMs = 60 * 1000L;

    /**
     * A single worker thread, so queued tasks run one after another.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private static DataSyncManager instance = new DataSyncManager();

    public static synchronized DataSyncManager getInstance() {
        return instance;
    }

    private DataSyncManager() {
    }

    /**
     * Passing true ends the current wait at its next 500 ms check. With no argument or false, the
     * full interval is waited.
     */
    public synchronized void requestSync(boolean... force) {
        if (this.idle) {
            Thread thread = new Thread(new SyncTask());
            thread.setName("数据同步线程！");
            this.executor.execute(thread);
        } else {
            this.rerunRequested = true;
        }
        if (force == null || force.length <= 0 || !force[0]) {
            return;
        }
        this.forceSync = true;
    }

    public boolean isIdle() {
        return this.idle;
    }

    /**
     * Runs under the same monitor as requestSync. A request that arrives now either sets
     * rerunRequested before this check and causes another pass, or later finds idle true and
     * queues a new task.
     */
    private synchronized boolean finishOrRerun() {
        if (this.rerunRequested) {
            return true;
        }
        this.idle = true;
        return false;
    }

    class SyncTask implements Runnable {

        final DataSyncManager manager = DataSyncManager.this;

        private SyncTask() {
        }

        @Override
        public void run() {
            // 后台线程定时上传变化数据
            DataSyncManager.this.idle = false;
            try {
                do {
                    DataSyncManager.this.rerunRequested = false;
                    // With the 60000 ms interval this is 60000 / 500 = 120 sleeps of 500 ms, and
                    // forceSync is checked before each one.
                    for (int i = 0; (long) i < (DataSyncManager.this.syncIntervalMs / 500L) && !forceSync; ++i) {
                        Thread.sleep(500L);
                    }
                    forceSync = false;
                    if (OSAuthManager.isLoggedIn() && AppContext.isNetworkAvailable()) {
                        DataSyncManager.this.plansSynced = false;
                        DataSyncManager.this.serverIdsSynced = false;
                        DataSyncManager.this.paramsSynced = false;
                        DataSyncManager.this.filtersSynced = false;
                        DatabaseManager.getInstance("osssq").submitAction(new SyncCallback(this), new SyncFailureListener(this));
                        // Each path in SyncCallback and its listeners has to set its flag, or this
                        // loop keeps the task running.
                        while (!serverIdsSynced || !plansSynced || !paramsSynced || !filtersSynced) {
                            Thread.sleep(500L);
                        }
                    }
                } while (finishOrRerun());
            } catch (Exception ex) {
                Log.e(this.getClass().getName(), "上传数据线程报错", ex);
            }
            DataSyncManager.this.idle = true;
        }
    }

}
