/*
 * Shows a list of lottery draws, one row per DrawnData. Data arrives through setItems, addItems or
 * addItem. getView turns each entry into a row: a view holder finds and sizes the row's views
 * once, then each call sets the issue text with a highlighted slice, the formatted date, and
 * either a ball panel (for the newest draw, at position 0) or an HTML line of colored numbers (for
 * older draws). Each non-null row gets its own click listener, which opens the draw detail screen
 * with the draw attached through the navigator's logged-in check. The lastIssue field is kept
 * across calls and decides whether the top row counts as newest.
 */
package com.os.soft.osssq.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.activity.ContentDrawnDetailActivity;
import com.os.soft.osssq.components.SimpleBallPanel;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.pojo.DrawnNumber;
import com.os.soft.osssq.utils.LotteryPlanUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;

import app.config2.ConfigIds;
import app.config2.LotteryEnums.ColorType;
import app.account.ActivityNavigator;
import app.common2.ScreenAdapter;

import java.util.ArrayList;
import java.util.List;

public class DrawnInfoListAdapter extends BaseAdapter {

    /**
     * The list starts empty, not null, so getCount works before the first setItems call.
     */
    private List<DrawnData> items = new ArrayList();
    private Activity activity;

    /** 上一次的最新一期 */
    private int lastIssue; // 设置默认的值 0

    public DrawnInfoListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setItems(List<DrawnData> items) {
        // A null argument becomes an empty list, so later adds and counts never see null.
        this.items = items == null ? new ArrayList() : items;
        notifyDataSetChanged();
    }

