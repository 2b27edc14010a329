/*
 * Click handler kept by the analysis choice fragment. On click it opens the manual choice activity
 * from the fragment's host activity and passes null as the second argument.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import com.os.soft.osssq.activity.ContentManualChoiceActivity;

class AnalysisChoiceClickListener implements View.OnClickListener {
    final ContentAnalysisChoiceFragment fragment;

    AnalysisChoiceClickListener(ContentAnalysisChoiceFragment contentAnalysisChoiceFragment) {
        this.fragment=contentAnalysisChoiceFragment;
    }

    @Override
    public void onClick(View v) {
        ContentManualChoiceActivity.start(fragment.getActivity(), null);
    }
}
