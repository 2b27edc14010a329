/*
 * Binds the voice screen's five views to ContentVoiceActivity's fields by id, casting each to its
 * field's type: the title container, the speak button, its container, the dialogue container and
 * the promotion container. unbind nulls all five. Each view is looked up with findRequiredView, so
 * a layout missing one of these ids fails during bind instead of leaving a null field. The ids
 * must stay in step with the activity's @Bind annotations.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class ContentVoiceActivity$$ViewBinder<T extends ContentVoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.voice_title_container, "field 'title'");
    target.title = finder.castView(view, R.id.voice_title_container, "field 'title'");
    view = finder.findRequiredView(source, R.id.voice_speek_btn, "field 'speekBtn'");
    target.speekBtn = finder.castView(view, R.id.voice_speek_btn, "field 'speekBtn'");
    view = finder.findRequiredView(source, R.id.voice_speeckBtn_container, "field 'speekBtnContainer'");
    target.speekBtnContainer = finder.castView(view, R.id.voice_speeckBtn_container, "field 'speekBtnContainer'");
    view = finder.findRequiredView(source, R.id.voice_content_container, "field 'dialogContainerLayout'");
    target.dialogContainerLayout = finder.castView(view, R.id.voice_content_container, "field 'dialogContainerLayout'");
    view = finder.findRequiredView(source, R.id.voice_promotion_container, "field 'promotionTextContainer'");
    target.promotionTextContainer = finder.castView(view, R.id.voice_promotion_container, "field 'promotionTextContainer'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.speekBtn = null;
    target.speekBtnContainer = null;
    target.dialogContainerLayout = null;
    target.promotionTextContainer = null;
  }
}
