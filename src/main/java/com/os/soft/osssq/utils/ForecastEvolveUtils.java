package com.os.soft.osssq.utils;

import com.os.soft.osssq.business.Chromosome;
import com.os.soft.osssq.business.ChromosomePool;
import com.os.soft.osssq.business.ChromosomeStandard;
import com.os.soft.osssq.business.DrawnDataRepository;
import com.os.soft.osssq.business.GenoModel;
import com.os.soft.osssq.business.RedGeno;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.pojo.DrawnNumber;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.config2.LotteryEnums;
import app.database.DatabaseManager;
import app.database.DbAction;
import app.database.DbSession;

/**
 * Builds the chromosome population from the drawn history in the "osssq" database and evolves it.
 */
public class ForecastEvolveUtils {

    // 历史开奖构成的种群
    private static ChromosomePool population = null;

    // latch of the last history load that no caller has yet seen finish (it may be done); else null
    private static CountDownLatch pending = null;

    /**
     * The history is read once on the database thread; later calls reuse it. Null while no draw
     * is stored. The pool's standard is the code's baseline and its current chromosome the latest draw.
     */
    public static synchronized ChromosomePool buildPopulation() {
        if (population == null) {
            final CountDownLatch latch = pending != null ? pending : new CountDownLatch(1);
            if (pending == null) {
            pending = latch;
            DatabaseManager.getInstance("osssq").submitAction(new DbAction() {
                @Override
                public void execute(DbSession db) {
                    try {
                        List<DrawnData> history = DrawnDataRepository.loadAll(db);
                        if (!history.isEmpty()) {
                            ChromosomePool pool = new ChromosomePool();
                            GenoModel model = new GenoModel();
                            for (DrawnData data : history) {
                                pool.addChromosome(toChromosome(data));
                                for (DrawnNumber number : data.getNumbers()) {
                                    model.addOccurrence(number.getColor().getCode(), number.getNumber());
                                }
                            }
                            pool.setGenoModel(model);
                            ChromosomeStandard standard = new ChromosomeStandard();
                            standard.initialOriginData();
                            pool.setStandard(standard);
                            pool.setCurrentChromosome(pool.getLatest());
                            population = pool;
                        }
                    } finally {
                        latch.countDown();
                    }
                }
            });
            }
            // A pending interrupt of the calling (main) thread must not cut the wait short.
            boolean interrupted = Thread.interrupted();
            boolean done = false;
            try {
                done = latch.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                interrupted = true;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            if (!done) {
                // Still loading: the next call waits on the same load instead of queueing another.
                return null;
            }
            pending = null;
        }
        return population;
    }

    /**
     * Occurrences of each ball over the history; empty without history.
     */
    public static GenoModel defaultGenoModel() {
        ChromosomePool pool = buildPopulation();
        return pool == null ? new GenoModel() : pool.getGenoModel();
    }

    /**
     * Breeds generation offspring from random pairs of the pool by crossover and mutation. Null for
     * an empty pool.
     */
    public static ChromosomePool evolve(ChromosomePool pool, int generation, float mutateRate, float crossRate) {
        if (pool == null || pool.randomChromosome() == null) {
            return null;
        }
        ChromosomePool result = new ChromosomePool();
        result.setGenoModel(pool.getGenoModel());
        result.setStandard(pool.getStandard());
        for (int i = 0; i < Math.max(generation, 1); i++) {
            Chromosome[] children = copy(pool.randomChromosome()).crossOver(copy(pool.randomChromosome()), crossRate);
            for (Chromosome child : children) {
                child.mutate(mutateRate);
                result.addChromosome(child);
            }
        }
        return result;
    }

    private static Chromosome copy(Chromosome source) {
        Chromosome chromosome = new Chromosome();
        List<RedGeno> reds = source.getRedBalls();
        synchronized (reds) {
            for (RedGeno red : reds) {
                chromosome.addRedBall(red.getNumber());
            }
        }
        chromosome.addBlueBall(source.getBlueBall().getNumber());
        chromosome.setIssue(source.getIssue());
        return chromosome;
    }

    private static Chromosome toChromosome(DrawnData data) {
        String[] args = new String[8];
        args[0] = String.valueOf(data.getIssue());
        int red = 1;
        for (DrawnNumber number : data.getNumbers()) {
            if (number.getColor() == LotteryEnums.ColorType.Red && red <= 6) {
                args[red++] = String.valueOf(number.getNumber());
            } else if (number.getColor() != LotteryEnums.ColorType.Red) {
                args[7] = String.valueOf(number.getNumber());
            }
        }
        Chromosome chromosome = new Chromosome(args);
        // sorted here, before the forecast threads share it
        chromosome.getRedBalls();
        return chromosome;
    }
}
