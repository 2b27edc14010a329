package com.os.soft.osssq.fragment;

class UiRefreshRunnable implements Runnable {

    final DrawnDataRefreshCallback parent;

    UiRefreshRunnable(DrawnDataRefreshCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Reads drawnData when it runs, not when it was posted; skipped when the fragment was
        // detached in between, as the poster skips a detached fragment.
        if (parent.fragment.getActivity() != null) {
            parent.fragment.showDrawnData(parent.fragment.drawnData);
        }
    }
}
