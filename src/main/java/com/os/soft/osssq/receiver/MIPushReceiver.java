package com.os.soft.osssq.receiver;

/**
 * Xiaomi push: the kinds of messages the app subscribes to; each kind's topic is its name.
 */
public class MIPushReceiver {

	public enum PushType {
		DrawnData, IssueReport, PostForecast, ForecastIncome
	}
}
