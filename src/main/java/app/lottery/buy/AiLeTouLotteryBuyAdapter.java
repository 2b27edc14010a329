/*
 * Turns the held shopping plans into a purchase request string for one lottery channel.
 * buildRequestBody first clamps the followup count, then tries the dan-tuo format, which applies
 * only to a single plan holding dan numbers and more than six reds. When that yields nothing, it
 * falls back to the plain format, which drops every plan containing a dan number. The number
 * string is URL-encoded and formatted into a server URL template with the play code, the multiple
 * and, when above one, the followups.
 */
package app.lottery.buy;

import android.util.Log;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.BoughtPlan;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.pojo.PlanNumber;
import com.os.soft.osssq.utils.LotteryPlanUtils;

import app.common2.CommonUtils2;
import app.config2.AppContext;
import app.config2.LotteryEnums.ColorType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class AiLeTouLotteryBuyAdapter extends BaseLotteryBuyAdapter {
	/**
	 * Set by buildDanString once the dan-tuo format is used, and read afterwards by
	 * buildRequestBody to pick the play code.
	 */
	private boolean hasDan = false;
	public static final String TAG = "AiLeTouLotteryBuyAdapter";
	public static final int MAX_FOLLOWUPS = 30;
	/**
	 * Limits the filtering toast to one showing per adapter instance.
	 */
	private boolean danWarningShown = false;
	static class Constants2 {
		public static final int PLAY_CODE_NORMAL = 101;
		public static final int PLAY_CODE_ALT = 101;
		public static final int PLAY_CODE_DAN_TUO = 103;
		
		public static final String COMMA_SEPARATOR = ",";
		
		public static final String HASH_SEPARATOR = "#";
		
		public static final String PIPE_SEPARATOR = "|";
		
		public static final String COLON_SEPARATOR = ":";
	}

	public AiLeTouLotteryBuyAdapter(List<Plan> plans, int multiple,
			int followups) {
		super(plans, multiple, followups);
	}
	
	/**
	 * True only for exactly one plan with at least one dan number; the red-count threshold is
	 * checked separately by the caller.
	 */
	private boolean isSingleDanPlan(List<Plan> plans) {
		if(plans.size() == 1) {
			 Plan plan = plans.get(0);
			 for(PlanNumber pn : plan.getPlanNumbers()) {
				if(pn.getIsDan()) {
					return true;
				}
			}
		}
		return false;
		
	}

	/**
	 * <p>单复式号码格式：红球,红球#蓝球，多注之间用|分隔。
	 * <p>只有一注且红球多于6个的胆拖方案格式：胆码:拖码#蓝球。
	 */
	@Override
	public String buildRequestBody() {

		// Clamps the inherited field in place, so followups is at most 30 from here on, and the
		// toast tells the user.
		if (followups > MAX_FOLLOWUPS) {
			CommonUtils2.showToast(R.string.exceed_ailetou_max_allowed_followups);
			followups = MAX_FOLLOWUPS;
		}

		StringBuilder planSb = buildDanString(plans);

		// An empty result means the dan-tuo format did not apply, so the plans are rebuilt in the
		// plain format.
		if (planSb.length() == 0) {
			planSb = buildPlanString(plans);
		}

		String encodedPlans = "";
		try {
			// If encoding fails, encodedPlans stays empty and the request is still formatted.
			encodedPlans = URLEncoder.encode(planSb.toString(), "UTF8");
		} catch (UnsupportedEncodingException e) {
			Log.e(this.getClass().getSimpleName(), "Url编码时出现异常。", e);
		}

		// 胆拖方案用 102，其余用 101
		int playCode = hasDan ? 102
				: Constants2.PLAY_CODE_NORMAL;
		String requestBody = "";
		// The two templates differ in argument count: followups above one is passed as a fourth
		// argument, while one or less uses the three-argument template.
		if (followups > 1) {
			String urlTemplate = AppContext.ServerConfig
					.getIletouBuyUrlWithNum();
			requestBody = String.format(urlTemplate, playCode, encodedPlans,
					multiple, followups);
		} else {
			String urlTemplate = AppContext.ServerConfig
					.getIletouBuyUrlTemplate();
			requestBody = String.format(urlTemplate, playCode, encodedPlans,
					multiple);
		}
		Log.e(TAG, requestBody);
		return requestBody;
	}

	/**
	 * 拼接单复式号码，含胆码的方案整注跳过。
	 */
	private StringBuilder buildPlanString(List<Plan> plans) {
		StringBuilder requestSb = new StringBuilder();
		// Labelled so that a dan number found partway through a plan abandons the whole plan and
		// writes nothing of it. Example: plans with reds 1 to 6 and blue 7, then one holding a
		// dan, then reds 2 to 7 and blue 8, give "01,02,03,04,05,06#07|02,03,04,05,06,07#08".
		planLoop:
		for (int planIndex = 0; planIndex < plans.size(); planIndex++) {
			Plan plan = plans.get(planIndex);
			if (plan.getPlanNumbers() == null
					|| plan.getPlanNumbers().isEmpty()) {
				continue;
			}
			LotteryPlanUtils.sortPlanNumbers(plan.getPlanNumbers());
			List<PlanNumber> planNumbers = plan.getPlanNumbers();
			StringBuilder stringBuilder = new StringBuilder();
			StringBuilder blueStringBuilder = new StringBuilder();
			for (PlanNumber pn : planNumbers) {
				if (pn.getIsDan()) {
					showDanWarning();
					continue planLoop;
				}

				if (pn.getColor().equals(ColorType.Red)) {

					appendNumber(stringBuilder, pn.getNumber());
				} else if (pn.getColor().equals(ColorType.Blue)) {
					appendNumber(blueStringBuilder, pn.getNumber());
				}
			}

			removeTrailingSeparator(stringBuilder);
			removeTrailingSeparator(blueStringBuilder);
			// The pipe goes before every plan that follows an already written plan.
			if (requestSb.length() > 0) {
				requestSb.append(Constants2.PIPE_SEPARATOR);
			}
			requestSb.append(stringBuilder).append(Constants2.HASH_SEPARATOR)
					.append(blueStringBuilder);
		}
		return requestSb;
	}

	private StringBuilder buildDanString(List<Plan> plans) {
		StringBuilder requestSb = new StringBuilder();
		// Numbers are written in list order, without sorting. Example: dan reds 5 and 13, other
		// reds 4, 15, 23, 27, 32 and blue 9, listed in that order, give "05,13:04,15,23,27,32#09".
		if (isSingleDanPlan(plans)) {
		Plan plan = plans.get(0);
		List<PlanNumber> planNumbers = plan.getPlanNumbers();
		int redCount = countReds(plan);
		// The count includes dan reds. With six or fewer reds nothing is written, and
		// buildPlanString then drops this plan because it holds a dan.
		if (redCount > 6) {
			hasDan = true;
			StringBuilder planBuilder = new StringBuilder();
			StringBuilder danBuilder = new StringBuilder();
			StringBuilder dragBuilder = new StringBuilder();
			StringBuilder blueBuilder = new StringBuilder();
			for (PlanNumber pn : planNumbers) {
				if (pn.getIsDan() && pn.getColor() == ColorType.Red) {
					appendNumber(danBuilder, pn.getNumber());
				} else if (pn.getColor() == ColorType.Red) {
					appendNumber(dragBuilder, pn.getNumber());
				} else if (pn.getColor() == ColorType.Blue) {
					appendNumber(blueBuilder, pn.getNumber());
				}
			}
			removeTrailingSeparator(danBuilder);
			removeTrailingSeparator(dragBuilder);
			removeTrailingSeparator(blueBuilder);
			planBuilder.append(danBuilder).append(Constants2.COLON_SEPARATOR)
					.append(dragBuilder).append(Constants2.HASH_SEPARATOR)
					.append(blueBuilder);
			requestSb.append(planBuilder);

		}
		}
		return requestSb;
	}

	private int countReds(Plan plan) {
		int redCount = 0;
		for (PlanNumber pn : plan.getPlanNumbers()) {
			redCount = pn.getColor() == ColorType.Red ? redCount + 1
					: redCount;
		}

		return redCount;
	}

	private void removeTrailingSeparator(StringBuilder builder) {
		// 去掉末尾多余的分隔符
		if (builder.length() > 0) {
			// Removes only the single comma that appendNumber left last; an empty builder is left
			// unchanged.
			builder.deleteCharAt(builder.length() - 1);
		}
	}

	private void appendNumber(StringBuilder sb, int number) {
		// Zero-pads to two digits, so 7 becomes "07," and 23 becomes "23,".
		String numStr = String.format("%1$02d", number);
		sb.append(numStr).append(Constants2.COMMA_SEPARATOR);
	}

	@Override
	public List<BoughtPlan> createBoughtPlans(String userId, String czQihao,
			String datalists, String playCodes, int isuure, String multis,
			int cb) {
		Log.d(TAG, "userId:" + userId + " czQihao: " + czQihao
				+ " numbers: " + datalists + " playCode: " + playCodes
				+ " isuure: " + isuure + " multi: " + multis + " cb: " + cb);
		return null;
	}

	private void showDanWarning() {
		if(!danWarningShown) {
			CommonUtils2.showToast("爱乐透渠道不支持胆拖和单复式一起投注，已经自动为您过滤掉胆拖投注");
			danWarningShown = true;
		}
	}

}
