/*
 * Base fragment that adds a lookup of a view by id inside this fragment's root view.
 */
package com.os.soft.osssq.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

public class OSSsqBaseFragment extends Fragment {
    protected View findViewInRoot(int id){
        return getView().findViewById(id);
    }
}
