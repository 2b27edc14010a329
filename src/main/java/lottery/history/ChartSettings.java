package lottery.history;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.pelrimex.lottery.R;

import java.io.Serializable;

/**
 * What the trend chart shows: how many issues, how the red balls are partitioned, and the optional
 * parts (drawn numbers, omissions, statistics, highlighted repeats). Kept in the preferences.
 */
public class ChartSettings implements Serializable {

    /** The issues shown: the latest recentCount, or a custom range of issues. */
    public enum IssueCount {
        Recent30(30, R.id.trend_setting_issue_count_30),
        Recent50(50, R.id.trend_setting_issue_count_50),
        Recent100(100, R.id.trend_setting_issue_count_100),
        Recent200(200, R.id.trend_setting_issue_count_200),
        $Custom(Integer.MAX_VALUE, R.id.trend_setting_issue_count_custom);

        public final int recentCount;
        /** The id of the radio button that picks this count. */
        public final int checkedId;
        /** The range of $Custom, as the 7-digit issues typed in. */
        public String startIssue = "", endIssue = "";

        IssueCount(int recentCount, int checkedId) {
            this.recentCount = recentCount;
            this.checkedId = checkedId;
        }

        public static IssueCount fromId(int checkedId) {
            for (IssueCount count : values()) {
                if (count.checkedId == checkedId) {
                    return count;
                }
            }
            throw new IllegalArgumentException("no issue count for id " + checkedId);
        }
    }

    /**
     * The partition of the red columns: ratios are the cumulative column boundaries of the bands,
     * colors their background colours.
     */
    public enum Style {
        $No(R.id.trend_setting_partition_none, new int[0], new int[0]),
        Three(R.id.trend_setting_partition_three, new int[]{11, 22, 33},
                new int[]{Color.parseColor("#fbefe5"), Color.parseColor("#eaf3fb"), Color.parseColor("#ebf7ea")});

        /** The id of the radio button that picks this partition. */
        public final int partitionId;
        public final int[] ratios;
        public final int[] colors;

        Style(int partitionId, int[] ratios, int[] colors) {
            this.partitionId = partitionId;
            this.ratios = ratios;
            this.colors = colors;
        }

        public static Style fromId(int partitionId) {
            for (Style style : values()) {
                if (style.partitionId == partitionId) {
                    return style;
                }
            }
            throw new IllegalArgumentException("no partition for id " + partitionId);
        }
    }

    private static final String PREFS_NAME = "ChartSettings";

    public final IssueCount issueCount;
    public final Style style;
    /** The drawn numbers beside the ball grid. */
    public final boolean showDrawnNumber;
    /** The omission counts in the empty cells. */
    public final boolean showOmission;
    /** The statistic rows under the ball grid. */
    public final boolean showStatistics;
    /** Red balls repeated from the previous issue marked. */
    public final boolean highlight;

    ChartSettings(Builder builder) {
        this.issueCount = builder.issueCount;
        this.style = builder.style;
        this.showDrawnNumber = builder.showDrawnNumber;
        this.showOmission = builder.showOmission;
        this.showStatistics = builder.showStatistics;
        this.highlight = builder.highlight;
    }

    public static class Builder {
        IssueCount issueCount = IssueCount.Recent30;
        Style style = Style.$No;
        boolean showDrawnNumber, showOmission, showStatistics, highlight;

        public Builder issueCount(IssueCount issueCount) {
            this.issueCount = issueCount;
            return this;
        }

        public Builder style(Style style) {
            this.style = style;
            return this;
        }

        public Builder drawnNumber(boolean show) {
            this.showDrawnNumber = show;
            return this;
        }

        public Builder omission(boolean show) {
            this.showOmission = show;
            return this;
        }

        public Builder statistics(boolean show) {
            this.showStatistics = show;
            return this;
        }

        public Builder highlight(boolean highlight) {
            this.highlight = highlight;
            return this;
        }

        public ChartSettings build() {
            return new ChartSettings(this);
        }
    }

    /** The saved settings; the defaults (latest 30 issues, nothing extra) if none were saved. */
    public static ChartSettings load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        IssueCount issueCount = IssueCount.valueOf(prefs.getString("issueCount", IssueCount.Recent30.name()));
        issueCount.startIssue = prefs.getString("startIssue", "");
        issueCount.endIssue = prefs.getString("endIssue", "");
        return new Builder().issueCount(issueCount)
                .style(Style.valueOf(prefs.getString("style", Style.$No.name())))
                .drawnNumber(prefs.getBoolean("showDrawnNumber", false))
                .omission(prefs.getBoolean("showOmission", false))
                .statistics(prefs.getBoolean("showStatistics", false))
                .highlight(prefs.getBoolean("highlight", false))
                .build();
    }

    /** Saves these settings. */
    public void applyTo(Context context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("issueCount", issueCount.name())
                .putString("startIssue", issueCount.startIssue)
                .putString("endIssue", issueCount.endIssue)
                .putString("style", style.name())
                .putBoolean("showDrawnNumber", showDrawnNumber)
                .putBoolean("showOmission", showOmission)
                .putBoolean("showStatistics", showStatistics)
                .putBoolean("highlight", highlight)
                .commit();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ChartSettings)) {
            return false;
        }
        ChartSettings other = (ChartSettings) o;
        return issueCount == other.issueCount && style == other.style && showDrawnNumber == other.showDrawnNumber
                && showOmission == other.showOmission && showStatistics == other.showStatistics
                && highlight == other.highlight;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new Object[]{issueCount, style, showDrawnNumber, showOmission,
                showStatistics, highlight});
    }
}
