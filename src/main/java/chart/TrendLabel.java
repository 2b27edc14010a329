package chart;

import android.graphics.Color;

/**
 * The statistic rows under the ball grid, with their caption and text colour.
 */
class TrendLabel {

    enum Category {
        HitCount("出现次数", Color.parseColor("#7e7e7e")),
        TotalOmission("遗漏总数", Color.parseColor("#3a8fd8")),
        MaxOmission("最大遗漏", Color.parseColor("#e63c3c")),
        MaxStreak("最大连出", Color.parseColor("#8a5fbf"));

        final String label;
        final int color;

        Category(String label, int color) {
            this.label = label;
            this.color = color;
        }
    }
}
