/*
 * Starts the lookup of the logged-in user's bought plans for a drawn issue, and holds the state it
 * shares with the response listeners and the dialog launcher. The fetching flag marks a request in
 * flight, and pendingBundle carries the winning plans to the notification screen.
 */
package forecast;

import android.content.Context;
import android.os.Bundle;

import app.account.OSAuthManager;
import com.android.volley.Response;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.utils.SsqApi;

/**
 * 中奖提醒所需数据信息
 */
public class AwardNotifier extends Thread
{
	Context context;
	DrawnData drawnData;
	public volatile static Bundle pendingBundle;
	final boolean notifyEnabled;
	static volatile boolean fetching;

	public AwardNotifier(Context context, DrawnData drawnData, boolean notifyEnabled)
	{
		super();
		this.context=context;
		this.drawnData=drawnData;
		this.notifyEnabled=notifyEnabled;
	}

	@Override
	public void run()
	{
		// 有开奖信息且用户已登录时才查询中奖方案
		if(drawnData != null && OSAuthManager.isLoggedIn()){
			// Set before the request goes out, so a launcher started from the response keeps
			// waiting until a listener clears it.
			fetching=true;
			SsqApi.requestUserBoughtPlansByIssue(String.valueOf(drawnData.getIssue()), new AwardPlanListener(this), new Response.ErrorListener[]{new AwardErrorListener(this)});
		}
	}

	public static synchronized void notifyAwardAsync(Context context)
	{
		new Thread(new AwardDialogLauncher(context)).start();
	}

}
