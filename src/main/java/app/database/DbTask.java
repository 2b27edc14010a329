/*
 * A queued unit of database work that holds either an action (sync false) or a query (sync true),
 * plus an optional error callback. DatabaseManager sets the sequence on enqueue, and compareTo
 * orders tasks for its priority queue. Higher priority comes first, and tasks of equal priority
 * run in enqueue order. Priority defaults to Low.
 */
package app.database;

/**
 * 方便将数据库操作区分优先级 同优先级的在多线程加载数据库的情况下确保先添加入队列的先进行操作
 * 
 */
@SuppressWarnings("rawtypes")
class DbTask<T> implements Comparable {

    DbAction action;
    DbErrorCallback errorCallback;
    boolean sync = false;
    DbQuery<T> query;
    DbCondition condition;

    private Priority priority = Priority.Low;

    public enum Priority {
        Low(0), Middle(1), High(2);

        private int level;

        Priority(int level) {
            this.level = level;
        }

        public int getLevel() {
            return this.level;
        }
    }

    @Override
    public int compareTo(Object another) {
        return this.compareByPriority((DbTask) another);
    }

    private long sequence = 0;

    public long getSequence() {
        return sequence;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public Priority getPriority() {
        return this.priority;
    }

    public DbTask(String dbName, boolean sync) {
        this.sync = sync;
    }

    public int compareByPriority(DbTask other) {
        int by_pri = 0;
        if (other.getPriority().getLevel() > this.getPriority().getLevel()) {
            by_pri = 1;
        } else if (other.getPriority().getLevel() < this.getPriority()
                .getLevel()) {
            by_pri = -1;
        } else {
            by_pri = 0;
        }

        int by_seq = 0;
        if (other.getSequence() < this.getSequence()) {
            by_seq = 1;
        } else if (other.getSequence() > this.getSequence()) {
            by_seq = -1;
        } else {
            by_seq = 0;
        }

        // Example: a High task (level 2) compared with a Low one gives -1, so the High task is
        // taken first. Two Low tasks with sequences 3 and 5 give -1 for task 3, so it runs first.
        if (by_pri == 0) {
            return by_seq;
        } else {
            return by_pri;
        }
    }

}
