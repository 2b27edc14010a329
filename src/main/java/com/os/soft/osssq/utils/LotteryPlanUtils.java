/*
 * Static helpers that compare lottery plans with draw results and count bets. A plan is a list of
 * PlanNumber, each with a color, a number and a dan flag. The hit counters match plan numbers
 * against drawn numbers by color and number. getAwardLevel turns red and blue hit counts into a
 * level from 1 to 7, and getAwardName, getAwardAmount and getFixedAmount map that level to a label
 * or an amount. countBets and its helpers work out how many single bets a selection expands into.
 * The float-returning methods compute statistics over an Integer array of numbers, some of them
 * against a Chromosome's red balls.
 */
package com.os.soft.osssq.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.Chromosome;
import com.os.soft.osssq.business.RedGeno;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.pojo.DrawnDetail;
import com.os.soft.osssq.pojo.DrawnNumber;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.pojo.PlanNumber;

import app.config2.LotteryEnums;
import com.google.common.base.Preconditions;
import app.common2.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LotteryPlanUtils {

	public static boolean hasDanNumbers(List<PlanNumber> numbers) {
		// A null list fails here with a NullPointerException. Otherwise the method returns true as
		// soon as any number has the dan flag.
		Preconditions.checkNotNull(numbers);

		for (PlanNumber number : numbers) {
			if (number.getIsDan()) {
				return true;
			}
		}
		return false;
	}

	public static boolean isFuShiEligible(List<PlanNumber> numbers) {
		// Numbers of both colors count toward the size, so six reds plus one blue (7) already
		// qualify, while exactly six numbers do not.
		return !hasDanNumbers(numbers) && numbers.size() > 6;
	}

	@SuppressLint("DefaultLocale")
	public static String formatTwoDigits(int number) {
		// Pads to at least two digits: 5 gives "05", 12 stays "12", and 123 is not truncated.
		return String.format(Locale.getDefault(), "%1$02d", number);
	}

	public static boolean isSameNumbers(List<PlanNumber> numbers1,
										List<PlanNumber> numbers2) {
		// Lists of different length are never equal. Both lists are sorted in place by color and
		// then number, so callers see their own lists reordered. After sorting, balls are compared
		// pairwise by color and number, and the dan flag is ignored.
		if (numbers1.size() == numbers2.size()) {
			sortPlanNumbers(numbers1);
			sortPlanNumbers(numbers2);
			int size = numbers1.size();
			for (int i = 0; i < size; i++) {
				if (!isSameBall(numbers1.get(i), numbers2.get(i))) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	private static boolean isSameBall(PlanNumber number1, PlanNumber number2) {
		return number1.getColor() == number2.getColor() && number1.getNumber() == number2.getNumber();
	}

	public static void sortPlanNumbers(List<? extends PlanNumber> source) {
		// Sorts in place, by color order first and then by ascending number.
		Collections.sort(source, new PlanNumberComparator());
	}

	/**
	 * Returns a map with the keys "redHit" and "blueHit". Every plan number is checked against
	 * every drawn number, so a drawn number that appears twice is counted twice. A blue plan
	 * number never matches a red drawn number of the same value.
	 */
	public static Map<String, Integer> countHits(List<DrawnNumber> prizeNumber, Plan forecast) {
		Map<String, Integer> hits = new HashMap<String, Integer>();
		int redHit = 0;
		int blueHit = 0;
		for (PlanNumber guessNumber : forecast.getPlanNumbers()) {
			for (DrawnNumber prizeNum : prizeNumber) {
				if ((LotteryEnums.ColorType.Red == guessNumber.getColor())
						&& (LotteryEnums.ColorType.Red == prizeNum.getColor())
						&& (guessNumber.getNumber() == prizeNum.getNumber())) {
					redHit++;
				} else if ((LotteryEnums.ColorType.Blue == guessNumber
						.getColor())
						&& (LotteryEnums.ColorType.Blue == prizeNum.getColor())
						&& (guessNumber.getNumber() == prizeNum.getNumber())) {
					blueHit++;
				}
			}
		}
		hits.put("redHit", redHit);
		hits.put("blueHit", blueHit);
		return hits;
	}

    /**
     * Uses the same two keys as countHits, but the plan comes as a list of reds and one blue. The
     * blue is compared with every drawn blue, so blueHit equals the number of drawn blues that
     * match it.
     */
    public static Map<String, Integer> countHitsForDraw(List<DrawnNumber> prizeNumber, ArrayList<Integer> redNumbers, Integer blueNumber) {
        int redHit = 0;
        int blueHit = 0;
        Map<String, Integer> hits = new HashMap<String, Integer>();
        for (Integer red : redNumbers) {
            for (DrawnNumber prizeNum : prizeNumber) {
                if (prizeNum.getColor() == LotteryEnums.ColorType.Red && red == prizeNum.getNumber()) {
                    redHit++;
                }
            }
        }
        for (DrawnNumber prizeNum : prizeNumber) {
            if (prizeNum.getColor() == LotteryEnums.ColorType.Blue && blueNumber == prizeNum.getNumber()) {
                blueHit++;
            }
        }

        hits.put("redHit", redHit);
        hits.put("blueHit", blueHit);
        return hits;

    }

	public static void sortDrawnNumbers(List<? extends DrawnNumber> source) {
		Collections.sort(source, new DrawnNumberComparator());
	}

    @SuppressLint("UseSparseArrays")
    public static Map<Integer, Integer> countDanTuoHits(List<DrawnNumber> prizeNumber, Plan forecast) {
        int redHit = 0;//未包含胆码的命中数量
        int blueHit = 0;
        int danHit = 0;//胆码命中数量
        int danSize = 0;//胆码长度
        int tuoSize = 0;//拖码长度
        Map<Integer, Integer> hits = new HashMap<Integer, Integer>();
        for (PlanNumber guessNumber : forecast.getPlanNumbers()) {
            // Dan numbers are matched only against drawn reds.
            if (guessNumber.getIsDan()) {
                danSize++;
                for (DrawnNumber prizeNum : prizeNumber) {
                    if ((guessNumber.getColor() == LotteryEnums.ColorType.Red)
                            && (prizeNum.getColor() == LotteryEnums.ColorType.Red)
                            && (guessNumber.getNumber() == prizeNum.getNumber())) {
                        danHit++;
                    }
                }
            } else {
                tuoSize++;
                for (DrawnNumber prizeNum : prizeNumber) {
                    if ((guessNumber.getColor() == LotteryEnums.ColorType.Red)
                            && (prizeNum.getColor() == LotteryEnums.ColorType.Red)
                            && (guessNumber.getNumber() == prizeNum.getNumber())) {
                        redHit++;
                        // Caps tuo hits so that dan hits plus tuo hits never exceed six. danHit
                        // here counts only the dan numbers seen earlier in the list, which is why
                        // PlanBuilder places dan numbers first.
                        if (redHit > 6 - danHit) {
                            redHit = 6 - danHit;
                        }
                    } else if ((guessNumber.getColor() == LotteryEnums.ColorType.Blue)
                            && (prizeNum.getColor() == LotteryEnums.ColorType.Blue)
                            && (guessNumber.getNumber() == prizeNum.getNumber())) {
                        blueHit++;
                    }
                }
            }
        }
        //单式投注只有一注
        if (forecast.getPlayCode() == LotteryEnums.BetMode.DanShi) {
            // A single bet lands in exactly one level, so the map holds only that level, with a
            // count of 1.
            int awardLevel = getAwardLevel(redHit, blueHit);
            hits.put(awardLevel, 1);
            //胆拖或复式投注
        } else {
            int start = 0; //拖码命中条件的开始值
            int end = 0;//拖码命中条件的结束值
            if (forecast.getPlayCode() == LotteryEnums.BetMode.DanTuo) {
                // start is the fewest tuo hits any bet must contain, because each bet fills 6 -
                // danSize tuo slots and only tuoSize - redHit tuo numbers are misses. Example:
                // danSize 2, tuoSize 6, redHit 3 gives 4 - 3 = 1.
                start = tuoSize - redHit - (6 - danSize) > 0 ? 0 : 6 - danSize - (tuoSize - redHit);//拖码命中条件开始值
                // end is redHit when the tuo numbers outnumber the free slots, and otherwise all 6
                // - danSize slots. In the example above, 6 > 4, so end is 3.
                end = tuoSize - (6 - danSize) > 0 ? redHit : 6 - danSize;
                //复式投注
            } else if (forecast.getPlayCode() == LotteryEnums.BetMode.FuShi) {
                // FuShi has no dan numbers and six free slots. Example: 7 reds plus 1 blue gives
                // tuoSize 8; with redHit 3, start = 6 - 5 = 1 and end = 3.
                start = (tuoSize - redHit) - 6 > 0 ? 0 : 6 - (tuoSize - redHit);//拖码命中条件开始值
                end = redHit;
            }
            // Each tuo hit count from start to end adds StringUtils.combination(end, tuoHit) bets
            // to the level it reaches together with danHit. preCount sums counts that fall into
            // the same level, such as 7. In the DanTuo example, with danHit 1 and one blue hit,
            // tuoHit 1, 2 and 3 give levels 6, 5 and 4.
            for (int tuoHit = start; tuoHit <= end; tuoHit++) {
                int awardLevel = getAwardLevel(tuoHit + danHit, blueHit);
                int preCount = hits.containsKey(awardLevel) ? hits.get(awardLevel) : 0;//若该奖级已经有记录，取出已有记录
                hits.put(awardLevel, preCount + (int) StringUtils.combination(end, tuoHit));
            }
        }
        return hits;
    }

	public static Integer calculateAwardLevel(List<DrawnNumber> prizeNumber, Plan toCompare) {
		Integer awardLevel = 0;
		// Returns 0 unless prizeNumber is non-null and holds exactly seven drawn numbers.
		// Otherwise hits are counted as in countHits and turned into a level.
		if (null != prizeNumber && (prizeNumber.size() == 7)) {
			int redHit = 0;
			int blueHit = 0;
			for (PlanNumber guessNumber : toCompare.getPlanNumbers()) {
				for (DrawnNumber prizeNum : prizeNumber) {
					if (   (guessNumber.getColor() == LotteryEnums.ColorType.Red)
							&& (prizeNum.getColor() == LotteryEnums.ColorType.Red)
							&& (guessNumber.getNumber() == prizeNum.getNumber())) {
						redHit++;
					} else if ((guessNumber.getColor() == LotteryEnums.ColorType.Blue)
							&& (prizeNum.getColor() == LotteryEnums.ColorType.Blue)
							&& (guessNumber.getNumber() == prizeNum.getNumber())) {
						blueHit++;
					}
				}

			}
			awardLevel = getAwardLevel(redHit, blueHit);
		}

		return awardLevel;
	}

	public static int getAwardLevel(int redHit, int blueHit) {
		int awardLevel;
		// Level 1 is the highest, and 7 is the level getAwardName gives no name. Six reds give 1
		// with the blue and 2 without it. Four reds with the blue give 4, the same as five reds
		// without it. Any blueHit other than exactly 1 counts as no blue, and red counts outside 0
		// to 6 fall to 7. Example: 3 reds with the blue give 5; 3 reds without it give 7.
		switch (redHit) {
			case 6:
				awardLevel = (1 == blueHit) ? 1 : 2;
				break;
			case 5:
				awardLevel = (1 == blueHit) ? 3 : 4;
				break;
			case 4:
				awardLevel = (1 == blueHit) ? 4 : 5;
				break;
			case 3:
				awardLevel = (1 == blueHit) ? 5 : 7;
				break;
			case 0:
			case 1:
			case 2:
				awardLevel = (1 == blueHit) ? 6 : 7;
				break;
			default:
				awardLevel = 7;
				break;
		}
		return awardLevel;
	}

    public static int countCombinations(List<Integer> danNumbers, List<Integer> tuoNumbers, List<Integer> blueNumbers) {
        int count = 0;
        // Returns 0 unless all three lists are non-empty and dan plus tuo numbers reach at least
        // seven. Then the count is StringUtils.combination(tuoSize, 6 - danSize) times the number
        // of blues; for example, 2 dan, 6 tuo and 2 blues give combination(6, 4) * 2.
        if (danNumbers != null && danNumbers.size() > 0 && tuoNumbers != null && tuoNumbers.size() > 0 && blueNumbers != null && blueNumbers.size() > 0) {
            int danSize = danNumbers.size();
            int tuoSize = tuoNumbers.size();
            int blueSize = blueNumbers.size();
            if (danSize + tuoSize >= 7) {
                if (blueSize >= 1) {
                    count = (int) (StringUtils.combination(tuoSize, 6 - danSize) * blueSize);
                }
            }
        }
        return count;
    }

	public static int countBets(List<PlanNumber> numbers) {
		Preconditions.checkNotNull(numbers);
		int selectedRedCount;
		int selectedBlueCount;
		int selectedDanCount;
		// With any dan flag present, every dan number counts as dan whatever its color, and the
		// rest are split into reds and blues. Without one, every non-red number counts as blue.
		if (hasDanNumbers(numbers)) {
			selectedBlueCount = selectedRedCount = selectedDanCount = 0;
			for (PlanNumber n : numbers) {
				if (n.getIsDan()) {
					++selectedDanCount;
				} else {
					if (n.getColor() == LotteryEnums.ColorType.Blue) {
						++selectedBlueCount;
					} else {
						++selectedRedCount;
					}
				}
			}
			return countDanTuoBets(selectedDanCount, selectedRedCount, selectedBlueCount);
		}
		selectedRedCount = selectedBlueCount = 0;
		for (PlanNumber n : numbers) {
			if (n.getColor() == LotteryEnums.ColorType.Red) {
				++selectedRedCount;
			} else {
				++selectedBlueCount;
			}
		}
		return countFuShiBets(selectedRedCount, selectedBlueCount);
	}

	public static int countDanTuoBets(int selectedDanCount,
									  int selectedRedCount, int selectedBlueCount) {
		// Fewer than six reds in total, or no blue, gives 0. Otherwise the result is the blue
		// count times StringUtils.combination(tuo reds, 6 - dan); dan 2, red 5, blue 1 gives
		// combination(5, 4).
		if (selectedDanCount + selectedRedCount < 6 || selectedBlueCount < 1) {
			return 0;
		}
		return (int) (selectedBlueCount * StringUtils.combination(selectedRedCount, 6
				- selectedDanCount));
	}

	public static int countFuShiBets(int selectedRedCount, int selectedBlueCount) {
		// Needs at least six reds and one blue; for example, 7 reds and 2 blues give 2 *
		// combination(7, 6).
		if (selectedRedCount < 6 || selectedBlueCount < 1) {
			return 0;
		}
		return (int) (selectedBlueCount * StringUtils.combination(selectedRedCount, 6));
	}

    public static String getAwardName(Context activity, int i) {
        String string;
        // Levels 1 to 6 map to their string resources. Every other value, including 7 from
        // getAwardLevel, gives "".
        if (1 == i) {
            string = activity.getResources().getString(R.string.lt_award_awarname1);
        } else if (2 == i) {
            string = activity.getResources().getString(R.string.lt_award_awarname2);
        } else if (3 == i) {
            string = activity.getResources().getString(R.string.lt_award_awarname3);
        } else if (4 == i) {
            string = activity.getResources().getString(R.string.lt_award_awarname4);
        } else if (5 == i) {
            string = activity.getResources().getString(R.string.lt_award_awarname5);
        } else if (6 == i) {
            string = activity.getResources().getString(R.string.lt_award_awarname6);
        } else {

            string = "";
        }
        return string;
    }

    public static int getAwardAmount(DrawnData data, int i) {
        // Returns the amount of the first detail whose level equals i, or 0 when the draw lists no
        // such level.
        for (DrawnDetail detail : data.getDetails()) {
            if (i == detail.getLevel()) {
                return detail.getAmount();
            }
        }
        return 0;
    }

    public static int getFixedAmount(int awardLevel) {
        int fixedAmount;
        // Only levels 3 to 6 carry a fixed amount here; levels 1, 2 and any other value return 0.
        switch (awardLevel) {
            case 3:
                fixedAmount = 3000;
                break;
            case 4:
                fixedAmount = 200;
                break;
            case 5:
                fixedAmount = 10;
                break;
            case 6:
                fixedAmount = 5;
                break;
            default:
                fixedAmount = 0;
                break;
        }
        return fixedAmount;
    }

	public static boolean containsPlan(List<? extends Plan> list, Plan newPlan) {
		// A null or empty list gives false. Each comparison goes through isSameNumbers, which
		// sorts in place the numbers of newPlan and of every plan visited up to the first match.
		if (null == list || list.isEmpty()) {
			return false;
		}

		for (Plan plan : list) {
			if (isSameNumbers(plan.getPlanNumbers(), newPlan.getPlanNumbers())) {
				return true;
			}
		}

		return false;
	}

	public static float average(Integer[] lotteries) {
		// Returns 0 when StringUtils.isEmpty reports the array as empty. The sum is kept as a
		// float so the mean keeps its fraction; for example, {1, 2} gives 1.5.
		if (StringUtils.isEmpty((Object) lotteries)) {
			return 0.0F;
		}

		float sum = 0;
		for (Integer i : lotteries) {
			sum = sum + i;
		}
		return sum / lotteries.length;
	}

	public static float range(Integer[] lotteries) {
		// max starts at 0 and min at 34, and each is replaced by any element beyond it. An empty
		// array therefore gives 0 - 34 = -34.
		int max = 0;
		int min = 34;
		for (Integer i : lotteries) {
			if (i > max) {
				max = i;
			}
			if (i < min) {
				min = i;
			}
		}
		return max - min;
	}

	public static float sum(Integer[] lotteries) {
		int sum = 0;
		for (Integer i : lotteries) {
			sum = sum + i;
		}
		return sum;
	}

	public static float distinctGapExcess(Integer[] lotteries) {
		List<Integer> gaps = new ArrayList<>();
		// Collects the distinct values of later minus earlier over every pair of positions, so an
		// unsorted array also yields negative gaps. The result is that count minus 5, floored at
		// 0. Example: {1, 2, 4, 8} gives the gaps 1, 3, 7, 2, 6, 4, six distinct, so the result is
		// 1.
		for (int x = 0; x < lotteries.length; x++) {
			for (int y = 0; y < lotteries.length; y++) {
				if (x < y) {
					int gap = lotteries[y] - lotteries[x];
					if (!gaps.contains(gap)) {
						gaps.add(gap);
					}
				}
			}
		}
		int d = gaps.size() - 5;
		return d < 0 ? 0 : d;
	}

	public static float countOdd(Integer[] lotteries) {
		int countOdd = 0;
		for (Integer i : lotteries) {
			if (i % 2 == 1) {
				countOdd = countOdd + 1;
			}
		}
		return countOdd;
	}

	public static float countMatchingRed(Integer[] lotteries, Chromosome chromosome) {
		int matchingRed = 0;
		// The break counts each array element at most once, even if several red balls carry its
		// number.
		for (Integer i : lotteries) {
			for (RedGeno redBall : chromosome.getRedBalls()) {
				if (redBall.getNumber() == i) {
					matchingRed = matchingRed + 1;
					break;
				}
			}
		}
		return matchingRed;
	}

	public static float countAdjacentToRed(Integer[] lotteries, Chromosome chromosome) {
		int countAdjacentToRed = 0;
		// Counts elements that lie one above or one below some red ball. For example, 5 with red
		// balls 4 and 6 adds only 1, because of the break.
		for (Integer i : lotteries) {
			for (RedGeno redBall : chromosome.getRedBalls()) {
				if (Math.abs(redBall.getNumber() - i) == 1) {
					countAdjacentToRed = countAdjacentToRed + 1;
					break;
				}
			}
		}
		return countAdjacentToRed;
	}

	public static float countGapTwoPairs(Integer[] lotteries) {
		int gapTwoPairs = 0;
		if (StringUtils.isEmpty((Object) lotteries)) {
			return 0.0F;
		}
		// n2 starts as the first element, so the first pass compares it with itself and adds
		// nothing. After that, each element is compared with its predecessor, so {1, 3, 5, 6}
		// gives 2.
		int n2 = lotteries[0];
		for (Integer n1 : lotteries) {
			if (n1 - n2 == 2) {
				gapTwoPairs = gapTwoPairs + 1;
			}
			n2 = n1;
		}
		return gapTwoPairs;
	}

	public static float countConsecutivePairs(Integer[] lotteries) {
		int consecutivePairs = 0;
		if (StringUtils.isEmpty((Object) lotteries)) {
			return 0.0F;
		}
		// This is the same walk as countGapTwoPairs but with a difference of 1, so {1, 2, 3, 5}
		// gives 2. Descending steps are not counted.
		int n2 = lotteries[0];
		for (Integer n1 : lotteries) {
			if (n1 - n2 == 1) {
				consecutivePairs = consecutivePairs + 1;
			}
			n2 = n1;
		}
		return consecutivePairs;
	}
}
