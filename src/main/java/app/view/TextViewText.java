/*
 * Callback that sets a TextView's text from a stored string resource id; setText(int) throws
 * Resources.NotFoundException if the id does not resolve.
 */
package app.view;

import android.widget.TextView;

import common.Callback;

class TextViewText  implements Callback {

    final TextViewBuilder parent;
    final int textRes;

    TextViewText(TextViewBuilder parent, int textRes){
        this.parent = parent;
        this.textRes = textRes;
    }

    @Override
    public void apply(Object object) {
       applyTo((TextView) object);
    }

    public void applyTo(TextView object){
        object.setText(textRes);
    }
}
