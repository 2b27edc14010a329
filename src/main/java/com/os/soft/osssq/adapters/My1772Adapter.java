/*
 * Shows one row per NumberPool: each pool's number string is split into six red numbers and one
 * blue number, which are scored. A locked pool appears as a score line with an unlock button; any
 * other pool appears as a ball row with a fix button. setPoolData copies the given pools into the
 * adapter's own list and redraws. getView reuses rows through the wrapper kept in the view's tag
 * and rebinds every time. Each pool's lock state, compared against LockState ordinals, decides
 * which views are visible and which dialog listener the status button gets.
 */
package com.os.soft.osssq.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import app.common2.StringUtils;
import app.config2.LotteryEnums.ColorType;
import app.config2.LotteryEnums.LockState;
import com.os.soft.osssq.components.ResultBallPanel;
import com.os.soft.osssq.pojo.NumberPool;
import com.os.soft.osssq.utils.ChromosomeScorer;
import com.os.soft.osssq.utils.DimenUtils;
import com.os.soft.osssq.utils.LotteryScoreBasis;
import com.os.soft.osssq.utils.ViewFinders;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class My1772Adapter extends BaseAdapter {

    Context context;
    String planTitle;
    BigDecimal amount;
    private List<NumberPool> pools = new ArrayList<NumberPool>();

    public My1772Adapter(Context context) {
        this.context = context;
    }

    /**
     * Input that StringUtils.isEmpty reports as empty is ignored, keeping the old rows, amount and
     * title. Otherwise the adapter's own list is cleared and refilled, so later additions to or
     * removals from the caller's list do not change the rows.
     */
    public void setPoolData(List<NumberPool> pools, BigDecimal amount, String planTitle) {
        if (!StringUtils.isEmpty(pools)) {
            this.amount = amount;
            this.planTitle = planTitle;

            this.pools.clear();
            this.pools.addAll(pools);

            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return pools.size();
    }

    @Override
    public Object getItem(int position) {
        return pools.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewWrapper wrapper = null;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lt_page_pelrimex1772_item, null);
            wrapper = new ItemViewWrapper(convertView);

            convertView.setTag(wrapper);
        } else {
            wrapper = (ItemViewWrapper) convertView.getTag();
        }

        wrapper.bindData(position);

        return convertView;
    }

    class ItemViewWrapper {
        final My1772Adapter adapter = My1772Adapter.this;

        @Bind(R.id.my1772_ballPanel)
        ResultBallPanel ballPanel;
        @Bind(R.id.my1772_planStatus)
        Button btnPlanStatus; // 计划状态（锁定or固定）
        @Bind(R.id.my1772_planScore)
        TextView txtPlanScore; // 计划分数（锁定态）

        View rootView;

        private ItemViewWrapper(View convertView) {
            ButterKnife.bind(this, convertView);
            styleViews();
            this.rootView = convertView;
        }

        private void bindData(int position) {
            final NumberPool pool = pools.get(position);

            // '#' and ',' both act as separators; for example, "1,5,12,20,28,33#9" becomes red 1,
            // 5, 12, 20, 28, 33 and blue 9. At least seven numeric parts are needed, or the
            // indexing or Integer.valueOf throws.
            List<String> numbers = Arrays.asList(pool.getNumber().replaceAll("#", ",").split(","));
            Integer[] wCodes = new Integer[6];
            Integer[] rCodes = new Integer[1];
            for (int i = 0; i < wCodes.length; i++) {
                wCodes[i] = Integer.valueOf(numbers.get(i));
            }
            rCodes[0] = Integer.valueOf(numbers.get(6));
            // 计算基本值
            LotteryScoreBasis basis = LotteryScoreBasis.computeScoreBasis(wCodes, rCodes);
            float scoredModel = ChromosomeScorer.scoreNumbers(wCodes, rCodes);

            // In the locked case the balls are hidden, and the score line shows the model score
            // with two decimals (7.456 prints as "7.46") plus continuous and span truncated to
            // int. Tapping the score opens score detail, and the button offers unlocking.
            if (pool.getStatus() == LockState.Lock.ordinal()) {
                ballPanel.setVisibility(View.GONE);
                txtPlanScore.setVisibility(View.VISIBLE);

                // 模型的分数
                txtPlanScore.setText(context.getString(R.string.my1722_info,
                        String.format(Locale.CHINA, "%1$3.2f", scoredModel), (int) basis.continuous, (int) basis.span));

                btnPlanStatus.setEnabled(true);
                btnPlanStatus.setText("解锁");

                txtPlanScore.setOnClickListener(new ScoreDetailClickListener(this, pool));
                btnPlanStatus.setOnClickListener(new UnlockDialogClickListener(this, pool));
            } else {
                // The panel is cleared first because the row may be recycled. Six red balls and
                // one blue ball are then added, filling exactly the one row of seven set in
                // styleViews.
                ballPanel.clearBalls();
                for (int i = 0; i < wCodes.length; i++) {
                    ballPanel.addBall(ColorType.Red.getCode(), wCodes[i]);
                }
                ballPanel.addBall(ColorType.Blue.getCode(), rCodes[0]);

                ballPanel.setVisibility(View.VISIBLE);
                txtPlanScore.setVisibility(View.GONE);

                // A fixed pool gets a disabled button, so any old listener on it cannot fire; an
                // unfixed pool gets a fresh fix listener bound to this pool.
                if (pool.getStatus() == LockState.Fixed.ordinal()) {
                    btnPlanStatus.setText("已固定");
                    btnPlanStatus.setEnabled(false);
                } else {
                    btnPlanStatus.setText("固定");
                    btnPlanStatus.setEnabled(true);
                    btnPlanStatus.setOnClickListener(new FixDialogClickListener(this, pool));
                }
            }

            // Padding is set on every bind because rows are recycled; only the last row gets 132
            // units of bottom space instead of 32.
            if (position == pools.size() - 1) {
                rootView.setPadding(DimenUtils.getScaledSize(56), DimenUtils.getScaledSize(32),
                        DimenUtils.getScaledSize(56), DimenUtils.getScaledSize(132));
            } else {
                rootView.setPadding(DimenUtils.getScaledSize(56), DimenUtils.getScaledSize(32),
                        DimenUtils.getScaledSize(56), DimenUtils.getScaledSize(32));
            }
        }

        private void styleViews() {
            ViewFinders.textView().textSize(26).widthRes(154).marginLeft(36).paddingAll(20)
                    .backgroundResource(R.drawable.lt_btn_edt_right_bg).applyChecked(btnPlanStatus);
            ballPanel.setMultiMode(true);
            ballPanel.setHollowMode(true, true);
            ballPanel.setBallsCountPerRow(7);
            ViewFinders.textView().textSize(26).padding(0, 20, 0, 20).applyChecked(txtPlanScore);
        }
    }
}
