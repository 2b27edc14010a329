/*
 * Builds a wheel of six-ball plans from a red-ball selection by a greedy set cover over index
 * subsets. Every hit-sized subset of the sorted selection's indexes owns one flag in an array
 * indexed by its colex rank. rank and unrank convert between subsets and flag indexes, using a
 * Pascal table built once per call. calculate seeds each plan with the lowest-ranked subset still
 * uncovered. It grows the plan one ball at a time, adding the ball that cover counts as reaching
 * the most uncovered subsets, and then lets cover mark them. It stops when every flag is set or
 * MAX_PLANS plans exist.
 */
package matrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 旋转矩阵的计算: a greedy covering of the selected red balls by plans of six, such that every
 * hit-sized subset of the selection shares at least guarantee balls with one plan.
 */
public class Calculator {

    /** The most plans one matrix gives. */
    public static final int MAX_PLANS = 200;

    private static final int PLAN_SIZE = 6;

    /**
     * @return the plans (sorted red balls), at most MAX_PLANS; a selection of six or fewer balls is
     *         one plan
     */
    public static List<List<Integer>> calculate(int[] reds, int hit, int guarantee) {
        // The caller's array is left untouched, and the plans list their balls in ascending order
        // because they are built from indexes into this sorted copy.
        int[] balls = reds.clone();
        Arrays.sort(balls);
        int n = balls.length;
        List<List<Integer>> plans = new ArrayList<List<Integer>>();
        if (n <= PLAN_SIZE) {
            plans.add(toList(balls, range(n)));
            return plans;
        }
        // Clamping keeps binomial[n][hit] inside the table and guarantee no larger than hit; for
        // example, 8 balls with hit 9 and guarantee 9 become hit 8, guarantee 8.
        hit = Math.min(hit, n);
        guarantee = Math.min(guarantee, hit);
        long[][] binomial = binomials(n);
        // There is one flag per hit-subset, indexed by colex rank: 9 balls with hit 5 give C(9,5)
        // = 126 flags.
        boolean[] covered = new boolean[(int) binomial[n][hit]];
        int[] target = new int[hit];
        // Scanning ranks in increasing order means each plan is seeded by the lowest-ranked subset
        // that nothing covers yet.
        for (int rank = 0; rank < covered.length && plans.size() < MAX_PLANS; rank++) {
            if (covered[rank]) {
                continue;
            }
            unrank(rank, hit, n, binomial, target);
            boolean[] plan = new boolean[n];
            int size = 0;
            // Since guarantee is at most hit, a seed of at most six indexes lies wholly in the
            // plan, so the final cover call marks the seed's own rank and the scan moves past it.
            for (int i = 0; i < hit && size < PLAN_SIZE; i++) {
                plan[target[i]] = true;
                size++;
            }
            // fill the plan with the balls that cover the most uncovered subsets
            while (size < PLAN_SIZE) {
                int best = -1;
                int bestGain = -1;
                for (int e = 0; e < n; e++) {
                    if (plan[e]) {
                        continue;
                    }
                    plan[e] = true;
                    int gain = cover(plan, hit, guarantee, binomial, covered, false);
                    plan[e] = false;
                    // The strict comparison keeps the lowest index among equal gains, and bestGain
                    // starting at -1 lets a ball win even when every gain is 0; with n above 6
                    // there is always an unused ball.
                    if (gain > bestGain) {
                        bestGain = gain;
                        best = e;
                    }
                }
                plan[best] = true;
                size++;
            }
            cover(plan, hit, guarantee, binomial, covered, true);
            List<Integer> indexes = new ArrayList<Integer>();
            for (int i = 0; i < n; i++) {
                if (plan[i]) {
                    indexes.add(i);
                }
            }
            plans.add(toList(balls, indexes));
        }
        return plans;
    }

