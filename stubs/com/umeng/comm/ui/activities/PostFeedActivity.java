// Stand-in for the Umeng community SDK UI (not on Maven Central): there is no community server here, so the
// screen closes as soon as it opens.
package com.umeng.comm.ui.activities;

import android.app.Activity;
import android.os.Bundle;

public class PostFeedActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
