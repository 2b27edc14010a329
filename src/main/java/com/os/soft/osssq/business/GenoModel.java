/*
 * Holds per-number statistics for one draw period as 49 GenoCell entries: cells 0–32 for red
 * numbers 1–33 and cells 33–48 for blue numbers 1–16. Callers address a cell by color code and
 * 1-based number, and every accessor maps that pair to an array index the same way, clamping only
 * negative indexes to zero. Occurrence and omission updates set the recompute flag. That flag
 * makes the max and min getters rescan the cells and makes getReversModel rebuild its derived
 * model. getReversModel builds a second GenoModel from a supplied cell array, copying the counts
 * and transforming each capacity.
 */
package com.os.soft.osssq.business;

import app.config2.LotteryEnums.ColorType;

/**
 * 表示一个期号对应的基因矩阵。
 */
public class GenoModel {

    // i < 33 为红色，i > 32为蓝色
    private GenoModel reversModel = null;
    /**
     * Every slot is filled by the constructor, so the accessors never meet a null cell.
     */
    private GenoCell[] models = null;
    /**
     * Cached extremes, valid only after the matching general* scan; the getters refresh them while
     * recompute is set.
     */
    private int maxBlueOccurrence = 0;
    private int maxBlueOmitted = 0;
    private int maxRedOccurrence = 0;
    private int maxRedOmitted = 0;
    private int minBlueOccurrence = Integer.MAX_VALUE;// 蓝球出现最小值
    private int minRedOccurrence = Integer.MAX_VALUE;// 红球出现最小值
    /**
     * Raised by every occurrence and omission mutator but not by setCapacity. No scan clears it,
     * so it stays true until setRecompute(false) is called.
     */
    private boolean recompute = true;// 是否重新计算

    public GenoModel() {
        // 33 red plus 16 blue cells. The second loop writes at i + 33, so the blue block starts
        // right after the red one.
        models = new GenoCell[33 + 16];
        for (int i = 0; i < 33; i++) {
            models[i] = new GenoCell();
        }
        /* i + 33表示索引[33, 48]范围内 */
        for (int i = 0; i < 16; i++) {
            models[i + 33] = new GenoCell();
        }
    }

    /*
     * ##########################计算逆向的各种参数开始############################
     */
    public GenoModel getReversModel(GenoCell[] genos) {

        // Rebuilds whenever recompute is true, which a fresh model or any count change leaves set.
        // Otherwise it returns the cached model, even if a different genos array is passed.
        if ((reversModel == null) || (recompute)) {
            reversModel = new GenoModel();

            // Red number i reads cell i - 1. Example: capacity 0.5 gives (1 - 0.5) * 6 / 27 ≈
            // 0.111.
            for (int i = 1; i <= 33; i++) {
                /* occurrence */
                reversModel.setOccurrence(ColorType.Red.getCode(), i, genos[i - 1].occurrence);
                /* omit */
                reversModel.setOmitted(ColorType.Red.getCode(), i, genos[i - 1].omitted);
                /* capacity */
                final float capacity0 = genos[i - 1].capacity;
                reversModel.setCapacity(ColorType.Red.getCode(), i, (1 - capacity0) * 6.0f / 27.0f);
            }
            // genos must hold at least 49 cells. Blue number i reads genos[i + 32], which covers
            // cells 33 to 48 and matches the setters' index mapping.
            for (int i = 1; i <= 16; i++) {
                /* occurrence */
                reversModel.setOccurrence(ColorType.Blue.getCode(), i, genos[i + 32].occurrence);
                /* omit */
                reversModel.setOmitted(ColorType.Blue.getCode(), i, genos[i + 32].omitted);
                /* capacity */
                final float capacity0 = genos[i + 32].capacity;
                // Example: capacity 0.4 gives 0.6 / 15 = 0.04.
                reversModel.setCapacity(ColorType.Blue.getCode(), i, (1 - capacity0) / 15.0f);
            }
        }

        return reversModel;
    }
    /*
     * ##########################计算逆向的各种参数结束############################
     */

    public void setOccurrence(int color, int number, int value) {
        // Index mapping shared by all accessors: red 5 maps to 4 and blue 5 maps to 37. Any color
        // code other than blue is treated as red. Only the lower end is clamped, so red 0 falls on
        // the same cell as red 1.
        int index = color == ColorType.Blue.getCode() ? number + 33 : number;
        index = index - 1;
        if (index < 0) {
            index = 0;
        }
        models[index].occurrence = value;// 0-32为红球，33-48为蓝球
        recompute = true;
    }

