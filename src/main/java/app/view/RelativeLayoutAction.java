package app.view;

import android.view.View;
import android.widget.RelativeLayout;

import common.Callback;
import common.Converter;

@SuppressWarnings("unchecked")
class RelativeLayoutAction extends RelativeLayoutBuilder {

    final RelativeLayoutBuilder parent;
    final Callback action;

    RelativeLayoutAction(RelativeLayoutBuilder parent, Converter<Integer, Integer> converter, Callback action) {
        super(converter);
        this.parent = parent;
        this.action = action;
    }

    @Override
    public void apply(View target) {
        applyTo((RelativeLayout) target);
    }

    @Override
    public void apply(Object target) {
        applyTo((RelativeLayout) target);
    }

    /**
     * Earlier steps run first: parent.apply walks back to the root builder before this action
     * runs, so chain order is application order.
     */
    public void applyTo(RelativeLayout target) {
        parent.apply(target);
        action.apply(target);
    }

}
