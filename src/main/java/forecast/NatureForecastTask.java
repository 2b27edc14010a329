/*
 * Nature forecast built like the conclude one: each call builds a population from history and
 * evolves it. It uses the value passed in (the association setting from the base loop) and the
 * configured mutate and cross rates, then returns that population's best chromosome with its
 * score.
 */
package forecast;

import app.common.Constants2;
import android.util.Log;

import com.os.soft.osssq.business.Chromosome;
import com.os.soft.osssq.business.ChromosomePool;
import com.os.soft.osssq.pojo.ForecastFilter;
import com.os.soft.osssq.pojo.ForecastParams;
import com.os.soft.osssq.utils.ChromosomeScorer;
import com.os.soft.osssq.utils.ForecastEvolveUtils;

import app.config2.LotteryEnums.AlgoType;
import forecast.ForecastManager.PlanResultHandler;

import java.util.ArrayList;

public class NatureForecastTask extends ForecastTask
{
	private ChromosomePool model=null;
	
	public NatureForecastTask(int issue, ForecastParams params, ForecastFilter filter, PlanResultHandler callback)
	{
		super(AlgoType.Nature, issue, params, filter, callback);
	}

	@Override
	protected Chromosome createChromosome(int generation)
	{
		Chromosome newChromosome=null;
		ChromosomePool chromosomePool=ForecastEvolveUtils.buildPopulation();
		// With no history the method returns null, and the base loop's catch then ends the task.
		if(chromosomePool == null){
			Log.e(Constants2.StringConstants.LOG_TAG, "\u65e0\u6cd5\u8fdb\u884c\u81ea\u7136\u6cd5\u5219\u9884\u6d4b\uff0c\u5386\u53f2\u6570\u636e\u4e3a\u7a7a\uff01\uff01");
		} else{
			model=ForecastEvolveUtils.evolve(chromosomePool, generation, params.getMutateRate(), params.getCrossRate());
			// When evolve returns null, a "random" chromosome is returned without a score, and the
			// original population is kept so selectBest still has one.
			if(model == null){
				newChromosome=new Chromosome("random");
				model=chromosomePool;
			} else{
				newChromosome=model.selectBest();
				newChromosome.setSrore(ChromosomeScorer.scoreChromosome(newChromosome));
			}
		}
		return newChromosome;
	}

	@Override
	protected Chromosome selectBest(ArrayList<Chromosome> population, ForecastFilter filter)
	{
		// Uses the pool from the most recent evolve, or the unevolved pool if evolve yielded nothing.
		return model.applyFilter(population, filter);
	}
}
