/*
 * Receives the reply to the next-issue request made by startForecast and starts the forecast run.
 * It copies the count, filter and listener into the ForecastManager, which replaces any listener
 * set earlier. It then launches the manager on a new thread and adds one to the forecast-count
 * achievement.
 */
package forecast;

import com.android.volley.Response;
import app.config2.LotteryEnums;
import app.net.ApiResponse;
import com.os.soft.osssq.business.AchievementManager;
import com.os.soft.osssq.pojo.ForecastFilter;

import java.lang.ref.WeakReference;

class PlanCountListener implements Response.Listener<ApiResponse<Integer>> {

    final ForecastFilter filter;

    final ForecastManager.ForecastListener listener;

    final ForecastManager owner;

    PlanCountListener(ForecastManager outer, ForecastFilter filter, ForecastManager.ForecastListener listener) {
        this.owner = outer;
        this.filter = filter;
        this.listener = listener;
    }

    @Override
    public void onResponse(ApiResponse<Integer> t) {
        this.onCountLoaded(t);
    }

    public void onCountLoaded(ApiResponse<Integer> t) {
        // getData is unboxed into an int, so a reply with null data throws here before the thread
        // is started.
        this.owner.planCount = t.getData();
        this.owner.filter = this.filter;
        this.owner.listenerRef = new WeakReference<ForecastManager.ForecastListener>(this.listener);
        Thread thread = new Thread(this.owner, "双色球预测总线程");
        thread.start();
        AchievementManager.addAchievement(LotteryEnums.AchievementCode.ForecastCount, 1);
    }
}
