package com.os.soft.osssq.pojo;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Omission statistics in fixed-size arrays: red 33, blue 16, three groups of 7, and two ratios of
 * 3. Getters return the internal arrays and setters keep the caller's array, so the caller and
 * this object share and change the same data.
 */
public class Omissions implements Serializable, Cloneable {
    private static final long serialVersionUID = -1561515066227854719L;
    private int[] redOmissions = new int[33];

    private int[] blueOmissions = new int[16];

    private int[] oddEvenOmissions = new int[7];

    private int oddNum;

    private int[] bigSmallOmissions = new int[7];

    private int bigNum;

    private int[] primeCompositeOmissions = new int[7];

    private int primeNum;

    /**
     * A Java field name cannot start with a digit, so this field is named a012Ratio. toString
     * still labels it "$012Ratio".
     */
    private int[] a012Ratio = new int[3];

    private int[] sanQuRatio = new int[3];

    public Omissions() {
    }

    /**
     * Shallow clone. Each array is shared with the original, so writing an element in the copy
     * changes the original too. Replace the arrays with copies if the two must be independent.
     */
    @Override
    protected Omissions clone() {
        Omissions omissions = null;
        try {
            omissions = (Omissions) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone() cannot throw here. The
            // AssertionError only marks that branch as unreachable.
            throw new AssertionError("impossible");
        }
        return omissions;
    }

    /**
     * @return the redOmissions
     */
    public int[] getRedOmissions() {
        return redOmissions;
    }

    /**
     * @param redOmissions the redOmissions to set
     */
    public void setRedOmissions(int[] redOmissions) {
        this.redOmissions = redOmissions;
    }

    /**
     * @return the blueOmissions
     */
    public int[] getBlueOmissions() {
        return blueOmissions;
    }

    /**
     * @param blueOmissions the blueOmissions to set
     */
    public void setBlueOmissions(int[] blueOmissions) {
        this.blueOmissions = blueOmissions;
    }

    /**
     * @return the oddEvenOmissions
     */
    public int[] getOddEvenOmissions() {
        return oddEvenOmissions;
    }

    /**
     * @param oddEvenOmissions the oddEvenOmissions to set
     */
    public void setOddEvenOmissions(int[] oddEvenOmissions) {
        this.oddEvenOmissions = oddEvenOmissions;
    }

    /**
     * @return the oddNum
     */
    public int getOddNum() {
        return oddNum;
    }

    /**
     * @param oddNum the oddNum to set
     */
    public void setOddNum(int oddNum) {
        this.oddNum = oddNum;
    }

    /**
     * @return the bigSmallOmissions
     */
    public int[] getBigSmallOmissions() {
        return bigSmallOmissions;
    }

    /**
     * @param bigSmallOmissions the bigSmallOmissions to set
     */
    public void setBigSmallOmissions(int[] bigSmallOmissions) {
        this.bigSmallOmissions = bigSmallOmissions;
    }

    /**
     * @return the bigNum
     */
    public int getBigNum() {
        return bigNum;
    }

    /**
     * @param bigNum the bigNum to set
     */
    public void setBigNum(int bigNum) {
        this.bigNum = bigNum;
    }

    /**
     * @return the primeCompositeOmissions
     */
    public int[] getPrimeCompositeOmissions() {
        return primeCompositeOmissions;
    }

    /**
     * @param primeCompositeOmissions the primeCompositeOmissions to set
     */
    public void setPrimeCompositeOmissions(int[] primeCompositeOmissions) {
        this.primeCompositeOmissions = primeCompositeOmissions;
    }

    /**
     * @return the primeNum
     */
    public int getPrimeNum() {
        return primeNum;
    }

    /**
     * @param primeNum the primeNum to set
     */
    public void setPrimeNum(int primeNum) {
        this.primeNum = primeNum;
    }

    /**
     * @return the a012Ratio
     */
    public int[] getA012Ratio() {
        return a012Ratio;
    }

    /**
     * @param a012Ratio the a012Ratio to set
     */
    public void setA012Ratio(int[] a012Ratio) {
        this.a012Ratio = a012Ratio;
    }

    /**
     * @return the sanQuRatio
     */
    public int[] getSanQuRatio() {
        return sanQuRatio;
    }

    /**
     * @param sanQuRatio the sanQuRatio to set
     */
    public void setSanQuRatio(int[] sanQuRatio) {
        this.sanQuRatio = sanQuRatio;
    }

    @Override
    public String toString() {
        return "Omissions [redOmissions=" + Arrays.toString(redOmissions) + ", blueOmissions="
                + Arrays.toString(blueOmissions) + ", oddEvenOmissions=" + Arrays.toString(oddEvenOmissions)
                + ", oddNum=" + oddNum + ", bigSmallOmissions=" + Arrays.toString(bigSmallOmissions) + ", bigNum="
                + bigNum + ", primeCompositeOmissions=" + Arrays.toString(primeCompositeOmissions) + ", primeNum="
                + primeNum + ", $012Ratio=" + Arrays.toString(a012Ratio) + ", sanQuRatio=" + Arrays.toString(sanQuRatio)
                + "]";
    }
}
