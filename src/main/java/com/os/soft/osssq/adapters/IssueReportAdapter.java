package com.os.soft.osssq.adapters;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.IssueReport;
import com.os.soft.osssq.utils.LotteryPlanUtils;
import com.os.soft.rad.activity.AbstractBaseActivity;

import java.util.ArrayList;
import java.util.List;
import app.common2.ScreenAdapter;

/**
 * List adapter for issue reports; a null list is replaced by an empty one, so getCount never sees
 * null.
 */
public class IssueReportAdapter extends BaseAdapter {
    private List<IssueReport> reports;
    AbstractBaseActivity activity;

    public IssueReportAdapter(AbstractBaseActivity activity, List<IssueReport> reports) {
        this.activity = activity;
        this.reports = reports == null ? new ArrayList<IssueReport>() : reports;
    }

    @Override
    public int getCount() {
        return reports.size();
    }

    /**
     * Keeps the given list reference and redraws; null becomes an empty list.
     */
    public void setReports(List<IssueReport> reports) {
        this.reports = reports == null ? new ArrayList<IssueReport>() : reports;

        notifyDataSetChanged();
    }

    /**
     * Appends to the current list; null or empty input leaves it untouched and skips the redraw.
     */
    public void addReports(List<IssueReport> theReports) {
        if (theReports != null && theReports.size() > 0) {
            reports.addAll(theReports);

            notifyDataSetChanged();
        }
    }

    @Override
    public Object getItem(int position) {
        return reports.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The issue number doubles as the row id.
        return reports.get(position).getIssue();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IssueReportItemHolder holder;
        // New rows build a holder and store it in the view tag; recycled rows reuse the tagged
        // holder.
        if (convertView == null) {
            holder = new IssueReportItemHolder();
            convertView = holder.createView();
            convertView.setTag(holder);
        } else {
            holder = (IssueReportItemHolder) convertView.getTag();
        }

        if (reports != null && reports.size() > 0) {
            holder.bindData(position);
        }

        return convertView;
    }

    /**
     * Holds one row's views; built once per new row and rebound on every getView.
     */
    class IssueReportItemHolder {
        // 供点击监听器访问所属的适配器
        final IssueReportAdapter adapter = IssueReportAdapter.this;
        private RelativeLayout rootView;
        private TextView issueText;
        private TextView levelText;

        private IssueReportItemHolder() {
        }

        private View createView() {
            rootView = (RelativeLayout) activity.inflateView(R.layout.lt_page_issuereport_item);
            int itemPadding = NetworkUtils.DimensionUtils.getItemPadding();
            rootView.setPadding(itemPadding, 0, itemPadding, 0);
            // Row height is a scaled 97 and the width fills the list.
            rootView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, ScreenAdapter.getInstanceCached().scaleInt(97)));

            issueText = (TextView) rootView.findViewById(R.id.issueReport_item_txtIssue);
            levelText = (TextView) rootView.findViewById(R.id.issueReport_item_txtLevel);
            issueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, NetworkUtils.DimensionUtils.getItemTextSize());
            levelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, NetworkUtils.DimensionUtils.getItemTextSize());

            return rootView;
        }

        private void bindData(int position) {
            final IssueReport report = (IssueReport) reports.get(position);
            issueText.setText(activity.getString(R.string.issueReport_txt_issue, report.getIssue()));
            levelText.setText(LotteryPlanUtils.getAwardName(activity, report.getAwardLevel()));
            // Only award level 1 gets red text and the trophy icon.
            if (report.getAwardLevel() == 1) {
                levelText.setTextColor(activity.getResources().getColor(R.color.text_red));

                int size = ScreenAdapter.getInstanceCached().scaleInt(57);
                int height = ScreenAdapter.getInstanceCached().scaleInt(59);
                Drawable drawable = activity.getDrawableWithBounds(R.drawable.issue_report_trophy, size, height);
                // setCompoundDrawables draws nothing without bounds, so they are set to the scaled
                // 57 by 59 size.
                drawable.setBounds(0, 0, size, height);
                levelText.setCompoundDrawables(drawable, null, null, null);
                levelText.setCompoundDrawablePadding(ScreenAdapter.getInstanceCached().scaleInt(20));
            } else {
                levelText.setTextColor(activity.getResources().getColor(R.color.text_dark));
                levelText.setCompoundDrawables(null, null, null, null);
                levelText.setCompoundDrawablePadding(0);
            }

            // A new listener on each bind ties the click to this row's current report.
            rootView.setOnClickListener(new ReportClickListener(this, report));
        }
    }
}