    public void addItems(List<DrawnData> items) {
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void addItem(DrawnData data) {
        // Null is skipped, and an entry that contains() already finds is not added again.
        if (data != null && !items.contains(data)) {
            items.add(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are issue numbers, so two entries with the same issue share an id.
        return items.get(position).getIssue();
    }

    private SpannableString buildIssueText(String issueString) {
        // 高亮显示第5到第8个字符
        SpannableString found = new SpannableString(issueString);
        // The highlighted slice gets a size scaled from 32 by the screen adapter. AbsoluteSizeSpan
        // reads that size as pixels.
        int scaledSize = ScreenAdapter.getInstanceCached().scaleInt(32);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(resolveColor(R.color.text_dark_issue));
        StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(scaledSize);
        // Each span covers indices 5, 6 and 7, because the end index 8 is exclusive. The formatted
        // issue string must therefore be at least 8 characters long, or setSpan throws.
        found.setSpan(colorSpan, 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        found.setSpan(styleSpan, 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        found.setSpan(absoluteSizeSpan, 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return found;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new listener is created on every call, so a recycled row never keeps the click target
        // of the draw it showed before.
        DrawnDetailClickListener clickListener = new DrawnDetailClickListener();
        DrawnInfoViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.lt_fragment_draw_info_list_item, null);
            holder = new DrawnInfoViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DrawnInfoViewHolder) convertView.getTag();
        }
        // The row is filled on every call, including for recycled views, so every visibility, text
        // and color below must be set in each branch.
        final DrawnData data = items.get(position);
        // A null entry is logged, and the row is shown blank with no click action.
        if (data == null) {
            Log.e(getClass().getSimpleName(), "开奖数据列表，某一条开奖数据为空");
            holder.issueText.setText("");
            holder.dateText.setText("");
            holder.resultText.setText("");
            holder.ballPanel.setVisibility(View.GONE);
            convertView.setOnClickListener(null);
        } else {

            String issueString = activity.getString(R.string.drawinfo_list_issue, String.valueOf(data.getIssue()));

            holder.issueText.setText(buildIssueText(issueString));
            holder.dateText.setText(LotteryViewStyler.formatDateWithWeekday(String.valueOf(data.getDate())));

            // Both branches set the panel and result-text visibility and the text colors, because
            // a reused row may come from the other kind of row.
            if (isNewestIssue(position)) {
                // 最新一期

                holder.ballPanel.setVisibility(View.VISIBLE);
                holder.ballPanel.setDrawnData(data);
                holder.resultText.setVisibility(View.GONE);

                holder.issueText.setTextColor(resolveColor(R.color.text_dark));
                holder.dateText.setTextColor(resolveColor(R.color.text_dark));
            } else {
                holder.ballPanel.setVisibility(View.GONE);
                holder.resultText.setVisibility(View.VISIBLE);

                StringBuilder resultString = new StringBuilder();
                String blueBall = null;

                // The loop reads data.getNumbers() after this call, so the text follows whatever
                // order the sort leaves.
                LotteryPlanUtils.sortDrawnNumbers(data.getNumbers());

                // Red numbers are added in list order, each padded to two digits (7 -> "07") and
                // followed by five &nbsp. Any other number overwrites blueBall, so only the last
                // one is kept and it goes at the end.
                for (int i = 0; i < data.getNumbers().size(); i++) {
                    DrawnNumber temp = data.getNumbers().get(i);
                    if (temp.getColor() == ColorType.Red) {
                        resultString.append(wrapFontColor(activity.getResources().getColor(
                                R.color.red_ball), String.format("%1$02d", (temp.getNumber())))
                                + "&nbsp&nbsp&nbsp&nbsp&nbsp");
                    } else {
                        blueBall = wrapFontColor(activity.getResources().getColor(R.color.blue_ball),
                                String.format("%1$02d", (temp.getNumber())));
                    }

                }

                resultString.append(blueBall);

                // Html.fromHtml turns the font tags into colored text and each &nbsp into a space.
                // For example, red 7 followed by blue 12 renders as "07", five spaces, then "12".
                holder.resultText.setText(Html.fromHtml(resultString.toString()));

                // Older rows get light gray issue and date text, while the newest row uses dark
                // text.
                holder.issueText.setTextColor(resolveColor(R.color.text_light_gray));
                holder.dateText.setTextColor(resolveColor(R.color.text_light_gray));
            }

            // The listener holds this row's draw, and the row view is its click target.
            clickListener.setDrawnData(data);
            convertView.setOnClickListener(clickListener);
        }
        return convertView;
    }

    /**
     * 判断是否最新一期
     */
    private boolean isNewestIssue(int index) {
        // Only position 0 can ever count as the newest draw.
        if (index != 0) {
            return false;
        }
        DrawnData newestIssue = items.get(0);
        int iIssue = newestIssue.getIssue();
        // 如果待比较Issue大于等于LastIssue，则返回true，表明该Issue是最新的，并更新lastIssue
        if (iIssue >= lastIssue) {
            lastIssue = iIssue;
            return true;
        }
        // 如果待比较Issue等于LastIssue，则返回true
        if (newestIssue.getIssue() == lastIssue) {
            return true;
        }
        return false;
    }

    private final class DrawnDetailClickListener implements View.OnClickListener {

        /**
         * Set through setDrawnData before the listener is attached; onClick sends whatever draw
         * was set last.
         */
        private DrawnData drawnData;

        @Override
        public void onClick(View v) {
            Bundle extras = new Bundle();
            // The detail screen receives the draw under the key "drawnData".
            extras.putSerializable("drawnData", drawnData);
            ActivityNavigator.startActivityIfLoggedIn(activity, ContentDrawnDetailActivity.class, extras, new int[0]);
        }

        public void setDrawnData(DrawnData drawnData) {
            this.drawnData = drawnData;
        }

    }

    class DrawnInfoViewHolder {

        TextView issueText;
        TextView dateText;
        TextView resultText;
        SimpleBallPanel ballPanel;

        /**
         * bindViews must run before applySizes, because applySizes reads the views it finds.
         */
        public DrawnInfoViewHolder(View rootView) {
            bindViews(rootView);
            applySizes();
        }

        private void bindViews(View rootView) {
            issueText = (TextView) rootView.findViewById(R.id.drawninfo_item_issue);
            dateText = (TextView) rootView.findViewById(R.id.drawninfo_item_date);
            resultText = (TextView) rootView.findViewById(R.id.drawinfo_item_resule);
            ballPanel = (SimpleBallPanel) rootView.findViewById(R.id.drawinfo_item_resule_panel);
        }

        private void applySizes() {
            int textSizeInSp = ConfigIds.getTextSize39();
            int sIssueTextSize = ConfigIds.getTextSize28();
            int topBottomPadding = ConfigIds.getPadding24();
            // The side margin is scaled from 45 and goes on the issue's left and the date's right.
            // Top and bottom margins use the configured padding-24 value.
            int outsideLeftRightPadding = ScreenAdapter.getInstanceCached().scaleInt(45);

            issueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sIssueTextSize);
            dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sIssueTextSize);
            resultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInSp);

            // The layout params are changed in place right after inflation, before the row is
            // attached, so the first layout uses them. The cast assumes the parent layout gives
            // its children margin params.
            ViewGroup.MarginLayoutParams issueLp = (ViewGroup.MarginLayoutParams) issueText.getLayoutParams();
            issueLp.setMargins(outsideLeftRightPadding, topBottomPadding, 0, topBottomPadding);

            ViewGroup.MarginLayoutParams dateLp = (ViewGroup.MarginLayoutParams) dateText.getLayoutParams();
            dateLp.setMargins(0, topBottomPadding, outsideLeftRightPadding, topBottomPadding);

            ((ViewGroup.MarginLayoutParams) ballPanel.getLayoutParams()).bottomMargin = topBottomPadding;
            ((ViewGroup.MarginLayoutParams) resultText.getLayoutParams()).bottomMargin = topBottomPadding;

            // The gap between balls in the panel is scaled from 38.
            ballPanel.setHorizentalIntervalPadding(ScreenAdapter.getInstanceCached().scaleInt(38));
        }

    }

    private int resolveColor(int resId) {
        return activity.getResources().getColor(resId);
    }

    /**
     * Builds "<font color=N>msg</font>", where N is the color int, as returned by getColor,
     * written in decimal.
     */
    private String wrapFontColor(int colorId, String msg) {
        String head = "<font color=" + colorId + ">";
        String tail = "</font>";
        String html = head + msg + tail;
        return html;
    }

}
