/*
 * Callback run for each dialogue view whose tag matches, given that view and the tag.
 */
package voice;

import android.view.View;

public interface ActionCallback {

	public void handle(View v,String tag);
}
