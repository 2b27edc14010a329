/*
 * Handles a failed award-plan request by logging it and clearing the shared fetching flag, which
 * lets a waiting dialog launcher stop polling.
 */
package forecast;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AwardErrorListener implements Response.ErrorListener
{
	final AwardNotifier owner;

	AwardErrorListener(AwardNotifier owner)
	{
		super();
		this.owner=owner;
	}

	@Override
	public void onErrorResponse(VolleyError error)
	{
		Log.d(owner.context.getClass().getName(), "\u83b7\u53d6\u7528\u6237\u4e2d\u5956\u65b9\u6848\u5931\u8d25");
		AwardNotifier.fetching=false;
	}
}
