/*
 * Lists past prize winners: each HistoryStar row shows its issue in red, followed by the winner's
 * nickname and the prize in units of ten thousand yuan. A tap on a row goes to a click listener
 * holding that item. setData and appendData replace or extend the held list and redraw. getView
 * reuses rows through the wrapper in the view's tag and rebinds each time.
 */
package com.os.soft.osssq.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import com.os.soft.osssq.pojo.HistoryStar;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.ViewFinders;
import com.os.soft.rad.activity.AbstractBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 1772历史获奖列表适配器。
 */
public class Pelrimex1772StarAdapter extends BaseAdapter {

    /**
     * setData stores the caller's list itself, so appendData then adds into that same list.
     */
    private List<HistoryStar> stars = new ArrayList<HistoryStar>();
    Context context;

    public Pelrimex1772StarAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<HistoryStar> stars) {
        if (stars != null) {
            this.stars = stars;

            notifyDataSetChanged();
        }
    }

    public void appendData(List<HistoryStar> stars) {
        if (!StringUtils.isEmpty(stars)) {
            this.stars.addAll(stars);

            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return stars.size();
    }

    @Override
    public Object getItem(int position) {
        return stars.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewWrapper wrapper = null;

        if (convertView == null) {
            // The context must be an AbstractBaseActivity, since rows are inflated through it.
            AbstractBaseActivity app = (AbstractBaseActivity) context;

            convertView = app.inflateView(R.layout.lt_page_history_star_item);
            wrapper = new ItemViewWrapper(convertView);
            convertView.setTag(wrapper);
        } else {
            wrapper = (ItemViewWrapper) convertView.getTag();
        }

        wrapper.bindData(position);

        return convertView;
    }

    class ItemViewWrapper {
        final Pelrimex1772StarAdapter adapter = Pelrimex1772StarAdapter.this;

        @Bind(R.id.history_star_item_arrow)
        ImageView array;
        @Bind(R.id.history_star_item_txt)
        TextView txtDesc;

        private View rootView;

        public ItemViewWrapper(View convertView) {
            ButterKnife.bind(this, convertView);
            // rootView must be set before styleViews, which pads it; in the other order setPadding
            // would be called on null.
            this.rootView = convertView;
            styleViews();
        }

        private void bindData(int position) {
            HistoryStar historyStar = stars.get(position);

            SpannableStringBuilder ssb = new SpannableStringBuilder();

            SpannableString ssb1 = new SpannableString(context.getString(R.string.lottery_issue,
                    historyStar.getIssue()));
            // The red color covers only the issue text; everything appended after it keeps the
            // default color.
            ssb1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_red)), 0, ssb1.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(ssb1);
            // A null user shows "**". The award is cut to whole ten-thousands by integer division:
            // 5,230,000 gives "(523万元)", and anything under 10,000 gives "(0万元)".
            ssb.append("　　" + (historyStar.getUser() == null ? "**" : historyStar.getUser().getNickname()) + "("
                    + (historyStar.getAwardMoney().intValue() / 10000) + "万元)");

            txtDesc.setText(ssb);

            // A new listener on every bind keeps a recycled row pointing at its current item.
            rootView.setOnClickListener(new HistoryStarClickListener(this, historyStar));
        }

        private void styleViews() {
            int padding = ScreenAdapter.getInstanceCached().scaleInt(36);
            rootView.setPadding(padding, padding, padding, padding);

            LotteryViewStyler.setSmallImageSize(array);

            ViewFinders.textView().textSize(28).applyChecked(txtDesc);
        }
    }
}
