/*
 * Stores the chosen LotteryChannel code in preferences, with Integer.MIN_VALUE marking no saved
 * channel.
 */
package com.os.soft.osssq.business;

import app.common2.Prefs;
import app.config2.LotteryEnums.LotteryChannel;
import com.os.soft.osssq.utils.DebugLog;

public class SavedChannelPrefs {
	public static final String KEY_SAVED_CHANNEL = "savedChannel";

	public static LotteryChannel getSavedChannel() {
		// Returns null when nothing is saved or when the saved channel is disabled.
		int channel = Prefs.getInt(KEY_SAVED_CHANNEL, Integer.MIN_VALUE);
		if (channel != Integer.MIN_VALUE) {
			LotteryChannel savedChannel = LotteryChannel.fromCode(channel);
			if (savedChannel.isEnabled())
				return savedChannel;
		}
		return null;
	}

	public static void saveChannel(LotteryChannel channel) {
		// Logs whether a channel was given; a null channel then fails at getCode().
		DebugLog.logWithFlag(null != channel);
		Prefs.putInt(KEY_SAVED_CHANNEL, channel.getCode());
	}

	public static void clearSavedChannel() {
		Prefs.putInt(KEY_SAVED_CHANNEL, Integer.MIN_VALUE);
	}
}
