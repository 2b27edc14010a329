/*
 * Starts an activity of the given class from the stored context on each click. The constructor
 * rejects a null context or a null class through Guava's checkNotNull.
 */
package touch;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.common.base.Preconditions;

import java.io.Serializable;

public class IntentClickListener implements android.view.View.OnClickListener, Serializable {
    private final Context context;
    private final Class<?> targetClass;

    public IntentClickListener(Context context, Class<?> targetClass) {
        this.context = Preconditions.checkNotNull(context);
        this.targetClass = Preconditions.checkNotNull(targetClass);
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context,targetClass);
        context.startActivity(intent);
    }
}
