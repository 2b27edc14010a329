package app.config2;

import android.app.Activity;

import app.common.AppEnvironment;
import app.common2.CommonUtils2;
import com.os.soft.osssq.fragment.ContentAnalysisChoiceFragment.AnalysisType;
import com.os.soft.osssq.utils.ChannelReader;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's context and settings: AppEnvironment's context, network and paths, the channel, and
 * the server addresses in ServerConfig.
 */
public class AppContext extends AppEnvironment {

	public static final AppContext INSTANCE = new AppContext();

	/**
	 * The analysis entries the online setting Ssq_HotChoiceType marks hot: a comma separated list
	 * of AnalysisType names. Unknown names are skipped; no setting gives an empty list.
	 */
	public List<AnalysisType> getHotChoices() {
		List<AnalysisType> choices = new ArrayList<AnalysisType>();
		if (ServerConfig.hotChoiceTypes == null) {
			return choices;
		}
		for (String name : ServerConfig.hotChoiceTypes.split(",")) {
			for (AnalysisType type : AnalysisType.values()) {
				if (type.name().equalsIgnoreCase(name.trim())) {
					choices.add(type);
				}
			}
		}
		return choices;
	}

	/**
	 * Sets up the app's settings when the first screen starts.
	 */
	public static void init(Activity activity) {
		currentActivity = activity;
		if (appContext == null) {
			appContext = activity.getApplicationContext();
		}
		ServerConfig.baseUrl = null;
	}

	/**
	 * The distribution channel of this build.
	 */
	public static String getChannel() {
		return ChannelReader.getChannel(appContext);
	}

	/**
	 * Whether the current user is disabled. Nothing in the app marks a user disabled.
	 */
	public static boolean isDisabled() {
		return false;
	}

	/**
	 * Whether the double-aim (dan) award search is served; until then its placeholder shows while
	 * the results load.
	 */
	public static boolean isDoubleAimEnabled() {
		return false;
	}

	/**
	 * Whether the app runs without a network connection.
	 */
	public static boolean isOfflineMode() {
		return !isNetworkAvailable();
	}

	/**
	 * Ends the session of the given screen, before the app closes its screens.
	 */
	public static void shutdown(Activity activity) {
		if (currentActivity == activity) {
			currentActivity = null;
		}
	}

	/**
	 * Server addresses and partner settings. Every server address derives from one base URL: the
	 * system property "server.base.url" if set, else the manifest meta-data SERVER_BASE_URL. It
	 * always ends in '/'.
	 */
	public static class ServerConfig {

		static String baseUrl;

		private static String hotChoiceTypes;
		private static String channels;
		private static String cai88BuyUrl;
		private static String cai88UserUrl;
		private static String cai88Tid;
		private static String yiCaiBuyUrl;
		private static String yiCaiUserUrl;
		private static String yiCaiChannelId;
		private static String yiCaiKey;
		private static String iletouBuyUrl;
		private static String iletouUserUrl;
		private static String iletouPartnerId;
		private static String alipayEnabled;

		private static String getBaseUrl() {
			if (baseUrl == null) {
				String url = System.getProperty("server.base.url");
				if (url == null || url.length() == 0) {
					url = CommonUtils2.getMetaData(appContext, "SERVER_BASE_URL");
				}
				if (url == null) {
					url = "";
				}
				baseUrl = url.endsWith("/") ? url : url + "/";
			}
			return baseUrl;
		}

		public static String getApiServerUrl() {
			return getBaseUrl();
		}

		public static String getAdServerUrl() {
			return getBaseUrl();
		}

		public static String getSsoServerUrl() {
			return getBaseUrl();
		}

		public static String getNewsServerUrl() {
			return getBaseUrl();
		}

		public static String getSiteUrl() {
			return getBaseUrl();
		}

		public static String getGameUrl() {
			return getBaseUrl() + "game.html";
		}

		public static String getSignUrl() {
			return getBaseUrl() + "sign.html";
		}

		public static String getIntegralMallUrl() {
			return getBaseUrl() + "integralMall.html";
		}