    /**
     * Counts (and marks, if mark) the uncovered hit-subsets sharing at least guarantee balls with
     * the plan.
     */
    private static int cover(boolean[] plan, int hit, int guarantee, long[][] binomial, boolean[] covered,
            boolean mark) {
        int n = plan.length;
        List<Integer> in = new ArrayList<Integer>();
        List<Integer> out = new ArrayList<Integer>();
        for (int i = 0; i < n; i++) {
            (plan[i] ? in : out).add(i);
        }
        int count = 0;
        int[] subset = new int[hit];
        // Here j is the number of subset members taken from the plan: at least guarantee, and at
        // least hit minus the balls outside the plan, so each qualifying subset is built exactly
        // once. With 6 balls in the plan, 1 outside, hit 5 and guarantee 4, j=4 gives 15 subsets
        // and j=5 gives 6, which is all 21 subsets of 7.
        for (int j = Math.max(guarantee, hit - out.size()); j <= Math.min(in.size(), hit); j++) {
            for (int[] a : combinations(in.size(), j)) {
                for (int[] b : combinations(out.size(), hit - j)) {
                    for (int i = 0; i < j; i++) {
                        subset[i] = in.get(a[i]);
                    }
                    for (int i = 0; i < hit - j; i++) {
                        subset[j + i] = out.get(b[i]);
                    }
                    // subset holds the plan indexes followed by the outside indexes, so it is not
                    // sorted; rank sorts its own copy.
                    int rank = rank(subset, binomial);
                    if (!covered[rank]) {
                        count++;
                        if (mark) {
                            covered[rank] = true;
                        }
                    }
                }
            }
        }
        return count;
    }

    /** All k-subsets of 0..n-1, each in increasing order. */
    private static List<int[]> combinations(int n, int k) {
        List<int[]> result = new ArrayList<int[]>();
        int[] c = new int[k];
        for (int i = 0; i < k; i++) {
            c[i] = i;
        }
        // When k is 0 the loop still adds one empty combination, and cover relies on this when a
        // subset is taken wholly from the plan.
        if (k > n) {
            return result;
        }
        while (true) {
            result.add(c.clone());
            int i = k - 1;
            // This finds the rightmost position not yet at its maximum n-k+i; raising it and
            // resetting the positions after it to consecutive values gives the next combination in
            // lexicographic order.
            while (i >= 0 && c[i] == n - k + i) {
                i--;
            }
            if (i < 0) {
                return result;
            }
            c[i]++;
            for (int j = i + 1; j < k; j++) {
                c[j] = c[j - 1] + 1;
            }
        }
    }

    /** Colex rank of a subset (any order) of 0..n-1. */
    private static int rank(int[] subset, long[][] binomial) {
        int[] sorted = subset.clone();
        Arrays.sort(sorted);
        long rank = 0;
        for (int i = 0; i < sorted.length; i++) {
            // The colex rank is the sum of C(s_i, i+1) over the sorted members: {0,2,3} gives
            // 0+1+1 = 2, coming after {0,1,2} = 0 and {0,1,3} = 1.
            rank += binomial[sorted[i]][i + 1];
        }
        return (int) rank;
    }

    /**
     * Inverse of rank: for each position from the top, it picks the largest x with C(x, i) no
     * larger than the remaining rank, filling subset in ascending order. For example, rank 2 with
     * k 3 and n 4 gives {0,2,3}.
     */
    private static void unrank(int rank, int k, int n, long[][] binomial, int[] subset) {
        int x = n - 1;
        for (int i = k; i >= 1; i--) {
            while (binomial[x][i] > rank) {
                x--;
            }
            subset[i - 1] = x;
            rank -= binomial[x][i];
            x--;
        }
    }

    private static long[][] binomials(int n) {
        // This is Pascal's triangle; entries with j > i stay 0, which rank relies on when s < i+1.
        long[][] c = new long[n + 1][n + 1];
        for (int i = 0; i <= n; i++) {
            c[i][0] = 1;
            for (int j = 1; j <= i; j++) {
                c[i][j] = c[i - 1][j - 1] + c[i - 1][j];
            }
        }
        return c;
    }

    private static List<Integer> range(int n) {
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < n; i++) {
            list.add(i);
        }
        return list;
    }

    private static List<Integer> toList(int[] balls, List<Integer> indexes) {
        List<Integer> list = new ArrayList<Integer>();
        for (int i : indexes) {
            list.add(balls[i]);
        }
        return list;
    }
}
