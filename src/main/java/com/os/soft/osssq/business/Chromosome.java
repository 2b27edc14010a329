/*
 * Models one double-colour ball bet as a chromosome for a genetic search: up to six distinct reds
 * from 1 to 33, up to five distinct red dan numbers, and one blue ball. It can be built from an
 * issue:reds,blue string, from eight fields, or at random, and mutate and crossOver change or
 * recombine bets. Getters compute statistics over the reds, such as sum, span, odd count and
 * neighbouring pairs, and cache several of them in fields guarded by the recompute flag. The
 * statistics that compare with the previous draw all read one static latest chromosome, built
 * lazily from ForecastEvolveUtils.buildPopulation. Getters that read the reds sort the live list
 * in place first.
 */
package com.os.soft.osssq.business;

import app.common.Constants2;
import android.util.Log;

import com.os.soft.osssq.utils.ForecastEvolveUtils;

import app.config2.LotteryEnums;
import app.common2.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * 染色体，一注双色球投注
 */
public class Chromosome implements Serializable {
	private static final long serialVersionUID = 1L;

    /**
     * Shared by every instance: getMinusOne and getRepeatLast compare against it, and
     * setLatestChromosome replaces it for all chromosomes at once.
     */
    private static Chromosome latestChromosome = null;
	

	//期号
	private int issue = 0;

	private int infoId = 0;

	/**
	 * 红球
	 */
	private List<RedGeno> redBalls = null;


    /**
	 * 胆码
	 */
	private ArrayList<RedGeno> redDanBalls = new ArrayList<RedGeno>();

	/**
	 * 蓝球
	 */
	private BlueBall blueBall = null;

	/**
	 * Set true by the constructors, by each accepted red or dan addition and by
	 * setLatestChromosome. A cached statistic is reused only while this is false and the cached
	 * value is nonzero, so a zero result is worked out again on every call.
	 */
	private boolean recompute = true;

	//缓存的统计值
	private int average = 0;
	private int continuous = 0;
	private int interval = 0;
	private int minusOne = 0;
	private int oddCount = 0;
	private int repeatLast = 0;
	private int sameTail = 0;
	private int span = 0;
	private int sum = 0;
    private float srore = 0.0f;//得分
    private boolean isFinish = false;//完成标记


	public Chromosome() {
		redBalls = Collections.synchronizedList(new ArrayList<RedGeno>());
		blueBall = new BlueBall();
		recompute = true;
	}




    /**
	 * 构造函数
	 * @param str 参数格式为：期号:红球,红球,红球,红球,红球,红球,蓝球；为random时完全随机生成
	 */
	public Chromosome(String str) {
        this();
        String args = null;
        // For random, six distinct reds in 1..33 are drawn, and a slot is drawn again (i--)
        // whenever StringUtils.contains reports the value already in chrom, plus a blue in 1..16.
        // The string is prefixed with issue 0, giving eight comma fields such as
        // 0,4,17,9,30,2,25,11.
        if (str.equalsIgnoreCase("random")) {
            //完全随机
            Random r = new Random();
            Integer[] chrom = new Integer[7];
            for (int i = 0; i < 6; i++) {
                Integer t = Math.abs(r.nextInt(33)) + 1;
                if (!StringUtils.contains(chrom, t))
                    chrom[i] = t;
                else
                    i--;
            }
            chrom[6] = r.nextInt(16) + 1;
            String buff = "";
            for (int i = 0; i < chrom.length; i++) {
                buff += (chrom[i] + ",");
            }
            buff = buff.substring(0, buff.length() - 1);
            buff = "0," + buff;
            args = buff;
        } else {
            // Otherwise the first colon becomes a comma, so 12:01,05,09,14,22,30,07 becomes
            // 12,01,05,09,14,22,30,07, eight fields for construct. A string with no colon makes
            // substring throw.
            args = str.substring(0, str.indexOf(':')) + "," + str.substring(str.indexOf(':') + 1);
        }
        String[] arr = args.split(",");
        construct(arr);
    }

