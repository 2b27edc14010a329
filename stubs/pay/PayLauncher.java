// Stand-in for the UnionPay payment SDK's starter (not on Maven Central), in the package the app
// imports it from: opens the given pay screen for a result with the order info.
package pay;

import android.app.Activity;
import android.content.Intent;

public class PayLauncher {

    static final int REQUEST_CODE = 10;

    public static void launch(Activity activity, Class<? extends Activity> payActivity, String spId,
            String sysProvider, String orderInfo, String mode) {
        Intent intent = new Intent(activity, payActivity);
        intent.putExtra("orderInfo", orderInfo);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
