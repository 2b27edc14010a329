/*
 * Read-only view of a run of draws, indexed by draw position, giving each draw's red and blue
 * numbers, red sum, formatted issue, and the omission and ratio figures stored with it.
 */
package lottery.history;

import java.io.Serializable;

/**
 * 按期访问的开奖号码与遗漏数据
 */
public interface DrawHistory extends Serializable {

    int count();

    int[] blueNumbers(int draw);

    int[] redNumbers(int draw);

    public int[] redOmissions(int draw);

    public int[] blueOmissions(int draw);

    public int oddNum(int draw);

    public int[] oddEvenOmissions(int draw);

    public int[] a012Ratio(int draw);

    public int[] sanQuRatio(int draw);

    public int bigNum(int draw);

    public int[] bigSmallOmissions(int draw);

    public int primeNum(int draw);

    public int[] primeCompositeOmissions(int draw);

    public int redSum(int draw);

    public String formattedIssue(int draw);

}