    /**
     * Requires exactly six reds; the blue number is not range-checked here.
     */
    public boolean isValid() {
        return !StringUtils.hasNull(new Object[]{redBalls, blueBall}) && this.redBalls.size() == 6;
    }


    /**
	 * 根据给定参数构建染色体
	 */
	public Chromosome(String... args) {
        // A call with a single string binds to the String constructor above, because Java prefers
        // the non-varargs overload. Here args must already be issue, six reds and blue.
        this();
        construct(args);
    }

    /**
     * Expects exactly eight fields: issue, six reds, blue; any other count only logs and leaves
     * the chromosome empty. Reds go through addRedBall, which silently drops out-of-range or
     * repeated numbers. A parse error logs and keeps whatever was added before it, and because
     * issue is parsed last it then stays 0.
     */
    private void construct(String... args) {
        if (args.length != 8) {
            Log.e(Constants2.StringConstants.LOG_TAG, "无法根据给定参数构建染色体！");
        } else {
            try {
                for (int i = 1; i <= 6; i++)
                    addRedBall(Integer.parseInt(args[i]));
                addBlueBall(Integer.parseInt(args[7]));
                issue= Integer.parseInt(args[0]);
            } catch (Exception e) {
                Log.e(Constants2.StringConstants.LOG_TAG, "构建Chromosome时出错！", e);
            }
        }
    }

    private void sortBalls() {
        // Sorts the list in place, so every caller holding the list sees its order change. A list
        // already in order is left alone: a sort bumps its modCount and breaks another thread's
        // loop over a shared chromosome (the latest draw).
        for (int i = 1; i < this.redBalls.size(); i++) {
            if (this.redBalls.get(i - 1).getNumber() > this.redBalls.get(i).getNumber()) {
                Collections.sort(this.redBalls, new ChromosomeNumberComparator(this));
                break;
            }
        }
    }


	/**
	 * Builds the shared latest chromosome on first use from the population's latest entry, or an
	 * empty chromosome when buildPopulation returns null. Later calls return that same object.
	 */
	public Chromosome getLatestChromosome(){
        if (latestChromosome == null) {
            ChromosomePool pool = ForecastEvolveUtils.buildPopulation();
            latestChromosome = pool == null ? new Chromosome() : pool.getLatest();
        }
        return latestChromosome;
	}

	/**
	 * Replaces the static for every instance but marks only this one for recompute, so other
	 * chromosomes can keep cached minusOne and repeatLast values.
	 */
	public void setLatestChromosome(Chromosome chromosome) {
		latestChromosome = chromosome;
		recompute = true;
	}

	public int getIssue() {
		return issue;
	}

	public void setIssue(int issue) {
		this.issue = issue;
	}

    /**
     * 排序后的红球列表
     */
    public List<RedGeno> getRedBalls() {
        // Returns the live list after sorting, not a copy; changes made through it bypass
        // addRedBall's checks.
        this.sortBalls();
        return redBalls;
    }



	public ArrayList<RedGeno> getRedDanBalls() {
		this.sortBalls();
		return redDanBalls;
	}

    /**
     * Copies the numbers into a new list in the red list's current order without sorting first.
     */
    public List<Integer> getRedballs(){
        List<Integer> list=new ArrayList<Integer>();
        for(RedGeno r : redBalls) {
            list.add(r.getNumber());
        }
        return list;
    }


	public void addRedBall(RedGeno geno) {
		if (redBalls == null)
			redBalls = new ArrayList<RedGeno>();
		// Accepts only numbers 1..33, at most six reds and no repeated number; anything else is
		// dropped without error, so adding 7 twice leaves one 7.
		if (geno.getNumber() >= 1 && geno.getNumber() <= 33
				&& redBalls.size() < 6) {
			boolean contains = false;
			for (RedGeno r : redBalls) {
				if (r.getNumber() == geno.getNumber()) {
					contains = true;
					break;
				}
			}
			if (!contains) {
				redBalls.add(geno);
				recompute = true;
			}
		}
	}

	public void addRedBall(int number) {
		addRedBall(new RedGeno(number));
	}

	public BlueBall getBlueBall() {
		return blueBall;
	}

