/*
 * Wraps one finished chromosome as a database action. The database manager calls execute with a
 * session, which saves the chromosome with its algorithm type and forecast parameters through
 * ForecastPlanDao.
 */
package forecast;

import com.os.soft.osssq.business.Chromosome;
import com.os.soft.osssq.business.ForecastPlanDao;
import com.os.soft.osssq.pojo.ForecastParams;

import app.config2.LotteryEnums.AlgoType;
import app.database.DbAction;
import app.database.DbSession;

/**
 * 注册当染色体进化完成后保存到数据库的回调函数
 */
class ChromosomeCallback implements DbAction
{
	final ForecastTask owner;
	final Chromosome chromosome;
	final AlgoType type;
	final ForecastParams params;

	ChromosomeCallback(ForecastTask owner, Chromosome chromosome, AlgoType type, ForecastParams params)
	{
		super();
		this.owner=owner;
		this.chromosome=chromosome;
		this.type=type;
		this.params=params;
	}

	@Override
	public void execute(DbSession session)
	{
		ForecastPlanDao.saveChromosome(session, chromosome, type, params);
	}

}
