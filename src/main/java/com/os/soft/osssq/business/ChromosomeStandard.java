/*
 * Holds one float per chromosome statistic, plus an ac value and an issue number, read and written
 * through plain getters and setters. initialOriginData fills in fixed default values when the
 * record looks unset.
 */
package com.os.soft.osssq.business;

//定标数据
public class ChromosomeStandard{
    private int issue;
    private float ac;
    private float average=0.0f;
    private float sum=0.0f;
    private float continuous=0.0f;
    private float interval=0.0f;
    private float oddCount=0.0f;
    /**
     * Unlike most of the statistic fields it has no initializer, so it starts at 0, and
     * initialOriginData never sets it.
     */
    private float sameTail;
    private float span=0.0f;
    private float repeatLast=0.0f;
    private float minusOne=0.0f;
    
    public float getAc() {
		return ac;
	}

	public void setAc(float ac) {
		this.ac = ac;
	}

	public int getIssue() {
		return issue;
	}

	public void setIssue(int issue) {
		this.issue = issue;
	}
    
    public float getSameTail() {
		return sameTail;
	}

	public void setSameTail(float sameTail) {
		this.sameTail = sameTail;
	}


	/**
	 * Treats the record as unset when average is at most 0.01 or sum is below 0.1, and then
	 * overwrites every statistic except sameTail, along with ac. Once that has run, average is
	 * above the threshold, so a second call changes nothing.
	 */
	public void initialOriginData(){
        if(this.getAverage()<=0.01 || this.getSum()<0.1f){
        	
            this.setAverage(16.474379f);
            this.setContinuous(1.0937042f);
            this.setInterval(0.8472914f);
            this.setMinusOne(1.1449487f);
            this.setOddCount(3.045388f);
            this.setRepeatLast(1.0834553f);
            this.setSpan(24.35139f);
            this.setSum(101.38068f);
            this.setAc(7.36f);
        }

    }

    public float getAverage() {
        return average;
    }

    public void setAverage(float average) {
        this.average = average;
    }

    public float getContinuous() {
        return continuous;
    }

    public void setContinuous(float continuous) {
        this.continuous = continuous;
    }

    public float getInterval() {
        return interval;
    }

    public void setInterval(float interval) {
        this.interval = interval;
    }

    public float getMinusOne() {
        return minusOne;
    }

    public void setMinusOne(float minusOne) {
        this.minusOne = minusOne;
    }

    public float getOddCount() {
        return oddCount;
    }

    public void setOddCount(float oddCount) {
        this.oddCount = oddCount;
    }

    public float getRepeatLast() {
        return repeatLast;
    }

    public void setRepeatLast(float repeatLast) {
        this.repeatLast = repeatLast;
    }


    public float getSpan() {
        return span;
    }

    public void setSpan(float span) {
        this.span = span;
    }

    public float getSum() {
        return sum;
    }

    public void setSum(float sum) {
        this.sum = sum;
    }


}
