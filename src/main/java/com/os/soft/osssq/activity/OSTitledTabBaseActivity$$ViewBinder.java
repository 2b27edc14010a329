/*
 * Binds OSTitledTabBaseActivity's seven view fields to the views with matching ids, and clears
 * them again. bind looks up each id with findRequiredView, whose description string names the
 * field in the error raised when a view is missing, then casts the view to the field's type;
 * unbind sets the same fields to null.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.SideHandle;
import com.os.soft.osssq.components.WebViewTitleView;

public class OSTitledTabBaseActivity$$ViewBinder<T extends OSTitledTabBaseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair first looks the view up from source and then casts it, so a view of the wrong
        // type fails in castView.
        view = (View) finder.findRequiredView(source, R.id.tab_imgPoint, "field 'mPoint'");
        target.mPoint = (ImageView) finder.castView(view, R.id.tab_imgPoint, "field 'mPoint'");
        // The side handle is the only bound view that also gets a click listener, and that
        // listener receives both this binder and the target activity.
        view = (View) finder.findRequiredView(source, R.id.tab_side_handle, "field 'mCartShortcut' and method 'onCartClick'");
        target.mCartShortcut = (SideHandle) finder.castView(view, R.id.tab_side_handle, "field 'mCartShortcut'");
        view.setOnClickListener(new CartClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.tab_title, "field 'mTitleView'");
        target.mTitleView = (WebViewTitleView) finder.castView(view, R.id.tab_title, "field 'mTitleView'");
        view = (View) finder.findRequiredView(source, R.id.expert_ranking_search, "field 'txtSearch'");
        target.txtSearch = (TextView) finder.castView(view, R.id.expert_ranking_search, "field 'txtSearch'");
        view = (View) finder.findRequiredView(source, R.id.expert_ranking_publish_switch, "field 'btnPublishSwitch'");
        target.btnPublishSwitch = (CheckBox) finder.castView(view, R.id.expert_ranking_publish_switch, "field 'btnPublishSwitch'");
        view = (View) finder.findRequiredView(source, R.id.expert_ranking_help, "field 'btnHelp'");
        target.btnHelp = (Button) finder.castView(view, R.id.expert_ranking_help, "field 'btnHelp'");
        view = (View) finder.findRequiredView(source, R.id.expert_ranking_title_container, "field 'titleContainer'");
        target.titleContainer = (LinearLayout) finder.castView(view, R.id.expert_ranking_title_container, "field 'titleContainer'");
    }

    /**
     * Nulls exactly the fields that bind assigned, so the activity stops holding the views; any of
     * them read after this is null.
     */
    @Override
    public void unbind(T target) {
        target.mPoint = null;
        target.mCartShortcut = null;
        target.mTitleView = null;
        target.txtSearch = null;
        target.btnPublishSwitch = null;
        target.btnHelp = null;
        target.titleContainer = null;
    }
}
