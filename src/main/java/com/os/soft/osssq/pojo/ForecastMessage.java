/*
 * A final, serializable message with public fields: a what code, a progress value, a message text
 * that starts empty, and either a single plan or a list of plans.
 */
package com.os.soft.osssq.pojo;

import java.io.Serializable;
import java.util.List;

public final class ForecastMessage implements Serializable{
	private static final long serialVersionUID = -3797842280403116649L;
	public int what;
	public int progress;
	public String message = "";
	public ForecastPlan plan;
	public List<ForecastPlan> forecastPlans;
}
