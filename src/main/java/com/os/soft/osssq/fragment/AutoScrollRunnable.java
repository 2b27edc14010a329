/*
 * Scrolls the fragment's scroll view toward the bottom of its content in steps of at most 20 px
 * every 10 ms. It stops once the end is reached or a touch has set the requesting flag.
 */
package com.os.soft.osssq.fragment;

class AutoScrollRunnable implements Runnable {

    final ContentForecastFragment fragment;

    AutoScrollRunnable(ContentForecastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The remaining distance is content height minus viewport height. At zero or less nothing
        // scrolls and nothing is reposted.
        int scrollLength = fragment.baseContainer.getMeasuredHeight() - fragment.scrollView.getHeight();

        if (scrollLength > 0) {
            int length = scrollLength < 20 ? scrollLength : 20;
            fragment.scrollView.scrollBy(0, length);

            if (fragment.scrollView.getScrollY() != scrollLength && !fragment.requesting) {
                fragment.handler.postDelayed(this, 10);

            } else {
                // Clearing the flag here lets a later run start fresh after a touch stopped this
                // one.
                fragment.requesting = false;
                fragment.handler.removeCallbacks(this);
            }
        }
    }
}
