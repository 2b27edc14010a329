/*
 * Runs the work for one named database on a single background thread, with getInstance keeping one
 * manager per name. submitAction and submitQuery wrap the work in a DbTask. enqueue numbers each
 * task and starts a drain loop when none is running, and the loop takes tasks from a priority
 * queue until it is empty. Query results are posted to the main thread through ResultDispatcher,
 * while failures go to the task's error callback on the worker thread and are logged.
 */
package app.database;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.common.AppEnvironment;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * 数据库实例化，收集操作并统一执行
 * 
 */
public class DatabaseManager {

    private ExecutorService executor;
    private PriorityBlockingQueue<DbTask<?>> taskQueue;
    private Handler mainHandler;
    private volatile boolean running;

    private String dbName;
    private DbSession dbHelper;

    private static HashMap<String, DatabaseManager> instances;

    private static HashMap<String, String> passwords;

    /**
     * 仅通过getInstance创建实例
     */
    private DatabaseManager(String dbName) {

        executor = Executors.newSingleThreadExecutor();
        taskQueue = new PriorityBlockingQueue<DbTask<?>>();
        mainHandler = new Handler(Looper.getMainLooper());
        running = false;

        this.dbName = null;
        dbHelper = null;

        this.dbName = dbName;
        // The value that setPassword stored for this name goes to SqliteHelper as its probe table
        // name, so setPassword must run before the first getInstance for the name if it is to take
        // effect.
        String password = DatabaseManager.passwords.get(dbName);
        SqliteHelper helper = new SqliteHelper(dbName, password, null,
                AppEnvironment.getVersionCode());
        helper.getWritableDatabase().execSQL("PRAGMA foreign_keys = ON");
        dbHelper = new DbSession(helper);
    }

    static {
        instances = new HashMap<String, DatabaseManager>();
        passwords = new HashMap<String, String>();
    }

    /**
     * 通过数据库名称获得DatabaseManager的单一实例
     */
    public static synchronized DatabaseManager getInstance(String dbName) {
        // The whole method holds the class lock, so lookups and creation never race and each name
        // gets one manager.
        DatabaseManager manager = null;
        if (!DatabaseManager.instances.containsKey(dbName)) {
            synchronized (DatabaseManager.instances) {
                if (!DatabaseManager.instances.containsKey(dbName)) {
                    manager = new DatabaseManager(dbName);
                    DatabaseManager.instances.put(dbName, manager);
                } else {
                    manager = DatabaseManager.instances.get(dbName);
                }
            }
        } else {
            manager = DatabaseManager.instances.get(dbName);
        }
        return manager;
    }

    /**
     * 为数据库操作排列优先级顺序 同优先级的数据库操作按加入队列顺序执行
     */
    private long sequence = 0;

    private void enqueue(DbTask<?> task) {
        // The same lock guards the drain loop's empty check and its reset of running. A task added
        // while the loop is finishing is therefore either polled by that loop or starts a new one,
        // so none is left waiting.
        synchronized (this) {
            sequence++;
            task.setSequence(sequence);
            taskQueue.add(task);

            if (!this.running) {
                this.running = true;
                this.executor.execute(new DrainTask());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private class DrainTask implements Runnable {
        @Override
        public void run() {
            try {
                while (true) {
                    DbTask<?> item = null;
                    synchronized (DatabaseManager.this) {
                        // poll returns the highest-priority task and, among tasks of equal
                        // priority, the one with the lowest sequence number, following DbTask's
                        // ordering.
                        item = taskQueue.poll();
                        if (null == item) {
                            DatabaseManager.this.running = false;
                            return;
                        }
                    }

                    try {
                        // 执行数据库操作
                        executeTask((DbTask<Object>) item);
                    } catch (Exception e) {
                        // A failing task does not stop the loop, and this callback runs on the
                        // worker thread, not on the main thread.
                        if (item.errorCallback != null) {
                            item.errorCallback.onError(e);
                        }
                        Log.e(Thread.currentThread().getName(),
                                "执行数据库操作时报错，数据库名：" + DatabaseManager.this.dbName,
                                e);
                    }
                }
            } finally {
                // Clears the flag even when an Error escapes the loop, so a later enqueue can
                // start a new drain.
                DatabaseManager.this.running = false;
            }
        }
    }

    /**
     * 执行数据库操作
     * 
     * @param task
     *            保存的数据库操作逻辑
     */
    private <T> void executeTask(DbTask<T> task) {
        if (task.sync) {
            T result = task.query.run(dbHelper);
            // The result is posted even when it is null; if run throws, nothing is posted and the
            // drain loop reports the exception.
            mainHandler.post(new ResultDispatcher(this, task, result));
        } else {
            task.action.execute(dbHelper);
        }
    }

    /**
     * 数据库操作队列，接收数据库操作逻辑
     * 
     * @param action
     *            动作行为
     * @param callback
     *            错误回调
     */
    public void submitAction(DbAction action, DbErrorCallback... callback) {
        DbTask<Object> task = new DbTask<Object>(this.dbName, false);
        // Only the first callback is used.
        if (callback != null && callback.length > 0) {
            task.errorCallback = callback[0];
        }
        task.action = action;
        enqueue(task);
    }

    /**
     * 数据库查询操作队列
     * 
     * @param query
     *            查询数据库逻辑
     * @param callback
     *            错误回调
     */
    public <T> void submitQuery(DbQuery<T> query, DbErrorCallback... callback) {
        DbTask<T> task = new DbTask<T>(this.dbName, true);
        if (callback != null && callback.length > 0) {
            task.errorCallback = callback[0];
        }
        task.query = query;
        enqueue(task);
    }

    /**
     * 设置数据库名对应的侦测表名，打开数据库时用它判断表是否存在
     */
    public static synchronized void setPassword(String name, String pwd) {
        // Null or empty names are ignored, and a later call for the same name replaces the earlier
        // value.
        if (!TextUtils.isEmpty(name)) {
            passwords.put(name, pwd);
        }
    }
}
