/*
 * Holds its own copy of draw records and answers DrawHistory queries by index into that copy.
 * Number queries filter a draw's numbers by color with ColorFilter and map them through
 * NumberExtractor. Omission and ratio queries read the omission data attached to each draw. redSum
 * and formattedIssue compute from the draw itself. Index 0 is the first kept draw, and any index
 * outside 0..count()-1 throws from the list.
 */
package lottery.history;

import app.config2.LotteryEnums;
import com.google.common.collect.FluentIterable;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.pojo.DrawnNumber;
import lottery.stats.ArrayUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DrawHistoryList implements DrawHistory, Serializable {
	
	private static final long serialVersionUID = -34834083626965032L;
	/**
	 * Shared instance with no draws; count() is 0 and every indexed query throws.
	 */
	public static final DrawHistory EMPTY = new DrawHistoryList(Collections.<DrawnData>emptyList());
	
	private ArrayList<DrawnData> draws;
	
	/**
	 * Keeps only the last recentCount draws. Example: 100 draws with recentCount 30 give start 70,
	 * keeping draws 70 to 99; with 20 draws, all are kept.
	 */
	public DrawHistoryList(ChartSettings chartSettings, List<DrawnData> draws){
		int recent = chartSettings.issueCount.recentCount;
		int size = draws.size();
	
		int start = size < recent ? 0 : size - recent;
		int end = size;
		this.draws = new ArrayList<DrawnData>(draws.subList(start, end));
	}
		
	public DrawHistoryList(List<DrawnData> draws) {
		this.draws = new ArrayList<DrawnData>(draws);
	}
	
	
	/**
	 * Numbers keep the order in which the draw lists them, and the result is an immutable Guava
	 * list.
	 */
	private List<Integer> numbersOfColor(int drawNo, LotteryEnums.ColorType colorType) {
    	DrawnData draw = draws.get(drawNo);
    	return FluentIterable.from(draw.getNumbers())
				.filter(new ColorFilter(colorType))
				.transform(new NumberExtractor())
    			.toList();
	}
	
	@Override
	public int[] blueNumbers(int drawNo) {
		return ArrayUtils.toIntArray(numbersOfColor(drawNo, LotteryEnums.ColorType.Blue));
    }
	
	@Override
	public int[] redNumbers(int drawNo) {
        return ArrayUtils.toIntArray(numbersOfColor(drawNo, LotteryEnums.ColorType.Red));
    }
	
	@Override
	public int[] redOmissions(int draw) {
		return draws.get(draw).getOmission().getRedOmissions();
	}

	@Override
	public int[] blueOmissions(int draw) {
		return draws.get(draw).getOmission().getBlueOmissions();
	}

	@Override
	public int oddNum(int draw) {
		return draws.get(draw).getOmission().getOddNum();
	}

	@Override
	public int[] oddEvenOmissions(int draw) {
		return draws.get(draw).getOmission().getOddEvenOmissions();
	}

	@Override
	public int[] a012Ratio(int draw) {
		return draws.get(draw).getOmission().getA012Ratio();
	}

	@Override
	public int[] sanQuRatio(int draw) {
		return draws.get(draw).getOmission().getSanQuRatio();
	}

	@Override
	public int bigNum(int draw) {
		return draws.get(draw).getOmission().getBigNum();
	}

	@Override
	public int[] bigSmallOmissions(int draw) {
		return draws.get(draw).getOmission().getBigSmallOmissions();
	}

	@Override
	public int primeNum(int draw) {
		return draws.get(draw).getOmission().getPrimeNum();
	}

	@Override
	public int[] primeCompositeOmissions(int draw) {
		return draws.get(draw).getOmission().getPrimeCompositeOmissions();
	}

	@Override
	public int redSum(int draw) {
		int sum = 0;
		DrawnData drawnData = draws.get(draw);
	    for(DrawnNumber n : drawnData.getNumbers()) {
	    	// Any color other than Blue counts, so the sum covers every non-blue number of the
	    	// draw.
	    	if( n.getColor() != LotteryEnums.ColorType.Blue ) {
	    		sum += n.getNumber();
	    	}
	    }
		return sum;
	}

	@Override
	public int count() {
		return draws.size();
	}

	@Override
	public String formattedIssue(int numbers) {
		// Keeps the last five digits of the issue, zero-padded: issue 300042 gives 42 and prints
		// as 00042.
		return String.format("%1$05d", draws.get(numbers).getIssue() % 100000);
	}


}
