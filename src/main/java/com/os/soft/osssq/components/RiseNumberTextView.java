/*
 * Counts a number up from a start value to a target in a text view, using ValueAnimator over a set
 * duration, or sets the final text at once when DisplayUtils reports animations disabled. Callers
 * chain setIntValue or setFloatValue, which also pick the start value, and setDuration, then call
 * startAnimation. Whichever value setter ran last decides whether the int or float path runs, and
 * the end listener is fired directly on the disabled path.
 */
package com.os.soft.osssq.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

import com.os.soft.osssq.utils.DisplayUtils;

public class RiseNumberTextView extends TextView
{

    private final static int STATE_IDLE = 0;
    private final static int STATE_ANIMATING = 1;
 
    int animState = STATE_IDLE;
 
    private float startValue;
    private float targetValue;
   
    private long duration = 1500;

    private final static int TYPE_FLOAT = 2;
    private final static int TYPE_INT = 1;
    
    private int valueType = TYPE_FLOAT;
    
    DecimalFormat fomart;
    
    /**
     * Largest value with 1, 2, ... 9 digits; Integer.MAX_VALUE ends the table so the lookup in
     * digitCount stops for any int.
     */
    static final int digitLimits[] = {
        9,
        99,
        999,
        9999,
        99999,
        999999,
        9999999,
        99999999,
        999999999,
        Integer.MAX_VALUE
    };
    
    
 
    public boolean isAnimating() {
        return animState == STATE_ANIMATING ;
    }
 
    private void animateFloat()
    {
    	if(DisplayUtils.isAnimationDisabled())
    	{
    		// The pattern .00 has no integer digit, so 0.5 is shown as .50.
    		setText(new DecimalFormat(".00").format(targetValue));
    		animState = STATE_IDLE;
			if (endListener != null) endListener.onEnd();
    	}
    	else
    	{
	    	ValueAnimator animator = ValueAnimator.ofFloat(this.startValue, targetValue);
	        animator.setDuration(duration);
	        animator.addUpdateListener(new RiseNumberFormatListener(this));
	        animator.start();
    	}
    }
    
 
    private void animateInt()
    {
    	if(DisplayUtils.isAnimationDisabled())
    	{
    		setText(String.valueOf((int)targetValue));
    		animState = STATE_IDLE;
			if (endListener != null) endListener.onEnd();
    	}
    	else
    	{
	    	ValueAnimator animator = ValueAnimator.ofInt((int)this.startValue, (int)targetValue);
	        animator.setDuration(duration);
	        animator.addUpdateListener(new RiseNumberPlainListener(this));
	        animator.start();
    	}
    }
    
    
    /**
     * Finds the first limit not below i: 12345 passes 9, 99, 999 and 9999 and stops at 99999,
     * giving 5. Zero and negatives give 1.
     */
    static int digitCount(int i) 
    {
        int idx = 0;
        while(i>digitLimits[idx]) ++idx;
        return idx+1;
    }
 
    
 
 
    public RiseNumberTextView(Context context)
    {
        super(context);
    }
 
 
    public RiseNumberTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
 
 
    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
	
	@Override
	protected void onFinishInflate() 
	{
		super.onFinishInflate();
		fomart = new DecimalFormat("##0.00");
	}
 
    public void startAnimation()
    {
        // A call while animating is ignored, so a new target waits until animState is idle again.
        if(isAnimating()) return;
        animState = STATE_ANIMATING;
        if(valueType == TYPE_INT)
        {
        	animateInt();
        }
        else
        {
        	animateFloat();
        }
    }

 
    public RiseNumberTextView setFloatValue(float value)
    {
    	targetValue = value;
    	valueType = TYPE_FLOAT;
        // Above 1000 only the last step is animated: 12345 has 5 digits, so it starts at 12345 -
        // 10^3 = 11345. Smaller values start from half.
        if(value>1000){
            startValue = value - (float)Math.pow(10, digitCount((int)value)-2);
        }else{
            startValue = value/2.0F;
        }
        
        return this;
    }

    
    public RiseNumberTextView setIntValue(int value)
    {
    	targetValue = value;
    	valueType = TYPE_INT;
    	
        if(value>1000){
            startValue = value - (float)Math.pow(10, digitCount(value)-2);
        }else{
            // Integer division, so 7 starts at 3.
            startValue = value/2;
        }
        
        return this;
    }
 
    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }
    
    public interface OnEndListener
  	{
          public void onEnd();
    }
 
    OnEndListener endListener = null;
 
 
    public void setOnEnd(OnEndListener callback) {
        endListener = callback;
    }
    
}