    public GenoCell[] getModels() {
        return models;
    }

    public int getMaxBlueOccurrence() {
        return maxBlueOccurrence;
    }

    public void setMaxBlueOccurrence(int maxBlueOccurrence) {
        this.maxBlueOccurrence = maxBlueOccurrence;
    }

    public int getMaxBlueOmitted() {
        return maxBlueOmitted;
    }

    public void setMaxBlueOmitted(int maxBlueOmitted) {
        this.maxBlueOmitted = maxBlueOmitted;
    }

    public int getMaxRedOccurrence() {
        return maxRedOccurrence;
    }

    public void setMaxRedOccurrence(int maxRedOccurrence) {
        this.maxRedOccurrence = maxRedOccurrence;
    }

    public int getMaxRedOmitted() {
        return maxRedOmitted;
    }

    public void setMaxRedOmitted(int maxRedOmitted) {
        this.maxRedOmitted = maxRedOmitted;
    }

    public int getMinBlueOccurrence() {
        return minBlueOccurrence;
    }

    public void setMinBlueOccurrence(int minBlueOccurrence) {
        this.minBlueOccurrence = minBlueOccurrence;
    }

    public int getMinRedOccurrence() {
        return minRedOccurrence;
    }

    public void setMinRedOccurrence(int minRedOccurrence) {
        this.minRedOccurrence = minRedOccurrence;
    }

    public boolean isRecompute() {
        return recompute;
    }

    public void setRecompute(boolean recompute) {
        this.recompute = recompute;
    }

    public void setReversModel(GenoModel reversModel) {
        this.reversModel = reversModel;
    }

    public void addOccurrence(int color, int number) {
        int index = color == ColorType.Blue.getCode() ? number + 33 : number;
        index = index - 1;
        if (index < 0) {
            index = 0;
        }
        // Same index mapping as setOccurrence; increments by one instead of assigning.
        models[index].occurrence += 1;// 0-32为红球，33-48为蓝球
        recompute = true;
    }

    public void addOmitted(int color, int number) {
        int index = color == ColorType.Blue.getCode() ? number + 33 : number;
        index = index - 1;
        if (index < 0) {
            index = 0;
        }
        models[index].omitted += 1;
        recompute = true;
    }

    public void setOmitted(int color, int number, int value) {
        int index = color == ColorType.Blue.getCode() ? number + 33 : number;
        index = index - 1;

        if (index < 0) {
            index = 0;
        }
        models[index].omitted = value;
        recompute = true;
    }

    /**
     * Scans red cells 0–32 and blue cells 33–48 for occurrence extremes. It leaves recompute set,
     * so every getter call made while the flag is true repeats the scan.
     */
    private void generalMaxOccurrence() {
        int i;
        maxRedOccurrence = 0;
        minRedOccurrence = Integer.MAX_VALUE;
        maxBlueOccurrence = 0;
        minBlueOccurrence = Integer.MAX_VALUE;
        for (i = 0; i < 33; i++) {
            // The running max and min are reset before the scan, so each call reflects the current
            // cells. minRedOccurrence starts at Integer.MAX_VALUE, so the first
            // cell always replaces it.
            maxRedOccurrence = maxRedOccurrence > models[i].occurrence ? maxRedOccurrence : models[i].occurrence;// 红色球出现最大值
            minRedOccurrence = minRedOccurrence < models[i].occurrence ? minRedOccurrence : models[i].occurrence;// 红色球出现最小值
        }
        for (i = 0; i < 16; i++) {
            maxBlueOccurrence = maxBlueOccurrence > models[i + 33].occurrence ? maxBlueOccurrence : models[i + 33].occurrence;// 蓝色球出现最大值
            minBlueOccurrence = minBlueOccurrence < models[i + 33].occurrence ? minBlueOccurrence : models[i + 33].occurrence;// 蓝色球出现最小值
        }
    }

    /**
     * Only maxima are kept for omissions; there are no omission minima. Like generalMaxOccurrence,
     * it does not clear recompute.
     */
    private void generalMaxOmitted() {
        int i;
        maxRedOmitted = 0;
        maxBlueOmitted = 0;
        for (i = 0; i < 33; i++) {
            maxRedOmitted = maxRedOmitted > models[i].omitted ? maxRedOmitted : models[i].omitted;// 红色球遗漏最大值
        }
        for (i = 0; i < 16; i++) {
            maxBlueOmitted = maxBlueOmitted > models[i + 33].omitted ? maxBlueOmitted : models[i + 33].omitted;// 蓝色球遗漏最大值
        }
    }

