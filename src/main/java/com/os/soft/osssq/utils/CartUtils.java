/*
 * Each saveToCart overload checks the 200-plan cart cap, then queues a save task on the
 * "diskcache" database. That task inserts the data and calls updateCartCount, which needs an
 * Activity context to raise PlanCartStore's count on the main thread. dispatchExtras hands back
 * whichever of the three intent extras is set.
 */
package com.os.soft.osssq.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.MatrixResultStore;
import com.os.soft.osssq.business.PlanCartStore;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.pojo.RotationMatrixResult;

import common.Callback;
import com.google.common.base.Preconditions;
import app.common2.CommonUtils2;
import app.database.DatabaseManager;

import java.io.Serializable;
import java.util.List;

public class CartUtils {

    /**
     * Throws even when reached through reflection, so the class is never instantiated.
     */
    private CartUtils() {
        throw new AssertionError();
    }

    /**
     * Log tag shared by the save tasks.
     */
    final static String TAG = CartUtils.class.getSimpleName();

    /**
     * 保存单组彩票方案到购彩车中
     */
    public static void saveToCart(Context context, Plan p) {
        Preconditions.checkNotNull(p);
        // When the cap is exceeded, exceedsCartLimit has already shown a toast, so nothing is
        // saved.
        if (exceedsCartLimit(context, 1)) {
        } else {
            DatabaseManager.getInstance("diskcache").submitAction(new SavePlanTask(p, context));
        }
    }

    /**
     * Intent keys read by dispatchExtras.
     */
    public static final String EXTRA_PLAN = "plan";
    public static final String EXTRA_PLAN_LIST = "plan_list";
    public static final String EXTRA_ROTATION_MATRIX_RESULT = "rotation_matrix_result";

    /**
     * 保存多组彩票方案到购彩车中
     */
    public static void saveToCart(Context context, List<? extends Plan> planList) {
        Preconditions.checkNotNull(planList);
        if (exceedsCartLimit(context, planList.size())) {
        } else {
            DatabaseManager.getInstance("diskcache").submitAction(new SavePlansTask(planList, context));
        }
    }

    /**
     * 保存旋转矩阵结果到购彩车中
     */
    public static void saveToCart(Context context, RotationMatrixResult m) {
        // Validity is checked before the cap, so an invalid result throws even if it would fit.
        if (!MatrixResultStore.isValid(m)) {
            throw new IllegalArgumentException("RotationMatrixResult is invalid,check carefully,check log for more info");
        }
        // The cap counts every plan inside the result.
        if (exceedsCartLimit(context, m.getResultPlans().size())) {

        } else {
            DatabaseManager.getInstance("diskcache").submitAction(new SaveRotationResultTask(m, context));
        }
    }

    /**
     * Returns true and shows a toast if the batch alone, or the cart after adding it, would go
     * past 200. With 150 plans in the cart, saving 60 gives 210 and is refused; 190 plus 10 gives
     * exactly 200 and is allowed.
     */
    private static boolean exceedsCartLimit(Context context, int toSaveCount) {

        if (toSaveCount > 200) {
            CommonUtils2.showToast(context.getString(R.string.page_cart_buy_invalid_too_many_plans, 200));
            return true;
        } else {
            int currentCount = PlanCartStore.getInstance().getPlanCount();
            if ((currentCount + toSaveCount) > 200) {
                CommonUtils2.showToast(context.getString(R.string.page_cart_buy_invalid_too_many_plans_in_cart, 200));
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Only the first non-null extra is used, checked in the order plan, plan list, rotation
     * result. If none is set, no callback runs.
     */
    public static void dispatchExtras(Intent data, Callback<Plan> planCallback, Callback<List<Plan>> planListCallback, Callback<RotationMatrixResult> rotationMatrixResultCallback) {
        Serializable s1 = data.getSerializableExtra(CartUtils.EXTRA_PLAN);
        if (s1 != null) {
            planCallback.apply((Plan) s1);
        } else {
            Serializable s2 = data.getSerializableExtra(EXTRA_PLAN_LIST);
            if (s2 != null) {
                planListCallback.apply((List<Plan>) s2);
            } else {
                Serializable s3 = data.getSerializableExtra(EXTRA_ROTATION_MATRIX_RESULT);
                if (s3 != null) {
                    rotationMatrixResultCallback.apply((RotationMatrixResult) s3);
                }
            }
        }
    }

    /**
     * 更新购彩车中方案数量
     *
     * @param context
     * @param delta   增量值
     */
    static void updateCartCount(Context context, final int delta) {

        ((Activity) context).runOnUiThread(new CartCountUpdater(delta));
    }

}
