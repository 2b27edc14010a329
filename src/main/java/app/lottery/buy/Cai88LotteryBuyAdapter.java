/*
 * Converts plans to and from one channel's purchase format. buildRequestBody turns each plan that
 * has numbers into a play code plus a number string, joins each kind with pipes into two parallel
 * lists, URL-encodes both and fills a server URL template. createBoughtPlans works the other way:
 * it splits the channel's returned issue, number, play-code and multiple strings into matching
 * entries. It then parses each entry into a BoughtPlan and links it to a held plan with the same
 * numbers, so that it inherits that plan's source type.
 */
package app.lottery.buy;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import app.common2.FormatUtil;
import app.config2.AppContext;
import app.config2.LotteryEnums;
import app.config2.LotteryEnums.BetMode;
import app.config2.LotteryEnums.ColorType;
import app.config2.LotteryEnums.LotteryChannel;
import app.config2.LotteryEnums.SourceType;

import com.os.soft.osssq.pojo.BoughtPlan;
import com.os.soft.osssq.pojo.ForecastPlan;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.pojo.PlanNumber;
import com.os.soft.osssq.utils.ChromosomeScorer;
import com.os.soft.osssq.utils.LotteryPlanUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Cai88LotteryBuyAdapter extends BaseLotteryBuyAdapter {
	public static final String TAG = "Cai88LotteryBuyAdapter";
	public static final String PLAY_CODE_DAN_SHI = "001-00-01";
	public static final String PLAY_CODE_FU_SHI = "001-00-02";
	public static final String PLAY_CODE_DAN_TUO_ALT = "001-00-03";

	public Cai88LotteryBuyAdapter(List<Plan> plans, int multiple, int followups) {
		super(plans, multiple, followups);
	}

	/**
	 * Returns the play code as first and the number string as second. A plan holding any dan
	 * number gets the three-zone string. Otherwise LotteryPlanUtils.isFuShiEligible chooses
	 * between the two two-zone codes, whose number strings are built the same way.
	 */
	private Pair<StringBuilder, StringBuilder> buildPlanPair(final List<PlanNumber> planNumbers) {
		final StringBuilder stringBuilder;
		final StringBuilder issueNumberBuilder;
		if (LotteryPlanUtils.hasDanNumbers(planNumbers)) {
			stringBuilder = buildThreeZoneString(planNumbers);
			issueNumberBuilder = new StringBuilder(PLAY_CODE_DAN_TUO_ALT);
		} else if (LotteryPlanUtils.isFuShiEligible(planNumbers)) {
			stringBuilder = buildTwoZoneString(planNumbers);
			issueNumberBuilder = new StringBuilder(PLAY_CODE_FU_SHI);
		} else {
			stringBuilder = buildTwoZoneString(planNumbers);
			issueNumberBuilder = new StringBuilder(PLAY_CODE_DAN_SHI);
		}
		return new Pair<StringBuilder, StringBuilder>(issueNumberBuilder, stringBuilder);
	}

	private StringBuilder buildTwoZoneString(final List<PlanNumber> planNumbers) {
		// Filtering yields copies, so sorting here leaves the held plan's number order untouched.
		List<PlanNumber> reds = filterReds(planNumbers);
		LotteryPlanUtils.sortPlanNumbers(reds);

		List<PlanNumber> blues = filterBlues(planNumbers);
		LotteryPlanUtils.sortPlanNumbers(blues);

		StringBuilder strBuilder = new StringBuilder();

		StringBuilder redStr = joinNumbers(reds);
		StringBuilder blueStr = joinNumbers(blues);

		//06,10,11,12,16,27#04
		strBuilder.append(redStr).append("#").append(blueStr);
		return strBuilder;
	}

	private StringBuilder buildThreeZoneString(List<PlanNumber> planNumbers) {
		List<PlanNumber> danReds = filterDanReds(planNumbers);
		LotteryPlanUtils.sortPlanNumbers(danReds);

		List<PlanNumber> dragReds = filterTuoReds(planNumbers);
		LotteryPlanUtils.sortPlanNumbers(dragReds);

		List<PlanNumber> blues = filterBlues(planNumbers);
		LotteryPlanUtils.sortPlanNumbers(blues);

		StringBuilder strBuilder = new StringBuilder();

		StringBuilder danRedStr = joinNumbers(danReds);
		StringBuilder dragRedStr = joinNumbers(dragReds);
		StringBuilder blueStr = joinNumbers(blues);

		//06,10,11,12,16,27@01,07,09#04
		strBuilder.append(danRedStr).append("@").append(dragRedStr).append("#")
				.append(blueStr);
		return strBuilder;
	}

	private StringBuilder joinNumbers(final List<PlanNumber> planNumbers) {
		// Each number is written as a comma plus its two-digit form, and the first comma is
		// dropped at the end. For example, 6, 10 and 27 give ",06,10,27" and then "06,10,27".
		// Three characters per number covers the comma and two digits.
		StringBuilder strBuilder = new StringBuilder(planNumbers.size() * 3);
		for (PlanNumber pn : planNumbers) {
			strBuilder.append(",").append(String.format("%1$02d", pn.getNumber()));
		}
		strBuilder.deleteCharAt(0);
		return strBuilder;
	}

	/**
	 * <p>号码：单复式为 红球#蓝球，胆拖为 胆码@拖码#蓝球；玩法代码与号码各自用|分隔多注。
	 */
	@Override
	public String buildRequestBody() {

		List<Plan> plans = this.plans;
		StringBuilder numberSb = new StringBuilder();
		StringBuilder playCodeSb = new StringBuilder();
		// Plans without numbers add to neither list, so the play-code and number lists stay
		// aligned by index.
		for (Plan plan : plans) {
			List<PlanNumber> planNumbers = plan.getPlanNumbers();
			if (hasNumbers(planNumbers)) {
				Pair<StringBuilder, StringBuilder> pair = buildPlanPair(planNumbers);
				playCodeSb.append("|").append(pair.first);
				numberSb.append("|").append(pair.second);
			}
		}
		String encodedPlans = "";
		String encodedPlayCodes = "";
		try {
			// 删除掉第一个|分隔符。
			if (numberSb.length() > 0) {
				numberSb.deleteCharAt(0);
				playCodeSb.deleteCharAt(0);
			}
			encodedPlans = URLEncoder.encode(numberSb.toString(), "UTF-8");
			encodedPlayCodes = URLEncoder.encode(playCodeSb.toString(),
					"UTF-8");
		} catch (UnsupportedEncodingException e) {
			Log.e(getClass().getSimpleName(), "Url编码时出现异常。", e);
		}

		String requestBody = "";
		// Only exactly one followup uses the template without followups; any other value, zero
		// included, is passed as a fourth argument.
		if (followups == 1) {
			String urlTemplate = AppContext.ServerConfig.getCai88BuyUrlNoIssue();
			requestBody = String.format(urlTemplate, encodedPlayCodes, encodedPlans, multiple);
		} else {
			String urlTemplate = AppContext.ServerConfig.getCai88BuyUrlTemplate();
			requestBody = String.format(urlTemplate, encodedPlayCodes, encodedPlans, multiple, followups);
		}
		return requestBody;
	}

	@Override
	public List<BoughtPlan> createBoughtPlans(String userId, String czQihao,
			String datalists, String playCodes, int isuure, String multis, int cb) {
		Log.d(TAG, "userId:" + userId + " czQihao: " + czQihao
				+ " numbers: " + datalists + " playCode: " + playCodes
				+ " isuure: " + isuure + " multi: " + multis + " cb: " + cb);
		// This is Collections.emptyList, which cannot be added to. It is returned as is when the
		// issue string is empty or lacks "ssq&".
		List<BoughtPlan> plans = Collections.emptyList();
		if (TextUtils.isEmpty(czQihao) || !czQihao.contains("ssq&")) {
			return plans;
		}

		// Keeps the text after the first '&' and parses it as an int, so "ssq&123" gives issue
		// 123. A non-numeric remainder throws NumberFormatException out of this method.
		czQihao = czQihao.substring(czQihao.indexOf("&") + 1);
		int planIssue = parseIssue(czQihao);

		datalists = datalists.trim();
		// Each parameter uses its own separator: numbers by '&', play codes by '#' and multiples
		// by ','. Entry i of each belongs to the same bought plan.
		String[] datalistsArray = datalists.split("&");
		Log.d(TAG, "datalist.length: " + datalistsArray.length);

		playCodes = playCodes.trim();
		String[] playCodesArray = playCodes.split("#");
		Log.d(TAG, "playCodes.length: " + playCodesArray.length);

		multis = multis.trim();
		String[] multisArray = multis.split(",");
		Log.d(TAG, "multiples.length: " + multisArray.length);

		// A length mismatch is only logged; the loop below stops at the shortest array, ignoring
		// extra entries in the others.
		if (datalistsArray.length != playCodesArray.length
				|| datalistsArray.length != multisArray.length
				|| playCodesArray.length != multisArray.length) {
			Log.e(TAG, "datalists.length != playCodes.length "
					+ "数据集： datalists : " + datalistsArray + " playCodes: "
					+ playCodesArray);
		}

		plans = new ArrayList<BoughtPlan>();
		for (int i = 0; i < datalistsArray.length
				&& i < playCodesArray.length && i < multisArray.length; i++) {
			String _datalists = datalistsArray[i];
			String _playCodes = playCodesArray[i];
			String _multis = multisArray[i];

			// An empty number entry, such as one between two adjacent '&', is skipped along with
			// the play code and multiple at the same index.
			if (TextUtils.isEmpty(_datalists)) {

				Log.d(TAG, "解析过程中发现空字符串：" + i);

				continue;
			}
			List<PlanNumber> planNumbers;
			if (isDanTuoFormat(_datalists)) {
				planNumbers = parseDanTuoNumbers(_datalists);
			} else {
				planNumbers = parseTwoZoneNumbers(_datalists);
			}

			BoughtPlan boughtPlan = new BoughtPlan();
			boughtPlan.setPlanNumbers(planNumbers);
			boughtPlan.setCount(LotteryPlanUtils.countBets(planNumbers));
			float score = ChromosomeScorer.scorePlan(boughtPlan);
			boughtPlan.setScore(score);
			boughtPlan.setCreatedDate(FormatUtil.formatNowDateTime());
			boughtPlan.setLastUpdate(FormatUtil.formatNowDateTime());
			boughtPlan.setIssue(planIssue);
			int _multiplies = parseIssue(_multis);
			boughtPlan.setMultiple(_multiplies);
			// A play code string that matches none of the three constants yields null here.
			BetMode playCode = toPlayCode(_playCodes);
			boughtPlan.setPlayCode(playCode);
			boughtPlan.setFollowups(isuure);
			boughtPlan.setUserName(userId);
			boughtPlan.setChannel(LotteryChannel.Cai88);
			// Starts as a manual entry with no params id; both values are overwritten below when a
			// held plan has the same numbers.
			boughtPlan.setSourceType(SourceType.Manual);
			boughtPlan.setParamsId(null);

			// Searches the adapter's plans field, not the local list being built, which shadows it
			// in this method.
			Plan sourcePlan = findMatchingPlan(planNumbers);
			if (sourcePlan != null) {
				Log.d(TAG, "发现从购彩车传过来的相同号码：" + sourcePlan);
				boughtPlan.setSourceType(sourcePlan.getSourceType());
				// The params id is copied only when the matched plan is both marked Forecast and
				// really a ForecastPlan.
				if (sourcePlan.getSourceType() == SourceType.Forecast
						&& sourcePlan instanceof ForecastPlan) {
					ForecastPlan sourceForecastPlan = (ForecastPlan) sourcePlan;
					boughtPlan.setParamsId(sourceForecastPlan.getParamsId());
				}
			}

			plans.add(boughtPlan);

		}
		Log.d(TAG, plans.toString());
		return plans;

	}

	/**
	 * Integer.parseInt accepts leading zeros, so "05" gives 5; this parser serves issues,
	 * multiples and single numbers alike.
	 */
	private int parseIssue(String issue) {
		return Integer.parseInt(issue);
	}

	/**
	 * The '@' between dan and drag reds marks the dan-tuo format; two-zone strings hold only '#'.
	 */
	private boolean isDanTuoFormat(String yimaNumber) {
		return yimaNumber.contains("@");
	}

	private List<PlanNumber> parseNumberList(String numbers,
			LotteryEnums.ColorType color, boolean isDan) {
		List<PlanNumber> planNumbers = null;
		// Returns null, not an empty list, when numbers is empty. String.split drops trailing
		// empty strings, so "4,9," yields two numbers.
		if (!numbers.isEmpty()) {
			String[] numbersAry = numbers.split(",");
			planNumbers = new ArrayList<PlanNumber>(numbersAry.length);
			for (String num : numbersAry) {
				int redDanNumber = parseIssue(num);
				PlanNumber pn = new PlanNumber();
				pn.setNumber(redDanNumber);
				pn.setColor(color);
				pn.setIsDan(isDan);
				planNumbers.add(pn);
			}
		}
		return planNumbers;
	}

	private List<PlanNumber> parseDanTuoNumbers(String danTuoNumbers) {
		// 5,13,15,23,27,32@4,9,#18
		// 2,22,24,26,27,29@32,#10
		int posAt = danTuoNumbers.indexOf("@");
		// Worked through "5,13@4,9,#18": posAt is 4 and posHash is 9, giving dan reds 5 and 13,
		// drag reds 4 and 9 (the trailing comma adds nothing) and blue 18, concatenated in that
		// order.
		int posHash = danTuoNumbers.indexOf("#");
		List<PlanNumber> planNumbers = new ArrayList<PlanNumber>();
		List<PlanNumber> danRedNumbers = parseNumberList(
				danTuoNumbers.substring(0, posAt), ColorType.Red, true);
		List<PlanNumber> dragRedNumbers = parseNumberList(
				danTuoNumbers.substring(posAt + 1, posHash), ColorType.Red,
				false);
		List<PlanNumber> dragBlueNumbers = parseNumberList(
				danTuoNumbers.substring(posHash + 1), ColorType.Blue, false);
		planNumbers.addAll(danRedNumbers);
		planNumbers.addAll(dragRedNumbers);
		planNumbers.addAll(dragBlueNumbers);
		return planNumbers;
	}

	private List<PlanNumber> parseTwoZoneNumbers(String twoZoneNumbers) {
		// 09,12,14,16,20,30#02
		int posHash = twoZoneNumbers.indexOf("#");
		// Worked through "09,12,14,16,20,30#02": everything before '#' becomes six non-dan reds,
		// and everything after it becomes blue 2.
		List<PlanNumber> planNumbers = new ArrayList<PlanNumber>();
		List<PlanNumber> redNumbers = parseNumberList(
				twoZoneNumbers.substring(0, posHash), ColorType.Red, false);
		List<PlanNumber> blueNumbers = parseNumberList(
				twoZoneNumbers.substring(posHash + 1), ColorType.Blue, false);
		planNumbers.addAll(redNumbers);
		planNumbers.addAll(blueNumbers);
		return planNumbers;
	}

	private LotteryEnums.BetMode toPlayCode(String request) {
		LotteryEnums.BetMode playCode = null;
		// Compares exact strings, so only the three codes this adapter sends are recognised; any
		// other value returns null.
		if (request.equals(Cai88LotteryBuyAdapter.PLAY_CODE_DAN_SHI)) {
			playCode = LotteryEnums.BetMode.DanShi;
		} else if (request.equals(Cai88LotteryBuyAdapter.PLAY_CODE_FU_SHI)) {
			playCode = LotteryEnums.BetMode.FuShi;
		} else if (request.equals(Cai88LotteryBuyAdapter.PLAY_CODE_DAN_TUO_ALT)) {
			playCode = LotteryEnums.BetMode.DanTuo;
		}
		return playCode;
	}

}
