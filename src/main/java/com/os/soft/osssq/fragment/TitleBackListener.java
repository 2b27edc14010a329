/*
 * Title action callback that has the title's host activity handle the action as a back press.
 */
package com.os.soft.osssq.fragment;

class TitleBackListener implements TitleFragment.TitleCallback {
    final TitleFragment fragment;

    TitleBackListener(TitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        this.fragment.getActivity().onBackPressed();
    }
}
