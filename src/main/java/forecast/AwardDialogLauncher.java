/*
 * Waits on a background thread until the award-plan fetch clears the shared fetching flag. It then
 * opens the award notification screen with the bundle that fetch stored, and clears the bundle so
 * the same result is shown only once.
 */
package forecast;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.os.soft.osssq.activity.ContentAwardNotifyActivity;

final class AwardDialogLauncher implements Runnable
{
	final Context context;

	AwardDialogLauncher(Context context)
	{
		this.context=context;
	}

	@Override
	public void run()
	{
		// Polls once per second; an interruption is only logged and polling carries on.
		while(AwardNotifier.fetching){
			try{
				Thread.sleep(1000);
			} catch(InterruptedException e){
				Log.d(getClass().getName(), "\u5f39\u51fa\u5f00\u5956\u901a\u77e5\u5bf9\u8bdd\u6846\u7ebf\u7a0b\u62a5\u9519");
			}
		}
		if(AwardNotifier.pendingBundle != null){
			final Intent intent=new Intent();
			intent.setClass(context, ContentAwardNotifyActivity.class);
			intent.putExtras(AwardNotifier.pendingBundle);
			context.startActivity(intent);
			AwardNotifier.pendingBundle=null;
		}
	}
}
