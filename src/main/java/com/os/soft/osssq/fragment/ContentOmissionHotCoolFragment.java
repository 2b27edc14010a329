/*
 * Shows one colour group's list through an OmissionHotCoolAdapter. newInstance stores the group in
 * the arguments and onCreateView turns it into the adapter. The host can later call refreshAdapter
 * or showEmptyView; both return early once the fragment is detached.
 */
package com.os.soft.osssq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.OmissionHotCoolAdapter;
import com.os.soft.osssq.utils.LotteryViewStyler;

import app.config2.LotteryEnums;

public class ContentOmissionHotCoolFragment extends OSSsqBaseFragment {

    private ListView listView;
    private OmissionHotCoolAdapter adapter;
    private LinearLayout emptyPlaceholder;

    private static final String TAB_COLOR_ARG = "tab_color";

    /**
     * 构造对象。
     *
     * @param colorType 给Fragment的参数，表明需要显示哪个分组。
     */
    public static ContentOmissionHotCoolFragment newInstance( LotteryEnums.ColorType colorType ) {
        ContentOmissionHotCoolFragment fragment = new ContentOmissionHotCoolFragment();
        Bundle args = new Bundle();
        // Stored as the enum name. initAdapter reverses it with valueOf, so the fragment needs
        // arguments set this way.
        args.putString( TAB_COLOR_ARG, colorType.name() );
        fragment.setArguments( args );
        return fragment;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate( R.layout.lt_page_omissionhotcool_fragment, container, false );

        bindViews( view );

        initAdapter(); // 为显示Fragment中的ListView添加adapter/设置容错数据.

        return view;
    }

    /*
     * 通知适配器刷新基本数据
     */
    public void refreshAdapter() {
        // The adapter is created in onCreateView, so this must not be called before the view
        // exists.
        if( getActivity() == null ) return;
        adapter.refresh();
    }

    /*
     * 显示占位容器
     */
    public void showEmptyView(){
        if( getActivity() == null ) return;
        // The placeholder is filled in initAdapter but attached as the list's empty view only
        // here.
        listView.setEmptyView(emptyPlaceholder);
    }

    // 初始化适配器。
    private void initAdapter() {// 设置容错数据

        // The network-error content is put into the placeholder before any data loads, ready for
        // showEmptyView.
        LotteryViewStyler.showNetworkErrorPlaceholder( getActivity(), emptyPlaceholder );

        LotteryEnums.ColorType colorType = LotteryEnums.ColorType.valueOf( getArguments().getString( TAB_COLOR_ARG ) );
        adapter = new OmissionHotCoolAdapter( getActivity(), colorType );

        listView.setAdapter(adapter);// 设置适配器
    }

    // 绑定View。
    private void bindViews( View view ) {
        listView = (ListView) view.findViewById( R.id.omissionhotcool_container_showdata_lv );
        emptyPlaceholder = (LinearLayout) view.findViewById( R.id.omissionhotcool_empty_placeholder );
    }
}
