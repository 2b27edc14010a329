/*
 * Checks the forecast model's rules directly rather than through screens:
 * ChromosomePool.applyFilter choosing among hand-built plans, ChromosomeScorer scores,
 * ForecastEvolveUtils.evolve producing a new pool, and ForecastParamsDao range checks. Plans are
 * built from number strings whose last value is the blue ball, as the toString check
 * "01,05,09,13,17,21#03" shows. The filter test needs the stored draws that startToTabs brings in.
 * The children helper reads the pool's private list by reflection, so results can be counted and
 * inspected.
 */
package com.os.soft.osssq;

import com.os.soft.osssq.business.Chromosome;
import com.os.soft.osssq.business.ChromosomePool;
import com.os.soft.osssq.business.ForecastParamsDao;
import com.os.soft.osssq.business.RedGeno;
import com.os.soft.osssq.pojo.ForecastFilter;
import com.os.soft.osssq.pojo.ForecastFilterDetail;
import com.os.soft.osssq.pojo.ForecastParams;
import com.os.soft.osssq.utils.ChromosomeScorer;
import com.os.soft.osssq.utils.ForecastEvolveUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.config2.LotteryEnums.BetType;
import app.config2.LotteryEnums.FilterOperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The rules of the forecast model: filters, scoring, the evolution step, the parameter ranges. */
@RunWith(RobolectricTestRunner.class)
public class ForecastModelTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    /**
     * The string constructor is given a "0:" prefix before the seven numbers.
     */
    private static Chromosome bet(String numbers) {
        return new Chromosome("0:" + numbers);
    }

    private static ForecastFilter filter(BetType left, FilterOperator op, String right) {
        ForecastFilterDetail d = new ForecastFilterDetail();
        d.setLeft(left);
        d.setOpeartor(op);
        d.setRight(right);
        ForecastFilter f = new ForecastFilter();
        f.setForecastFilterDetails(new ArrayList<>(Arrays.asList(d)));
        return f;
    }

    /** The pool's chromosomes (it has no getter; the model reads them itself). */
    @SuppressWarnings("unchecked")
    private static ArrayList<Chromosome> children(ChromosomePool pool) throws Exception {
        // Field.get returns the pool's own list object, so reading it after evolve shows exactly
        // what the pool holds.
        java.lang.reflect.Field f = ChromosomePool.class.getDeclaredField("chromosomes");
        f.setAccessible(true);
        return (ArrayList<Chromosome>) f.get(pool);
    }

    @Test
    public void filtersKeepOnlyMatchingPlansAndGiveAnEmptyPlanWhenNonePasses() throws Exception {
        Screens.startToTabs(); // the stored draws: selecting compares with the latest one
        Chromosome low = bet("1,2,3,4,5,6,7");       // sum 21, 3 odd
        Chromosome mid = bet("1,3,5,8,10,12,7");     // sum 39, 3 odd
        Chromosome high = bet("28,29,30,31,32,33,7"); // sum 183, 3 odd
        Chromosome odd = bet("1,3,5,7,9,11,7");      // sum 36, 6 odd
        ArrayList<Chromosome> all = new ArrayList<>(Arrays.asList(low, mid, high, odd));
        ChromosomePool pool = new ChromosomePool();

        // Sums below 40 are 21, 39 and 36, so low, mid or odd is each an acceptable pick; the test
        // does not fix which survivor is chosen.
        Chromosome best = pool.applyFilter(all, filter(BetType.HeZhi, FilterOperator.LessThan, "40"));
        assertTrue(best == low || best == mid || best == odd);
        // At 36 or more, mid (39), high (183) and odd (36) pass, so the boundary value 36 is
        // included.
        best = pool.applyFilter(all, filter(BetType.HeZhi, FilterOperator.GreaterThanEqual, "36"));
        assertTrue(best == mid || best == high || best == odd);
        // a single survivor is the result; with none the result is an empty plan
        assertSame(high, pool.applyFilter(all, filter(BetType.HeZhi, FilterOperator.Equal, "183")));
        // No plan exceeds 183, the largest sum here, so the result is a plan with no reds rather
        // than null.
        assertEquals(0, pool.applyFilter(all, filter(BetType.HeZhi, FilterOperator.GreaterThan, "183")).getRedBalls().size());
        // ratios compare "a:b": odd:even 3:3 drops the all-odd plan; details narrow one another
        best = pool.applyFilter(all, filter(BetType.JiOuBi, FilterOperator.Equal, "3:3"));
        assertFalse(best == odd);
        ForecastFilter both = filter(BetType.JiOuBi, FilterOperator.Equal, "3:3");
        both.getForecastFilterDetails().addAll(filter(BetType.HeZhi, FilterOperator.LessThan, "100").getForecastFilterDetails());
        // Both details must hold: 3:3 leaves low, mid and high, and a sum below 100 then removes
        // high.
        best = pool.applyFilter(all, both);
        assertTrue(best == low || best == mid);
    }

    @Test
    public void scoresNeedSixRedsAndABlueAndGrowWithMoreReds() {
        // Fewer than six reds, or no blue at all, scores exactly 0.
        assertEquals(0f, ChromosomeScorer.scoreNumbers(new Integer[]{1, 2, 3, 4, 5}, new Integer[]{7}), 0f);
        assertEquals(0f, ChromosomeScorer.scoreNumbers(new Integer[]{1, 2, 3, 4, 5, 6}, new Integer[0]), 0f);
        float six = ChromosomeScorer.scoreNumbers(new Integer[]{3, 9, 14, 20, 26, 31}, new Integer[]{7});
        assertTrue(six >= 42.19f && six <= 100f);
        Integer[] reds = {31, 3, 26, 9, 20, 14, 17};
        // The seven-red plan is the six-red one plus 17, passed unsorted.
        float seven = ChromosomeScorer.scoreNumbers(reds, new Integer[]{7});
        assertTrue(seven + " < " + six, seven >= six);
        // scoreNumbers sorts the passed red array in place, so the caller's array comes back
        // ascending.
        assertEquals(Arrays.asList(3, 9, 14, 17, 20, 26, 31), Arrays.asList(reds));
    }

    @Test
    public void evolutionBreedsValidCopiesAndParamsOutsideTheRangesAreRefused() throws Exception {
        ChromosomePool pool = new ChromosomePool();
        for (String s : new String[]{"1,5,9,13,17,21,3", "2,6,10,14,18,22,8", "3,7,11,15,19,23,12"}) {
            pool.addChromosome(bet(s));
        }
        // An empty pool gives null instead of a new pool.
        assertNull(ForecastEvolveUtils.evolve(new ChromosomePool(), 10, 0.05f, 0.8f));
        // With both rates at 0 the new pool holds exactly the requested 10; with both at 1 it
        // holds twice that.
        assertEquals(10, children(ForecastEvolveUtils.evolve(pool, 10, 0f, 0f)).size());
        ChromosomePool next = ForecastEvolveUtils.evolve(pool, 10, 1f, 1f);
        assertEquals(20, children(next).size());
        // Every child must keep six distinct reds within 1 to 33 and a blue within 1 to 16.
        for (Chromosome c : children(next)) {
            Set<Integer> reds = new HashSet<>();
            for (RedGeno r : c.getRedBalls()) {
                assertTrue(r.getNumber() >= 1 && r.getNumber() <= 33);
                reds.add(r.getNumber());
            }
            assertEquals(6, reds.size());
            assertTrue(c.getBlueBall().getNumber() >= 1 && c.getBlueBall().getNumber() <= 16);
        }
        // The first parent still prints its original numbers after two evolve runs, so breeding
        // leaves the source pool unchanged.
        assertEquals("01,05,09,13,17,21#03", children(pool).get(0).toString()); // parents untouched

        ForecastParams p = new ForecastParams();
        // Defaults pass; generation 500 is accepted and 501 refused, association 9 is refused, and
        // with association 10 a fixRate of 0.15 is still refused.
        assertTrue(ForecastParamsDao.isValidParams(p));
        p.setGeneration(500);
        assertTrue(ForecastParamsDao.isValidParams(p));
        p.setGeneration(501);
        assertFalse(ForecastParamsDao.isValidParams(p));
        p.setGeneration(50);
        p.setAssociation(9);
        assertFalse(ForecastParamsDao.isValidParams(p));
        p.setAssociation(10);
        p.setFixRate(0.15f);
        assertFalse(ForecastParamsDao.isValidParams(p));
    }
}
