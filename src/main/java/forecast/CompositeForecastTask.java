/*
 * Composite forecast that does not evolve its own population; it draws each chromosome from a
 * small candidate pool of red and blue numbers. The pool mixes the most frequent numbers, the
 * longest-omitted numbers, random picks and part of the population's current recommendation. The
 * pool is built once per task and then reused. Each call paces itself against the other two
 * forecasts through the shared progress counters, and selectBest filters with the population
 * stored by the latest call.
 */
package forecast;

import app.common.Constants2;
import android.util.Log;

import com.os.soft.osssq.business.BlueBall;
import com.os.soft.osssq.business.Chromosome;
import com.os.soft.osssq.business.ChromosomePool;
import com.os.soft.osssq.business.GenoModel;
import com.os.soft.osssq.business.RedGeno;
import com.os.soft.osssq.pojo.ForecastFilter;
import com.os.soft.osssq.pojo.ForecastParams;
import com.os.soft.osssq.utils.ChromosomeScorer;
import com.os.soft.osssq.utils.ForecastEvolveUtils;

import common.CollectionUtils;
import app.config2.LotteryEnums.AlgoType;
import app.config2.LotteryEnums.ColorType;
import forecast.ForecastManager.PlanResultHandler;

import java.util.ArrayList;

public class CompositeForecastTask extends ForecastTask
{
	private ArrayList<RedGeno> redBallPool=null;
	private ArrayList<BlueBall> blueBallPool=null;
	ChromosomePool model=null;
	
	public CompositeForecastTask(int issue, ForecastParams params, ForecastFilter filter, PlanResultHandler callback)
	{
		super(AlgoType.Composite, issue, params, filter, callback);
		redBallPool=new ArrayList<RedGeno>();
		blueBallPool=new ArrayList<BlueBall>();
	}

