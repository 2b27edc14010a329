package com.os.soft.osssq.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.config2.AppContext;

public class DropDownListView extends TextView {
	long selectedId=-1;
	Object choices=null;
	OptionPickerDialog choiceListener;

	public DropDownListView(Context context, AttributeSet attrs) {
		// Uses AppContext.currentActivity whatever context is passed in.
		super(AppContext.currentActivity, attrs);
		this.setOnClickListener(new DropDownClickListener(this));

	}
	public DropDownListView(Object choices){
		// The applicationContext passed here is not used, since the constructor above supplies
		// AppContext.currentActivity.
		this(AppContext.appContext,null);
		this.choices=choices;
	}
	
	public void setChoices(Object choices){
		this.choices=choices;
	}
	

}
