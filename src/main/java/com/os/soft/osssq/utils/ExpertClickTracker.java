/*
 * Records an analytics event through MobclickAgent when an item in an expert ranking list is
 * tapped. The event carries string attributes for the ranking type, the expert's name, id and
 * rank, and the class name of the destination.
 */
package com.os.soft.osssq.utils;

import android.content.Context;

import com.os.soft.osssq.pojo.ExpertInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import app.config2.LotteryEnums;

public class ExpertClickTracker {
	private enum EventName {
		RankListItemClickEvent("Expert_List_Item_Click");

		/**
		 * This id string is what MobclickAgent receives; the enum constant's own name is never
		 * sent.
		 */
		final String eventId;

		EventName(String eventId) {
			this.eventId = eventId;
		}
	}

	public static void logRankListItemClick(Context context, ExpertInfo item, app.config2.LotteryEnums.RankingType rankingType, Class<?> dst) {
		HashMap<String, String> values = new HashMap<String, String>();
		values.put("rankType", rankingType.name());
		values.put("expertName", item.getNickname());
		// Numeric values become strings by concatenation with an empty string, so 42 is stored as
		// "42".
		values.put("expertId", item.getId() + "");
		values.put("expertRank", item.getRanking() + "");
		values.put("dst", dst.getName());
		MobclickAgent.onEvent(context, EventName.RankListItemClickEvent.eventId, values);
	}
}