	@Override
	protected Chromosome createChromosome(int generation)
	{
		//build population
		final ChromosomePool chromosomePool=ForecastEvolveUtils.buildPopulation();
		// A null population means there is no history; the null return makes the base run loop end
		// through its catch.
		if(chromosomePool == null){
			Log.e(Constants2.StringConstants.LOG_TAG, "\u65e0\u6cd5\u8fdb\u884c\u7efc\u5408\u9884\u6d4b\uff0c\u5386\u53f2\u6570\u636e\u4e3a\u7a7a\uff01\uff01");
			return null;
		}
		model=chromosomePool;
		int count=0;
		// 等待另外两种预测的进度，最多约 100 次
		while(compositeCount >= CollectionUtils.min(new Integer[]{concludeCount, natureCount})){//min
			try{
				Thread.sleep(20);
				count++;
				if(count > 100){
					break;
				}
			} catch(InterruptedException ex){
			}
		}
		// The pools live in fields across calls, so they are filled only on the first call or when
		// either one is empty.
		if(redBallPool.size() <= 0 || blueBallPool.size() <= 0){
			redBallPool.clear();
			blueBallPool.clear();
			GenoModel genoModel=chromosomePool.getGenoModel();
			// red
			int maxOccurrence=genoModel.getMaxOccurrence(ColorType.Red.getCode());
			int maxOmitted=genoModel.getMaxOmitted(ColorType.Red.getCode());
			int maxOccurrenceBlue=genoModel.getMaxOccurrence(ColorType.Blue.getCode());
			int maxOmittedBlue=genoModel.getMaxOmitted(ColorType.Blue.getCode());
			//最大出现次数的4个红色球
			int redRepeatCount=0, blueRepeatCount=0;
			// Scans reds 1 to 33 at the current occurrence level, then lowers the level by one.
			// For example, if only two reds reach the top count of 10, the other two come from
			// level 9.
			while(redRepeatCount < 4){
				for(int i=1; i <= 33; i++){
					if(maxOccurrence == genoModel.getOccurrence(ColorType.Red.getCode(), i)){
						if(!containsRed(i)){
							redBallPool.add(new RedGeno(i));
							redRepeatCount++;
						}
						if(redRepeatCount >= 4){
							break;
						}
					}
				}
				maxOccurrence--;
			}
			//最大出现次数的1个蓝色球
			while(blueRepeatCount < 1){
				for(int i=1; i <= 16; i++){
					if(maxOccurrenceBlue == genoModel.getOccurrence(ColorType.Blue.getCode(), i)){
						if(!containsBlue(i)){
							blueBallPool.add(new BlueBall(i));
							blueRepeatCount++;
						}
						if(blueRepeatCount >= 1){
							break;
						}
					}
				}
				maxOccurrenceBlue--;
			}
			//最大遗漏的4个红色球
			redRepeatCount=0;
			while(redRepeatCount < 4){
				for(int i=1; i <= 33; i++){
					if(maxOmitted == genoModel.getOmitted(ColorType.Red.getCode(), i)){
						if(!containsRed(i)){
							redBallPool.add(new RedGeno(i));
						}
						redRepeatCount++;
						if(redRepeatCount >= 4){
							break;
						}
					}
				}
				maxOmitted--;
			}
			blueRepeatCount=0;
			//最大遗漏的1个蓝色球
			while(blueRepeatCount < 1){
				for(int i=1; i <= 16; i++){
					if(maxOmittedBlue == genoModel.getOmitted(ColorType.Blue.getCode(), i)){
						if(!containsBlue(i)){
							blueBallPool.add(new BlueBall(i));
							blueRepeatCount++;
						}
						if(blueRepeatCount >= 1){
							break;
						}
					}
				}
				maxOmittedBlue--;
			}
			//随机挑选4个红色球
			int randomCount=0;
			while(randomCount < 4){
				int rnd=random.nextInt(33) + 1;
				// Duplicates are drawn again, so this step always adds four distinct reds.
				if(!containsRed(rnd)){
					redBallPool.add(new RedGeno(rnd));
					randomCount++;
				}
			}
			//随机挑选1个蓝色球
			randomCount=0;
			while(randomCount < 1){
				int rnd=random.nextInt(16) + 1;
				if(!containsBlue(rnd)){
					blueBallPool.add(new BlueBall(rnd));
					randomCount++;
				}
			}

			//选择演化算法推荐的球
            Chromosome currentRecommend = chromosomePool.getCurrentChromosome();
            for (int j = 0; j < 2; j++){
                // Takes two random positions from the six recommended reds; drawing the same
                // position twice, or a number already in the pool, adds fewer than two.
                RedGeno redGeno=currentRecommend.getRedBalls().get(random.nextInt(6));
                if(!containsRed(redGeno.getNumber())){
                   redBallPool.add(redGeno);
                }
            }
            if(!containsBlue(currentRecommend.getBlueBall().getNumber())){
                blueBallPool.add(new BlueBall(currentRecommend.getBlueBall().getNumber()));
            }
		}
		Chromosome newChromosome=new Chromosome();
		// Draws with replacement from the pool; the loop stops on the chromosome's red count, not
		// on the number of draws.
		while(newChromosome.getRedBalls().size() < 6){
			newChromosome.addRedBall(redBallPool.get(random.nextInt(redBallPool.size())).getNumber());
		}
		// A blue number of 0 means none is set yet, so drawing repeats until one is stored.
		while(newChromosome.getBlueBall().getNumber() == 0){
			newChromosome.addBlueBall(blueBallPool.get(random.nextInt(blueBallPool.size())).getNumber());
		}
		newChromosome.setSrore(ChromosomeScorer.scoreChromosome(newChromosome));
		return newChromosome;
	}
	
	/**
	 * Zero counts as already present, so a zero-numbered ball is never added to the pool.
	 */
	private boolean containsRed(int number)
	{
		if(number == 0){
			return true;
		}
		for(RedGeno geno : redBallPool){
			if(geno.getNumber() == number){
				return true;
			}
		}
		return false;
	}
	
	private boolean containsBlue(int number)
	{
		if(number == 0){
			return true;
		}
		for(BlueBall blue : blueBallPool){
			if(blue.getNumber() == number){
				return true;
			}
		}
		return false;
	}
	
	@Override
	protected Chromosome selectBest(ArrayList<Chromosome> population, ForecastFilter filter)
	{
		return model.applyFilter(population, filter);
	}

}
