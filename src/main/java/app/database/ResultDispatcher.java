/*
 * Posted to the main looper by DatabaseManager, it hands a finished query's result to that task's
 * onResult on the main thread.
 */
package app.database;

/**
 * 执行数据库查询操作时，获取到结果，进行分发
 * 
 * 
 */
@SuppressWarnings("rawtypes")
class ResultDispatcher implements Runnable {
    final DatabaseManager manager;
    final DbTask task;
    final Object result;

    @SuppressWarnings("unchecked")
    ResultDispatcher(DatabaseManager manager, DbTask task, Object result) {
        this.manager = manager;
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        task.query.onResult(result);
    }
}
