/*
 * Opens the score detail screen for one forecast plan, passing the plan in a bundle under the key
 * "plan" and ignoring taps that come within 800 ms of the last accepted one.
 */
package com.os.soft.osssq.adapters;

import android.os.Bundle;
import android.view.View;

import com.os.soft.osssq.activity.ContentScoreDetailActivity;
import com.os.soft.osssq.pojo.ForecastPlan;
import app.common2.ActivityUtils;

class DetailClickListener implements View.OnClickListener {

 private static final int CLICK_TIME_THRESHOLD = 800;
 final ForecastPlan plan;
 final ForecastRecordAdapter.ChildViewHolder holder;
 /**
  * Kept per listener instance; since each plan-row bind creates a new listener, the interval
  * restarts whenever the row is rebound.
  */
 private long lastClickTime;

 DetailClickListener(ForecastRecordAdapter.ChildViewHolder holder, ForecastPlan plan) {
  this.holder = holder;
  this.plan = plan;
  this.lastClickTime = 0;
 }

 @Override
 public void onClick(View v) {
  if (System.currentTimeMillis() - this.lastClickTime >= CLICK_TIME_THRESHOLD) {
   this.lastClickTime = System.currentTimeMillis();
   Bundle bundle = new Bundle();
   bundle.putSerializable("plan", this.plan);
   ActivityUtils.startActivity(holder.adapter.activity, ContentScoreDetailActivity.class, bundle, new int[0]);
  }
 }
}