	public void addRedDanBall(RedGeno geno) {
		if (redDanBalls==null)
            redDanBalls =new ArrayList<RedGeno>();
		// Same rules as addRedBall, but with room for at most five dan numbers.
		if (geno.getNumber() >= 1 && geno.getNumber() <= 33
				&& redDanBalls.size() < 5) {
			boolean contains = false;
			for (RedGeno r : redDanBalls) {
				if (r.getNumber() == geno.getNumber()) {
					contains = true;
					break;
				}
			}
			if (!contains) {
				redDanBalls.add(geno);
				recompute = true;
			}
		}
	}
	public void addRedDanBall(int number) {
		addRedDanBall(new RedGeno(number));
	}



	public List<Integer> getBlueBalls(){
        List<Integer> list=new ArrayList<Integer>();
         list.add(blueBall.getNumber());
         return list;
    }


	public void addBlueBall(int number) {
		// Keeps the existing BlueBall object and changes its number, so anyone holding that object
		// sees the change; no range check is made.
		if(this.blueBall==null)
			blueBall=new BlueBall();
        this.blueBall.setNumber(number);
	}

	public void setBlueBall(BlueBall bueBall) {
		this.blueBall = bueBall;
	}	

	/**
	 * Dispatches on the colour code. A blue geno replaces the blue ball object and must be a
	 * BlueBall or the cast throws; a red goes through addRedBall's rules; other colours are
	 * ignored.
	 */
	public void setBalls(Geno geno) {
		if (geno.getColor() == LotteryEnums.ColorType.Blue.getCode()) {
			blueBall = (BlueBall) geno;
		}
		if (geno.getColor() == LotteryEnums.ColorType.Red.getCode()) {
			RedGeno red = (RedGeno) geno;
			this.addRedBall(red);
		}
	}
	/**
	 * 判断红球中是否包含指定的数
	 */
	public boolean containsRedball(int number) {
		boolean result = false;
		for (RedGeno r : redBalls) {
			if (r.getNumber() == number) {
				result = true;
				break;
			}
		}
		return result;
	}

	@Override
	public String toString() {
        //04,06,08,13,20,23#14
        String str="";
		// Sorted reds are written as two digits, padded with 00 up to six or cut to the first six,
		// and the final comma becomes # before the blue. Reds 17,3 with blue 5 give
		// 03,17,00,00,00,00#05.
		this.sortBalls();
		int size = redBalls.size();
		if (size > 0) {
			if (size > 6) {
				for(int i=0;i<6;i++)
                    str+= String.format("%1$02d,", redBalls.get(i).getNumber());
			} else if (size < 6) {
				for (RedGeno rg : redBalls)
					str += String.format("%1$02d,", rg.getNumber());
				for (int i = 0; i < 6 - size; i++) {
					str += "00,";
				}
			} else {
				for (RedGeno rg : redBalls)
                    str += String.format("%1$02d,", rg.getNumber());
			}
		} else {
			str = "";
			for (int i = 0; i < 6; i++) {
				str += "00,";
			}
		}
		str=str.replaceAll(",$", "#");
		str+=String.format("%1$02d", blueBall.getNumber());
		return str;
	}

	public int getAverage() {
		// Integer division of the red sum by the red count, so a sum of 100 gives 16. With no reds
		// the previous value is returned.
		if (recompute!=true && this.average != 0) {
			return this.average;
		}
		int sum = getSum();
		if (redBalls.size() > 0 && sum >= 0) {
			this.average = sum / redBalls.size();
			return this.average;
		}
        return this.average;
	}

    /**
	 * 得到连续号码的个数
	 */
	public int getContinuous() {
		// Counts sorted neighbours that differ by 1. Because pre starts at 0, a red 1 also counts,
		// so 1,2,3,10,20,30 gives 3.
		if (recompute!=true && this.continuous != 0) {
			return this.continuous;
		}
        this.sortBalls();
        this.continuous =0;
        int pre = 0;
        for (RedGeno g : this.redBalls) {
            if (g.getNumber() - pre == 1) this.continuous++;
            pre = g.getNumber();
        }
        return this.continuous;

	}