    public int getOccurrence(int color, int number) {

        int index = color == ColorType.Blue.getCode() ? number + 33 : number;
        index = index - 1;

        if (index < 0) {
            index = 0;
        }
        return models[index].occurrence;
    }

    public int getOmitted(int color, int number) {

        int index = color == ColorType.Blue.getCode() ? number + 33 : number;
        index = index - 1;

        if (index < 0) {
            index = 0;
        }
        return models[index].omitted;
    }

    public int getMaxOccurrence(int color) {
        // With recompute false, the values from the last scan are returned. A fresh model starts
        // with the flag true, so the first call always scans.
        if (recompute) {
            generalMaxOccurrence();
        }
        if (color == ColorType.Red.getCode()) {
            return maxRedOccurrence;
        } else if (color == ColorType.Blue.getCode()) {
            return maxBlueOccurrence;
        }
        // -1 marks a color code that is neither red nor blue.
        return -1;
    }

    public int getMinOccurrence(int color) {
        if (recompute) {
            generalMaxOccurrence();
        }
        if (color == ColorType.Red.getCode()) {
            return minRedOccurrence;
        } else if (color == ColorType.Blue.getCode()) {
            return minBlueOccurrence;
        }
        return -1;
    }

    public int getMaxOmitted(int color) {
        if (recompute) {
            generalMaxOmitted();
        }
        if (color == ColorType.Red.getCode()) {
            return maxRedOmitted;
        } else if (color == ColorType.Blue.getCode()) {
            return maxBlueOmitted;
        }
        return -1;
    }

    public int getTotalIssues() {
        int totalIssues = 0;
        if (models != null && models.length != 0) {
            // 期数 = 总遗传因子出现数/7
            int temp = 0;
            for (GenoCell cell : models) {
                temp += cell.occurrence;
            }
            // Integer division truncates: a total of 71 across all 49 cells gives 10.
            totalIssues = temp / 7;
        }
        return totalIssues;
    }


    /**
     * 设置某个坐标点的容量
     */
    public void setCapacity(int color, int number, float value) {
        int index = color == ColorType.Blue.getCode() ? number + 33 : number;
        index = index - 1;

        if (index < 0) {
            index = 0;
        }
        // Capacity is not part of the cached extremes, so this setter leaves recompute untouched.
        models[index].capacity = value;
    }

    /**
     * 获取某个坐标点的容量
     */
    public float getCapacity(int color, int number) {
        int index = color == ColorType.Blue.getCode() ? number + 33 : number;
        index = index - 1;
        if (index < 0) {
            index = 0;
        }
        return models[index].capacity;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // One line per cell, red cells first and then blue, 49 lines in all, each ended by CRLF.
        for (GenoCell item : models) {
            sb.append("O:").append(item.occurrence).append(",M:").append(item.omitted)
                    .append(",C:").append(item.capacity).append("\r\n");
        }
        return sb.toString();
    }


    /**
     * Data holder whose package-visible fields GenoModel reads and writes directly; the suffixed
     * accessors expose the same fields to code outside the package.
     */
    public static class GenoCell {

        int occurrence = 0;// 出现次数
        int omitted = 0;
        float capacity = 0.0f;// 容量
        Geno genotype = null;// 基因型
        float extraE = 0.0f;
        float extraF = 0.0f;
        float extraG = 0.0f;
        int rank = 0;

        public int getOccurrence2() {
            return occurrence;
        }

        public void setOccurrence2(int occurrence) {
            this.occurrence = occurrence;
        }

        public int getOmitted2() {
            return omitted;
        }

        public void setOmitted2(int omitted) {
            this.omitted = omitted;
        }

        public float getCapacity2() {
            return capacity;
        }

        public void setCapacity2(float capacity) {
            this.capacity = capacity;
        }

        public float getExtraE() {
            return extraE;
        }

        public void setExtraE(float extraE) {
            this.extraE = extraE;
        }

        public float getExtraF() {
            return extraF;
        }

        public void setExtraF(float extraF) {
            this.extraF = extraF;
        }

        public float getExtraG() {
            return extraG;
        }

        public void setExtraG(float extraG) {
            this.extraG = extraG;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public Geno getGenotype() {
            return genotype;
        }

        public void setGenotype(Geno genotype) {
            this.genotype = genotype;
        }
    }
}
