/*
 * Feeds a list view with one text row per red-ball combination. Each row shows its red numbers in
 * ascending order, then the same blue numbers on every row, all as two-digit numbers in colored
 * HTML. The constructor turns null inputs into empty lists, so the count and loops need no null
 * checks. Row views are reused through a holder kept in the view tag.
 */
package com.os.soft.osssq.adapters;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrimex.lottery.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import config.AppConfig;

public class BallMatrixAdapter extends BaseAdapter {
    /**
     * Each inner list is one row of red numbers; getView sorts it in place, so the caller's lists
     * get reordered.
     */
    ArrayList<ArrayList<Integer>> rows;
    /**
     * One shared list, appended after the red numbers of every row.
     */
    List<Integer> blueBalls = null;
    private Context context;

    public BallMatrixAdapter(Context context, ArrayList<ArrayList<Integer>> balls, List<Integer> blueBalls) {
        this.context = context;
        setRows(balls);

        if (blueBalls == null) {
            this.blueBalls = new ArrayList<Integer>();
        } else {
            this.blueBalls = blueBalls;
        }
    }

    private void setRows(ArrayList<ArrayList<Integer>> balls) {
        if (balls == null) {
            this.rows = new ArrayList<ArrayList<Integer>>();
        } else {
            this.rows = balls;
        }
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BallMatrixViewHolder holder = null;
        // Inflate and bind only when no recycled view is offered; otherwise the holder in the tag
        // skips the lookup and the styling.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lt_page_rotation_matrix_result_item, null);
            holder = new BallMatrixViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (BallMatrixViewHolder) convertView.getTag();
        }

        ArrayList<Integer> items = rows.get(position);
        // Sorting changes the stored row, not a copy, so it stays sorted after the first display.
        Collections.sort(items);

        StringBuffer sb = new StringBuffer();
        // Each number is padded to two digits, e.g. 7 becomes "07", wrapped in a font tag and
        // followed by spacing entities.
        for(int red : items) {
            sb.append(wrapInColor(context.getResources().getColor(R.color.red_ball),
                    (String.format("%1$02d", red))) + "&nbsp&nbsp");
        }
        for(int blue : blueBalls) {
            sb.append(wrapInColor(context.getResources().getColor(R.color.blue_ball),
                    (String.format("%1$02d", blue))) + "&nbsp&nbsp");
        }
        holder.numberText.setText(Html.fromHtml(sb.toString()));

        return convertView;
    }

    /**
     * Puts the resource color value into the font tag's color attribute for Html.fromHtml to read.
     */
    private String wrapInColor(int color, String ball) {
        return "<font color=" + color + ">" + ball + "</font>";
    }

    /**
     * Holds a row's single text view; padding and text size are applied once, when the view is
     * created.
     */
    class BallMatrixViewHolder {
        TextView numberText;

        public BallMatrixViewHolder(View convertView) {
            bindViews(convertView);
        }

        private void bindViews(View v) {
            numberText = (TextView) v.findViewById(R.id.matrix_result_item_ball_number);
            // The same AppConfig padding goes on all four sides, and the text size is in raw
            // pixels.
            int padding = AppConfig.getPadding();
            numberText.setPadding(padding, padding, padding, padding);
            numberText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.getMatrixTextSize());
        }
    }
}
