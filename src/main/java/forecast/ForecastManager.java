/*
 * Coordinates one forecast run made of three algorithm tasks and keeps their latest plans.
 * startForecast checks and copies the parameters, then asks for the next issue. PlanCountListener
 * then stores the count, filter and listener here and starts this object as a thread. run creates
 * the composite, conclusion and nature tasks, which share one PlanResultHandler, and polls every
 * 100 ms until all have ended. Unless stopTasks was called, it then marks the run completed and
 * sends a final message carrying the plans. Pause, resume and stop act on the tasks list under its
 * lock, and only while running is true.
 */
package forecast;

import android.text.TextUtils;
import android.util.Log;

import app.config2.AppContext;
import app.config2.LotteryEnums;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.ForecastParamsDao;
import com.os.soft.osssq.business.GenoStore;
import com.os.soft.osssq.pojo.ForecastFilter;
import com.os.soft.osssq.pojo.ForecastMessage;
import com.os.soft.osssq.pojo.ForecastParams;
import com.os.soft.osssq.pojo.ForecastPlan;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ForecastManager implements Runnable {

    //**********************************************************
    //    成员变量
    //**********************************************************

    public static final int MESSAGE_WHAT = 33441133;

    /**
     * 预测参数
     */
    private ForecastParams params;

    /**
     * 预测线程集
     */
    private final ArrayList<ForecastTask> tasks = new ArrayList<ForecastTask>();

    /**
     * 是否正在运行
     */
    private volatile boolean running = false;

    /**
     * 标识预测停止
     */
    private volatile boolean stopped;

    /**
     * 是否完成了预测
     */
    private volatile boolean completed = false;

    /**
     * 完成预测的时间，重新预测的时候清空，预测没完成的时候为0
     */
    private long completeTime = 0;

    /**
     * 预测结果超时时间，默认不超时（0），单位毫秒
     */
    private long timeout = 0;

    /**
     * filter and planCount are written by PlanCountListener just before the run thread starts, and
     * run passes both to each task.
     */
    ForecastFilter filter;

    /**
     * 结果监听器
     */
    WeakReference<ForecastListener> listenerRef;

    /**
     * 未完成的预测算法的说明文字
     */
    private String resultText;

    /**
     * 复式预测方案
     */
    private ForecastPlan compositePlan;

    /**
     * 综合预测方案
     */
    private ForecastPlan conclusionPlan;

    /**
     * 自然预测方案
     */
    private ForecastPlan naturePlan;

    int planCount;

    //**********************************************************
    //    构造方法
    //**********************************************************

    /**
     * 屏蔽构造方法，使用单例模式
     */
    private ForecastManager() {
    }

    /**
     * Returns the plans in composite, conclusion, nature order, or null unless all three are set.
     * For example, if only the nature plan arrived, the list has size 1 and null is returned.
     */
    public List<ForecastPlan> getPlans() {
        List<ForecastPlan> plans = new ArrayList<ForecastPlan>();
        if (this.compositePlan != null) {
            plans.add(this.compositePlan);
        }
        if (this.conclusionPlan != null) {
            plans.add(this.conclusionPlan);
        }
        if (this.naturePlan != null) {
            plans.add(this.naturePlan);
        }
        return plans.size() != 3 ? null : plans;
    }

    /**
     * With timeout 5000 and completeTime 1000, a call at time 7000 sees 6000 > 5000, clears the
     * results and returns false. A timeout of 0 never expires.
     */
    public boolean isCompleted() {
        if (System.currentTimeMillis() - this.completeTime > this.timeout && this.timeout > 0) {
            // 超过有效期，要重新预测
            this.reset();
            return false;
        }
        return this.completed;
    }

    /**
     * Clears only when completed is true. After clearing, the timeout is 0 again, so expiry needs
     * a new setTimeout.
     */
    public void reset() {
        if (this.completed) {
            this.naturePlan = null;
            this.conclusionPlan = null;
            this.compositePlan = null;
            this.completed = false;
            this.completeTime = 0;
            this.timeout = 0;
        }
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    //**********************************************************
    //    单例
    //**********************************************************

    private static ForecastManager instance = null;

    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
    public static ForecastManager getInstance() {
        if (instance == null) {
            instance = new ForecastManager();
        }
        return instance;
    }

    //**********************************************************
    //    Public 方法
    //**********************************************************

    public boolean startForecast(ForecastParams params, ForecastFilter filter, ForecastListener listener) {
        boolean started;
        // Invalid parameters are replaced by a default ForecastParams rather than rejected, so the
        // forecast still goes ahead.
        if (!ForecastParamsDao.isValidParams(params)) {
            Log.w(this.getClass().getSimpleName(), "startForecast： 传入的预测参数不合法： 没有通过验证： " + params);
            params = new ForecastParams();
        }
        // The copy is stored even when this call returns false. A run already going has passed its
        // own params to its tasks, so the new copy is used by the next run.
        this.params = params.clone();
        if (this.running) {
            started = false;
        } else {
            // The run does not start here. The reply to this request reaches PlanCountListener,
            // which fills planCount, filter and listener and starts the thread, so true only means
            // the request was issued.
            GenoStore.fetchNextIssue(new PlanCountListener(this, filter, listener));
            started = true;
        }
        return started;
    }

    /**
     * 暂停所有预测线程
     */
    public void pauseTasks() {
        if (!running) {
            return;
        }
        // Locked on tasks because run adds and removes entries on its own thread.
        synchronized (tasks) {
            for (ForecastTask task : tasks) {
                task.pause();
            }
        }
    }

    /**
     * 恢复所有预测线程
     */
    public void resumeTasks() {
        if (!running) {
            return;
        }
        synchronized (tasks) {
            for (ForecastTask task : tasks) {
                task.resumeForecast();
            }
        }
    }

    /**
     * 判断预测线程是否正在运行
     */
    public synchronized boolean isRunning() {
        return running;
    }

    /**
     * 停止所有预测任务
     */
    public void stopTasks() {
        if (!running) {
            return;
        }
        // Set before the tasks are asked to stop, so run, on finishing, skips completion and
        // clears this flag for the next run.
        this.stopped = true;
        synchronized (tasks) {
            for (ForecastTask task : tasks) {
                task.requestStop();
            }
        }
    }

    /**
     * 是否停止了预测
     */
    public boolean isStopped() {
        return this.stopped;
    }

    /**
     * Receives each task's messages. A non-null plan is stored in the slot chosen by the message's
     * algorithm code, resultText is rebuilt from the finished flags, and the message is forwarded
     * to the listener if it is still referenced.
     */
    public class PlanResultHandler implements PlanListener {

        @Override
        public void onPlanResult(ForecastMessage message, boolean[] computeResult) {
            if (message == null) {
                return;
            }
            if (message.plan != null) {
                switch (LotteryEnums.AlgoType.fromCode(message.what)) {
                    case Nature:
                        naturePlan = message.plan;
                        break;
                    case Conclude:
                        conclusionPlan = message.plan;
                        break;
                    case Composite:
                        compositePlan = message.plan;
                        break;
                }
            }
            resultText = buildResultText(computeResult);
            ForecastListener oldListener = listenerRef.get();
            if (oldListener != null) {
                oldListener.onForecastResult(message);
            }
        }
    }

    @Override
    public void run() {
        if (running) {
            return;
        }
        // running stays true until the finally block, so pause, resume and stop act only while
        // tasks are being monitored.
        this.running = true;
        try {
            PlanResultHandler planHandler = new PlanResultHandler();
            ForecastTask compositeTask = new CompositeForecastTask(this.planCount, params, filter, planHandler);
            ForecastTask conclusionTask = new ConcludeForecastTask(this.planCount, params, filter, planHandler);
            ForecastTask natureTask = new NatureForecastTask(this.planCount, params, filter, planHandler);
            synchronized (this.tasks) {
                this.tasks.add(compositeTask);
                this.tasks.add(conclusionTask);
                this.tasks.add(natureTask);
            }
            // The tasks are put in the list before they start, so a stop request made right after
            // starting reaches all three.
            compositeTask.startIfIdle();
            conclusionTask.startIfIdle();
            natureTask.startIfIdle();

            // Each pass removes and destroys any task whose thread has ended, then nulls its local
            // reference so it is handled only once. The loop ends when the list is empty.
            while (true) {
                if (compositeTask != null && !compositeTask.isAlive()) {
                    synchronized (this.tasks) {
                        this.tasks.remove(compositeTask);
                    }
                    compositeTask.destroy();
                    compositeTask = null;
                }
                if (conclusionTask != null && !conclusionTask.isAlive()) {
                    synchronized (this.tasks) {
                        this.tasks.remove(conclusionTask);
                    }
                    conclusionTask.destroy();
                    conclusionTask = null;
                }
                if (natureTask != null && !natureTask.isAlive()) {
                    synchronized (this.tasks) {
                        this.tasks.remove(natureTask);
                    }
                    natureTask.destroy();
                    natureTask = null;
                }
                if (this.tasks.size() == 0) {
                    break;
                }
                Thread.sleep(100);
            }
        } catch (Exception ex) {
            Log.e(this.getClass().getSimpleName(), "预测线程监测预测结果出现异常。", ex);
        } finally {
            this.running = false;
        }

        // An exception in the loop also arrives here with running already false, and is treated as
        // a completed run unless stopped is set.
        if (!this.stopped) {
            this.completed = true;
            this.completeTime = System.currentTimeMillis();
            this.notifyListener();
        } else {
            this.stopped = false;
        }
    }

    public void setListener(ForecastListener listener) {
        if (listener != null) {
            this.listenerRef = new WeakReference<ForecastListener>(listener);
        }
    }

    /**
     * The message carries progress 300 and MESSAGE_WHAT, together with the plan list, which is
     * null unless all three plans are set. The message is built, and filterHits reset to all true,
     * only when the weak reference still holds a listener.
     */
    private void notifyListener() {
        ForecastListener listener = listenerRef.get();
        if (listener != null) {
            ForecastMessage message = new ForecastMessage();
            message.what = MESSAGE_WHAT;
            message.progress = 300;
            message.forecastPlans = this.getPlans();
            message.message = this.resultText;
            listener.onForecastResult(message);
            ForecastTask.filterHits = new boolean[]{true, true, true};
        }
    }

    /**
     * Joins, with "、", the names of the algorithms whose flag is false, in index order 0, 1, 2,
     * and wraps them in the end-result text. For example, {true, false, false} yields the algo_1
     * and algo_2 names joined. Null or all-true input gives an empty string, and a non-null array
     * needs at least three entries.
     */
    public String buildResultText(boolean[] finished) {
        String other = "";
        if (finished != null && !finished[0]) {
            other = AppContext.appContext.getResources().getString(R.string.algo_0);
        }
        if (finished != null && !finished[1]) {
            other = other + (TextUtils.isEmpty(other) ? "" : "、") + AppContext.appContext.getResources().getString(R.string.algo_1);
        }
        if (finished != null && !finished[2]) {
            other = other + (TextUtils.isEmpty(other) ? "" : "、") + AppContext.appContext.getResources().getString(R.string.algo_2);
        }
        return TextUtils.isEmpty(other) ? other : AppContext.appContext.getResources().getString(R.string.forecast_evolve_end_result, other);
    }

    /**
     * 预测监听器。
     */
    public interface ForecastListener {

        /**
         * 预测监听回调方法
         *
         * @param message 预测结果信息
         */
        void onForecastResult(ForecastMessage message);
    }

    /**
     * Called by each forecast task with its message and its per-algorithm finished flags, which
     * are indexed as in buildResultText.
     */
    public interface PlanListener {

        void onPlanResult(ForecastMessage message, boolean[] forecasted);
    }

}