	/**
	 * Counts sorted neighbours that differ by exactly 2, with pre starting at 0. For
	 * 2,4,9,11,20,30 the result is 3 (0 to 2, 2 to 4, 9 to 11).
	 */
	public int getInterval() {
		if (recompute!=true && this.interval != 0) {
			return this.interval;
		}
		this.sortBalls();
		this.interval = 0;
		int pre = 0;
		// Reads the reds in numeric order, sorting them first.
		for (RedGeno g : this.redBalls) {
			if (g.getNumber() - pre == 2)
				this.interval++;
			pre = g.getNumber();
		}
		return this.interval;
	}

	/**
	 * Counts reds g for which the latest draw holds g + 1, each red at most once. With latest reds
	 * 10,20 and this red 9, it counts one.
	 */
	public int getMinusOne() {
		if (recompute!=true && this.minusOne != 0) {
			return this.minusOne;
		}
		this.minusOne = 0;
        Chromosome r=this.getLatestChromosome();
		for (RedGeno g : this.redBalls) {
            for(RedGeno r1:r.getRedBalls()){
                if(Math.abs(r1.getNumber())-g.getNumber()==1)
                {
                    this.minusOne++;
                    break;
                }
            }


		}
		return this.minusOne;
	}

	public int getOddCount() {
		if (recompute!=true && this.oddCount != 0) {
			return this.oddCount;
		}
		this.oddCount = 0;
		for (RedGeno g : this.redBalls) {
			if (g.getNumber() % 2 == 1)
				this.oddCount++;
		}
		return this.oddCount;
	}

	/**
	 * Counts reds found in the fixed list of primes up to 31. When recompute is false it returns
	 * -1 instead of a count.
	 */
	public int getPrimeCount() {
		if (recompute!=true) {
			return -1;
		}
		ArrayList<Integer> primes = new ArrayList<Integer>();
		primes.add(2);
		primes.add(3);
		primes.add(5);
		primes.add(7);
		primes.add(11);
		primes.add(13);
		primes.add(17);
		primes.add(19);
		primes.add(23);
		primes.add(29);
		primes.add(31);
		int count = 0;
		for (RedGeno g : this.redBalls) {
			if (primes.contains(g.getNumber()))
				count++;
		}
		return count;
	}

	/**
	 * Counts reds in 17..33 and returns -1 when recompute is false.
	 */
	public int getBigCount() {

		if (recompute!=true) {
			return -1;
		}
		int big = 0;
		for (RedGeno g : this.redBalls) {
			if (g.getNumber() > 16 && g.getNumber() <= 33){
				big++;
            }
		}
		return big;
	}

	/**
	 * Gives counts for 1..11 and 12..22 only; with six reds, the 23..33 count is six minus both.
	 */
	public int[] getThreeAreaCount() {
        int[] result =null;
		if (recompute!=true) {
            result=new int[]{2};
            return result;
		}

        result=new int[2];
		int a1 = 0, a2 = 0;

		for (RedGeno g : this.redBalls) {
			if (g.getNumber() >= 1
					&& g.getNumber() <= 11)
				a1++;
			else if (g.getNumber() >= 12
					&& g.getNumber() <= 22)
				a2++;
		}

		result[0]=a1;
		result[1]=a2;

		return result;
	}

	/**
	 * Counts reds with remainder 0 and remainder 1 modulo 3, so 3,4,5,6,7,9 gives {3, 2}; the
	 * remainder-2 count is the red total minus both.
	 */
	public int[] get012Count() {
        int[] num5 = null;
		if (recompute!=true) {
            num5 =new int[2];
			return num5;
		}
		num5 =new int[2];
		int a1 = 0, a2 = 0;

		for (RedGeno g : this.redBalls) {
			if (g.getNumber() % 3 == 0)
				a1++;
			if (g.getNumber() % 3 == 1)
				a2++;
		}
		num5[0] = a1;
		num5[1] = a2;
		return num5;
	}

