/*
 * Runs one forecast algorithm on its own thread. Each pass of the loop asks the subclass for a
 * chromosome. After params.getGeneration() chromosomes, the last one is replaced by the filter's
 * best when that has red balls, then marked finished and queued for saving. Every chromosome is
 * reported to the callback as a plan with a percentage. The progress counters, random source, lock
 * and filterHits are static and shared by all tasks; creating a task resets its type's counter.
 */
package forecast;

import app.common.Constants2;
import android.util.Log;

import com.os.soft.osssq.business.Chromosome;
import com.os.soft.osssq.pojo.ForecastFilter;
import com.os.soft.osssq.pojo.ForecastMessage;
import com.os.soft.osssq.pojo.ForecastParams;
import com.os.soft.osssq.utils.PlanBuilder;

import app.config2.LotteryEnums.AlgoType;
import app.config2.LotteryEnums.SourceType;
import app.database.DatabaseManager;
import forecast.ForecastManager.PlanResultHandler;

import java.util.ArrayList;
import java.util.Random;

public abstract class ForecastTask extends Thread
{
	public static final String TAG="BaseForecastTask";

	private int issue;
	protected ForecastParams params;
	private ForecastFilter filter;
	private AlgoType type;
	private PlanResultHandler callback;
	private volatile boolean running=false, stopRequested=false, paused=false;
	
	private ArrayList<Chromosome> population=new ArrayList<Chromosome>();
	/**
	 * Per-type counts of reported chromosomes; the composite task reads the other two to pace
	 * itself.
	 */
	protected static int natureCount=0, concludeCount=0, compositeCount=0;
	protected static Random random=new Random();
	private static final Object lock=new Object();
	/**
	 * Indexes 0, 1 and 2 hold whether the last filter found a match for Nature, Conclude and
	 * Composite.
	 */
	public static volatile boolean[] filterHits=new boolean[]{true, true, true};
	
	public ForecastTask(AlgoType type, int issue, ForecastParams params, ForecastFilter filter, PlanResultHandler callback)
	{
		this.issue=issue;
		this.params=params;
		this.filter=filter;
		this.type=type;
		this.callback=callback;
		switch(type){
			case Nature:
				natureCount=0;
				break;
			case Conclude:
				concludeCount=0;
				break;
			case Composite:
				compositeCount=0;
				break;
			default:
				break;
		}
	}
	
	@Override
	public final void run()
	{
		running=true;
		try{
			Chromosome newChromosome;
			Chromosome bestChromosome;
			int count=0;
			while(!stopRequested){
				if(!paused){
					// The association setting is what subclasses receive as their generation
					// argument. A null result fails on setIssue and ends the run through the outer
					// catch.
					newChromosome=createChromosome(params.getAssociation());
					//演化创建新的染色体
					newChromosome.setIssue(issue);
					count++;
					population.add(newChromosome);
					if(count >= params.getGeneration()){
						//如果设置了遗传终止条件，则选取适应性函数值最大的一条染色体
						synchronized(lock){
							if(filter != null && filter.getForecastFilterDetails() != null && filter.getForecastFilterDetails().size() > 0){
								bestChromosome=selectBest(population, filter);
								// A best with no red balls counts as no match: the last created
								// chromosome is kept and this type's flag is cleared.
								if(bestChromosome.getRedBalls().size() > 0){
									newChromosome=bestChromosome;
									switch(type){
										case Nature:
											filterHits[0]=true;
											break;
										case Conclude:
											filterHits[1]=true;
											break;
										case Composite:
											filterHits[2]=true;
											break;
										default:
										break;
									}
								} else{
									switch(type){
										case Nature:
											filterHits[0]=false;
											break;
										case Conclude:
											filterHits[1]=false;
											break;
										case Composite:
											filterHits[2]=false;
											break;
										default:
											break;
									}
								}
							}
							newChromosome.setFinish(true);
							enqueueSave(newChromosome, params, type);
						}
					}
					try{
						reportProgress(newChromosome, type);
						// Reporting comes first, so the finished chromosome is delivered with 100
						// before the loop ends.
						if(count >= params.getGeneration()){
							break;
						}
					} catch(Exception ex){
						throw ex;
					}
				} else{
					//处于暂停状态
					try{
						Thread.sleep(10);
					} catch(Exception ex){
					}
					if(stopRequested){
						running=false;
						return;
					}
				}
			}
		} catch(Exception ex){
			Log.e(Constants2.StringConstants.LOG_TAG, "\u9884\u6d4b\u65f6\u51fa\u73b0\u9519\u8bef\uff01", ex);
		} //end try/catch
		running=false;
	}
	
	protected void enqueueSave(final Chromosome newChromosome, final ForecastParams params, final AlgoType type)
	{
		DatabaseManager.getInstance("osssq").submitAction(new ChromosomeCallback(this, newChromosome, type, params));
	}
	
	public void destroy()
	{
		// Only clears the flag; the loop keeps running until requestStop is called.
		running=false;
	}
	
	public void resumeForecast()
	{
		paused=false;
	}
	
	public void startIfIdle()
	{
		// Starting only from the NEW state avoids the exception that a second start on a Thread
		// would throw.
		if(!running && getState() == Thread.State.NEW){
			start();
		}
	}
	
	public void pause()
	{
		paused=true;
	}
	
	public void requestStop()
	{
		stopRequested=true;
	}
	
	protected synchronized void reportProgress(Chromosome newChromosome, AlgoType type)
	{
		if(newChromosome != null){
			ForecastMessage msg=new ForecastMessage();
			int progress=0;
			switch(type){
				case Nature:
					natureCount++;
					// For example, 10 of 50 generations gives (10/50)*100 = 20; a finished
					// chromosome reports 100 whatever the count.
					progress=(int)(((float)natureCount / (float)params.getGeneration()) * 100f);
					break;
				case Conclude:
					concludeCount++;
					progress=(int)(((float)concludeCount / (float)params.getGeneration()) * 100f);
					break;
				case Composite:
					compositeCount++;
					progress=(int)(((float)compositeCount / (float)params.getGeneration()) * 100f);
					break;
				default:
					break;
			}
			if(newChromosome.isFinish()){
				progress=100;
			}
			msg.what=type.getCode();
			// A missing blue ball is sent as number 0.
			msg.plan=new PlanBuilder(SourceType.Forecast).setRedNumbers(newChromosome.getRedballs()).setBlueNumber(newChromosome.getBlueBall() == null ? 0 : newChromosome.getBlueBall().getNumber()).buildForecast(type, params.getId());
			msg.progress=progress;
			callback.onPlanResult(msg, ForecastTask.filterHits);
		}
	}
	
	protected abstract Chromosome createChromosome(int association);

	protected abstract Chromosome selectBest(ArrayList<Chromosome> population, ForecastFilter filter);
	
}
