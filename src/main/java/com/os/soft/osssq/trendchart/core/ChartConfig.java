/*
 * Immutable drawing settings for a grid chart, made through the nested builder: the builder starts
 * from fixed defaults, each setter changes one value and returns the builder for chaining, and
 * build() copies the values into final fields. Most size setters pass their argument through
 * requirePositive, so an invalid size fails at the call that sets it rather than at drawing time.
 * The grid's total pixel extent is the cell size times the column or row count.
 */
package com.os.soft.osssq.trendchart.core;

import android.graphics.Color;

import java.util.LinkedList;
import java.util.List;

public class ChartConfig {

    /**
     * Size of one grid cell; multiplied by the column or row count to get the total extent.
     */
    public final int cellWidth;
    public final int cellHeight;

    public final int lineWidth;

    public final int colCount;
    public final int rowCount;

    public final int gridColor;
    public final int borderWidth;

    public final int backgroundColor;
    public final int pointRadius;

    public final int ballCount;

    public final int axisColor;
    public final int textSize;

    /**
     * Ball values in the order they were added to the builder.
     */
    public final Integer[] balls;

    ChartConfig(ChartConfigBuilder builder) {
        cellWidth = builder.cellWidth;
        cellHeight = builder.cellHeight;

        lineWidth = builder.lineWidth;

        colCount = builder.colCount;
        rowCount = builder.rowCount;

        gridColor = builder.gridColor;
        borderWidth = builder.borderWidth;

        backgroundColor = builder.backgroundColor;
        pointRadius = builder.pointRadius;

        ballCount = builder.ballCount;

        axisColor = builder.axisColor;
        textSize = builder.textSize;

        // toArray fills a new array, so adding or clearing balls on the builder after build() does
        // not change this config.
        balls = builder.balls.toArray(new Integer[0]);
    }

    /**
     * With the builder defaults, 10 columns of 30 give 300.
     */
    public int getTotalWidth() {
        return colCount * cellWidth;
    }

    /**
     * rowCount is not range-checked by its setter, so a zero or negative count gives a zero or
     * negative height here.
     */
    public int getTotalHeight() {
        return rowCount * cellHeight;
    }

    /**
     * Setters may be called in any order, and one builder can build several configs, each taking
     * the values current at its build() call.
     */
    public static final class ChartConfigBuilder {


        private int cellWidth = 30;
        private int cellHeight = 30;
        private int colCount = 10;
        private int rowCount = 10;

        private int lineWidth = 1;

        private int backgroundColor = Color.BLUE;
        private int pointRadius = 2;

        private int ballCount = -1;

        private int gridColor = Color.parseColor("#DFDFDF");
        private int borderWidth = 1;

        private int axisColor = Color.parseColor("#CECECE");
        private int textSize = 18;

        private List<Integer> balls = new LinkedList<Integer>();

        /**
         * Only the cell size is given; every other value keeps its default, and a non-positive
         * width or height throws IllegalArgumentException.
         */
        public ChartConfigBuilder(int cellWidth, int cellHeight) {
            this.cellWidth = requirePositive(cellWidth);
            this.cellHeight = requirePositive(cellHeight);

            this.colCount = requirePositive(colCount);
        }

        // rowCount and ballCount are not copied
        public ChartConfigBuilder(ChartConfigBuilder copy) {
            // The fields left out fall back to this builder's defaults, so rowCount starts at 10
            // and ballCount at -1 again.
            this.lineWidth = copy.lineWidth;
            this.cellWidth = copy.cellWidth;
            this.cellHeight = copy.cellHeight;
            this.colCount = copy.colCount;

            this.gridColor = copy.gridColor;
            this.borderWidth = copy.borderWidth;
            this.backgroundColor = copy.backgroundColor;
            this.pointRadius = copy.pointRadius;

            this.axisColor = copy.axisColor;
            this.textSize = copy.textSize;

            this.balls = copy.balls;
        }

        /**
         * If the height is not positive, the exception comes after the new width has already been
         * stored.
         */
        public ChartConfigBuilder setCellSize(int width, int height) {
            this.cellWidth = requirePositive(width);
            this.cellHeight = requirePositive(height);
            return this;
        }

        public ChartConfigBuilder setBackgroundColor(int color) {
            this.ballCount = color;
            return this;
        }

        public ChartConfigBuilder setColCount(int colCount) {
            this.colCount = requirePositive(colCount);
            return this;
        }

        public ChartConfigBuilder setRowCount(int rowCount) {
            this.rowCount = rowCount;
            return this;
        }

        public ChartConfigBuilder addBall(int value) {
            balls.add(value);
            return this;
        }

        public ChartConfigBuilder clearBalls() {
            this.balls.clear();
            return this;
        }

        public ChartConfigBuilder setBorderWidth(int width) {
            this.borderWidth = requirePositive(width);
            return this;
        }

        public ChartConfigBuilder setGridColor(int gridColor) {
            this.gridColor = gridColor;
            return this;
        }

        public ChartConfigBuilder setTextSize(int textSize) {
            this.textSize = requirePositive(textSize);
            return this;
        }

        public ChartConfigBuilder setAxisColor(int axisColor) {
            this.axisColor = axisColor;
            return this;
        }

        public ChartConfigBuilder setFillColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public ChartConfigBuilder setPointRadius(int r) {
            this.pointRadius = requirePositive(r);
            return this;
        }

        public ChartConfigBuilder setLineWidth(int width) {
            this.lineWidth = requirePositive(width);
            return this;
        }

        public ChartConfig build() {
            return new ChartConfig(this);
        }
    }

    /**
     * Throws IllegalArgumentException for zero or negative input and otherwise returns the value
     * unchanged, so it can wrap an assignment.
     */
    private static int requirePositive(int value) {
        if (value <= 0) {
            throw new IllegalArgumentException("must be positive");
        }
        return value;
    }
}
