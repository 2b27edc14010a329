/*
 * Database action that loads the latest draw with the session it receives. When both the draw and
 * the dialog's activity exist, it hands the draw to the dialog on the UI thread.
 */
package com.os.soft.osssq.dialogs;

import com.os.soft.osssq.business.DrawnDataRepository;
import com.os.soft.osssq.pojo.DrawnData;

import app.database.DbAction;
import app.database.DbSession;

/*
* 数据库访问成功后，返回给ui线程
* */
class FavoritesSuccessListener
        implements DbAction {
    final FavoriteNumberDialog dialog;

    FavoritesSuccessListener(FavoriteNumberDialog numberdialog) {
        dialog = numberdialog;
    }

    /*
    * 重写数据库访问方法
    * */
    @Override
    public void execute(DbSession dbsession) {
        DrawnData drawndata;
        /*
        * 显示最新的幸运号码开奖情况
        * */
        drawndata = DrawnDataRepository.loadLatest(new DbSession[]
                {dbsession});
        /*
        drawnData 非空且activity也不为空
        */
        if(drawndata!=null&& this.dialog.activity!=null){
            // View updates belong on the UI thread, so the draw is posted there instead of being
            // shown from this callback.
            this.dialog.activity.runOnUiThread(new FavoritesErrorListener(this,drawndata));
        }
    }
}
