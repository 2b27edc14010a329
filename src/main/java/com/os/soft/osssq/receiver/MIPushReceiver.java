package com.os.soft.osssq.receiver;

/**
 * Receiver of the push messages; the push topics the app subscribes to are the names of PushType.
 */
public class MIPushReceiver {

	public enum PushType {
		DrawnData, IssueReport, PostForecast, ForecastIncome
	}
}