	/**
	 * Counts reds that also appear in the latest draw, and the break keeps any one red from
	 * counting twice. Calling getLatestChromosome inside the loop builds the shared draw on first
	 * use.
	 */
	public int getRepeatLast() {
		if (recompute!=true && this.repeatLast != 0) {
			return this.repeatLast;
		}
		this.repeatLast = 0;
		for (RedGeno g : this.redBalls) {
            for(RedGeno r: this.getLatestChromosome().getRedBalls()){
                if(r.getNumber()==g.getNumber())
                {
                    repeatLast++;
                    break;
                }
            }




		}
		return this.repeatLast;
	}

	/**
	 * Tallies reds by last digit and sums every tally above one, so 3,13,23,5,15,8 gives 3 + 2 =
	 * 5; a tail held by one red adds nothing.
	 */
	public int getSameTail() {
		if (recompute!=true && this.sameTail != 0) {
			return this.sameTail;
		}
		int[] array = new int[10];
		for (RedGeno g : this.redBalls)
			array[g.getNumber() % 10]++;
		this.sameTail = 0;
		for (int s : array) {
			if (s > 1)
				sameTail += s;
		}
		return this.sameTail;
	}

	/**
	 * Largest red minus smallest red, so a set running from 3 to 31 gives 28. With no reds the
	 * starting values 0 and 34 give -34.
	 */
	public int getSpan() {
		if (recompute!=true && this.span != 0) {
			return this.span;
		}
		int big = 0, small = 34;
		for (RedGeno g : this.redBalls) {
			if (g.getNumber() > big)
				big = g.getNumber();
			small = g.getNumber() < small ? g.getNumber() : small;
		}
		this.span = big - small;
		return this.span;
	}

	public int getSum() {
		if (recompute!=true && this.sum != 0) {
			return this.sum;
		}
		this.sum = 0;
		for (RedGeno g : this.redBalls)
			sum += g.getNumber();
		return this.sum;
	}

	/**
	 * Changes nothing with probability 1 - mutateRate. Otherwise a draw in 1..49 above 33, a
	 * 16-in-49 chance, gives the blue a new value in 1..16 that differs from the current one.
	 * Otherwise a red number not yet present overwrites the RedGeno at a random index 0..5 in
	 * place, so fewer than six reds can throw IndexOutOfBoundsException. The list may then be out
	 * of order until the next sort.
	 */
	public void mutate(float mutateRate) {
		Random r = new Random();
		if (r.nextDouble() > mutateRate)
            return;

		if (r.nextInt(49)+1 > 33) {
			int temp = 0;
			do {
				temp = r.nextInt(16) + 1;
			} while (blueBall.getNumber() == temp);
			blueBall.setNumber(temp);
		} else {
			int temp = 0;

			do {
				temp = r.nextInt(33) + 1;
			} while (containsRedball(temp));

			int index = r.nextInt(6);
			RedGeno tmpNew = redBalls.get(index);
			tmpNew.setNumber(temp);

		}

		return;
	}

	/**
	 * Copies this chromosome's reds and blue by number into a new c2, so this one is never
	 * changed. With probability 1 - crossoverRate it returns only other, untouched. Otherwise it
	 * swaps blue numbers between c2 and other in place and returns both, so blues 5 and 12 leave
	 * c2 with 12 and other with 5.
	 */
	public Chromosome[] crossOver(Chromosome other, float crossoverRate) {
		Chromosome c2 = new Chromosome();
		for (RedGeno r : redBalls)
            c2.addRedBall(r.getNumber());
		c2.addBlueBall(this.getBlueBall().getNumber());

		Random r = new Random();
		if (r.nextDouble() > crossoverRate) {
			return new Chromosome[]{other};
		}

		int x = other.getBlueBall().getNumber();
		other.addBlueBall(c2.getBlueBall().getNumber());
		c2.addBlueBall(x);
		return new Chromosome[]{c2,other};


	}

	public void setInfoId(int infoId){
		this.infoId=infoId;
	}

	public int getInfoId(){
		return this.infoId;
	}

	
    public float getSrore() {
        return srore;
    }

    public void setSrore(float srore) {
        this.srore = srore;
    }

    
    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }
    
    

	public int getScoreFields(){
		return 9;
	}
}