		public static String getChargeMallUrl() {
			return getBaseUrl() + "chargeMall.html";
		}

		public static String getMallUrl() {
			return getBaseUrl() + "mall.html";
		}

		public static String getWxTransferUrl() {
			return getBaseUrl() + "wxTransfer.html";
		}

		/** App ids and keys of the sign-in/share platforms and the pay key: none in this build. */
		public static String getWxAppId() {
			return "";
		}

		public static String getWxAppSecret() {
			return "";
		}

		public static String getQqAppId() {
			return "";
		}

		public static String getQqAppKey() {
			return "";
		}

		public static String getAuxAppId() {
			return "";
		}

		public static String getAuxAppKey() {
			return "";
		}

		public static String getPayKey() {
			return "";
		}

		public static void setHotChoiceTypes(String value) {
			hotChoiceTypes = value;
		}

		public static void setChannels(String value) {
			channels = value;
		}

		/**
		 * The buy channels the server enables (comma separated online setting); null if none.
		 */
		public static String[] getChannels() {
			return channels == null ? null : channels.split(",");
		}

		public static void setCai88BuyUrl(String value) {
			cai88BuyUrl = value;
		}

		/**
		 * The Cai88 buy page template (online setting): play codes, numbers, multiple and the count
		 * of issues, each a %s in its own trailing query parameter.
		 */
		public static String getCai88BuyUrlTemplate() {
			return cai88BuyUrl;
		}

		/** The Cai88 buy page template without its last (issue count) parameter. */
		public static String getCai88BuyUrlNoIssue() {
			return withoutLastParameter(cai88BuyUrl);
		}

		/**
		 * The iLeTou buy page template (online setting): play code, numbers, multiple and the count
		 * of issues, each a %s in its own trailing query parameter.
		 */
		public static String getIletouBuyUrlWithNum() {
			return iletouBuyUrl;
		}

		/** The iLeTou buy page template without its last (issue count) parameter. */
		public static String getIletouBuyUrlTemplate() {
			return withoutLastParameter(iletouBuyUrl);
		}

		private static String withoutLastParameter(String template) {
			int end = template.lastIndexOf('&');
			return end < 0 ? template : template.substring(0, end);
		}

		public static void setCai88UserUrl(String value) {
			cai88UserUrl = value;
		}

		public static void setCai88Tid(String value) {
			cai88Tid = value;
		}

		/**
		 * The Cai88 user page url with the tid appended as is.
		 */
		public static String getCai88UserUrlWithTid() {
			return cai88UserUrl + cai88Tid;
		}

		public static void setYiCaiBuyUrl(String value) {
			yiCaiBuyUrl = value;
		}

		/** The YiCai buy page template, filled in like the Cai88 one. */
		public static String getYiCaiBuyUrlTemplate() {
			return yiCaiBuyUrl;
		}

		/** The YiCai buy page template without its last (issue count) parameter. */
		public static String getYiCaiBuyUrlNoIssue() {
			return withoutLastParameter(yiCaiBuyUrl);
		}

		public static void setYiCaiUserUrl(String value) {
			yiCaiUserUrl = value;
		}

		public static String getYiCaiUserUrl() {
			return yiCaiUserUrl;
		}

		public static void setYiCaiChannelId(String value) {
			yiCaiChannelId = value;
		}

		public static void setYiCaiKey(String value) {
			yiCaiKey = value;
		}

		public static void setIletouBuyUrl(String value) {
			iletouBuyUrl = value;
		}

		public static void setIletouUserUrl(String value) {
			iletouUserUrl = value;
		}

		public static String getIletouUserUrl() {
			return iletouUserUrl;
		}

		public static void setIletouPartnerId(String value) {
			iletouPartnerId = value;
		}

		public static void setAlipayEnabled(String value) {
			alipayEnabled = value;
		}

		public static boolean isAlipayEnabled() {
			return "true".equalsIgnoreCase(alipayEnabled) || "1".equals(alipayEnabled);
		}
	}
}
