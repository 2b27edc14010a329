/*
 * Database action that stores one drawn result. execute receives the open DbSession and passes it
 * to DrawnDataRepository.saveDrawn, together with the context and DrawnData given to the
 * constructor and the app user's current disabled state.
 */
package com.os.soft.osssq.receiver;

import android.content.Context;

import app.config2.AppContext;
import app.database.DbAction;
import app.database.DbSession;

import com.os.soft.osssq.business.DrawnDataRepository;
import com.os.soft.osssq.pojo.DrawnData;

/**
 * 保存开奖结果
 */
class DrawnDataCallback implements DbAction {

	final DrawnData drawnData;
	final Context context;
	final MIPushReceiver owner;
	
	DrawnDataCallback(MIPushReceiver owner, Context context, DrawnData drawnData){
		this.owner = owner;
		this.context = context;
		this.drawnData = drawnData;
	}
	
	@Override
	public void execute(DbSession session) {
		// Both branches call saveDrawn with the same arguments except the last one, which carries
		// the disabled flag.
		boolean isAppDisabled = AppContext.isDisabled();//检查下当前用户是否被禁用
		if(isAppDisabled){
			DrawnDataRepository.saveDrawn(context, session, drawnData, true);
		}else{
			DrawnDataRepository.saveDrawn(context, session, drawnData, false);
		}
	}

}
