/*
 * Aggregates per-ball statistics over a draw history for 33 red and 16 blue balls, stored in
 * 49-slot arrays: red ball n sits at n-1 and blue ball n at 32+n. The constructor validates the
 * history. Then, for each draw, it counts hits, adds omission values and keeps the largest
 * omission. It then turns the omission sums into averages and finally scans for the longest run of
 * consecutive draws containing each ball. An empty history leaves every array at zero. The getters
 * return the internal arrays themselves.
 */
package lottery.stats;

import com.google.common.base.Preconditions;
import lottery.history.DrawHistory;

public class OmissionStats {
	private static final int RED_BALL_COUNT = 33;
	private static final int BLUE_BALL_COUNT = 16;

	/**
	 * 遗漏
	 */
    private int[] totalOmission = new int[RED_BALL_COUNT + BLUE_BALL_COUNT];
	/**
	 * 总开出
	 */
	private int[] hitCount = new int[RED_BALL_COUNT + BLUE_BALL_COUNT];
	
	private int[] maxOmission = new int[RED_BALL_COUNT + BLUE_BALL_COUNT];
	
	private int[] maxStreak = new int[RED_BALL_COUNT + BLUE_BALL_COUNT];
	
	public OmissionStats(DrawHistory drawHistory){
		checkValid(drawHistory);
		
		// Returning early keeps accumulate from dividing by zero and keeps computeMaxStreaks from
		// reading draw 0.
		if( drawHistory.count() == 0 ) {
			return;
		}
		
		accumulate(drawHistory);
	}
	
	private static DrawHistory checkValid(DrawHistory drawHistory) {
		if( drawHistory == null ) {
			throw new IllegalArgumentException("不接受null参数");
		}
		if( drawHistory.count() < 0 ) {
			throw new IllegalArgumentException("count < 0 ");
		}
		return drawHistory;
	}
	
	private void accumulate(DrawHistory drawHistory){
		 int count = drawHistory.count();
		 for(int i = 0; i < count; i++){
			 countHits(drawHistory, i);
			 accumulateOmissions(drawHistory, i);
			 mergeRedMaxOmission(drawHistory.redOmissions(i));
			 mergeBlueMaxOmission(drawHistory.blueOmissions(i));
		 }
		 for(int i = 0; i < totalOmission.length; i++){
			 // Integer division truncates the average: an omission sum of 25 over 4 draws gives 6.
			 totalOmission[i] /= count;
		 }
		 
		 computeMaxStreaks(drawHistory);
	}
	
	/**
	 * Trace for one ball present in draws 0, 1 and 3 of four: the streak reaches 2, resets to 0 at
	 * draw 2 and restarts at 1 at draw 3. The final max after the loop keeps 2.
	 */
	private int[] computeMaxStreaks(DrawHistory drawHistory) {
		int count = drawHistory.count();

		int streakCount = 0;
		int[] numbers = drawHistory.redNumbers(0);
		int[] blues = drawHistory.blueNumbers(0);
		for(int i = 0; i < RED_BALL_COUNT + BLUE_BALL_COUNT; i++){
			streakCount = 0;
			// 本期是否存在
			if( i < RED_BALL_COUNT ) {
				if( ArrayUtils.contains(numbers, i + 1)){
					streakCount = 1;
				}
			} else {
				if( ArrayUtils.contains(blues, i - RED_BALL_COUNT + 1)){
					streakCount = 1;
				}
			}
			
			for(int j = 1; j < count; j++){
				if( i < RED_BALL_COUNT ) {
					if( ArrayUtils.contains(drawHistory.redNumbers(j), i + 1)){
						streakCount++;
					} else {
						maxStreak[i] = Math.max(streakCount, maxStreak[i]);
						streakCount = 0;
					}
				} else {
					if( ArrayUtils.contains(drawHistory.blueNumbers(j), i - RED_BALL_COUNT + 1)){
						streakCount++;
					} else {
						maxStreak[i] = Math.max(streakCount, maxStreak[i]);
						streakCount = 0;
					}
				}
			}
			// 计入延续到最后一期的连出
			maxStreak[i] = Math.max(streakCount, maxStreak[i]);
		}
		return maxStreak;
	}

	 private void mergeRedMaxOmission(int[] redOmission) {
	     // Throws IllegalArgumentException unless the array has exactly one entry per red ball.
	     Preconditions.checkArgument(redOmission.length == RED_BALL_COUNT);
		 for(int i = 0; i < RED_BALL_COUNT; i++) {
			 maxOmission[i] = Math.max(maxOmission[i], redOmission[i]);
		 }
	 }
	 
	 private void mergeBlueMaxOmission(int[] blueOmission) {
	     Preconditions.checkArgument(blueOmission.length == BLUE_BALL_COUNT);
		 for(int i = 0; i < BLUE_BALL_COUNT; i++) {
			 maxOmission[i + RED_BALL_COUNT] = Math.max(blueOmission[i], maxOmission[i + RED_BALL_COUNT]);
		 }
	 }
	  
	 private void accumulateOmissions(DrawHistory drawHistory, int draw){
		int[] redOmissions = drawHistory.redOmissions(draw);
		Preconditions.checkArgument(redOmissions.length == RED_BALL_COUNT);
		for(int i = 0; i < RED_BALL_COUNT; i++){
			totalOmission[i] += redOmissions[i];
		}
		
		int[] blueOmissions = drawHistory.blueOmissions(draw);
		Preconditions.checkArgument(blueOmissions.length == BLUE_BALL_COUNT);
		for(int i = 0; i < BLUE_BALL_COUNT; i++){
			totalOmission[i + RED_BALL_COUNT] += blueOmissions[i];
		}
	 }

	 private void countHits(DrawHistory drawHistory, int drawNo) {
		int[] redNumbers = drawHistory.redNumbers(drawNo);
		for(int redNumber : redNumbers){
			// Red numbers are assumed to be 1..33 and blue numbers 1..16; anything else indexes
			// outside the array and throws.
			hitCount[redNumber - 1]++;
		}
        
        int[] blueNumbers = drawHistory.blueNumbers(drawNo);
        for(int blueNumber : blueNumbers){
        	hitCount[blueNumber + RED_BALL_COUNT - 1]++;
        }
	 }
	

	 /** 平均遗漏,用总遗漏计算出来的时候，要除以总期数
	  * */
	public int[] getTotalOmission() {
		// After construction, this holds the averaged values from accumulate.
		return totalOmission;
	}
	
	public int[] getHitCount(){
		return hitCount;
	}

	public int[] getMaxOmission() {
		return maxOmission;
	}
	
	public int[] getMaxStreak() {
		return maxStreak;
	}
}
