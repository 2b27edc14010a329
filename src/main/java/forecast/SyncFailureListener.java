/*
 * When the database action fails, sets all four sync flags so the sync task's wait ends and it
 * goes on to finishOrRerun without any upload.
 */
package forecast;

import app.database.DbErrorCallback;

class SyncFailureListener implements DbErrorCallback {

    final DataSyncManager.SyncTask parent;

    SyncFailureListener(DataSyncManager.SyncTask outer) {
        this.parent = outer;
    }

    @Override
    public void onError(Exception error) {
        this.parent.manager.serverIdsSynced = true;
        this.parent.manager.paramsSynced = true;
        this.parent.manager.filtersSynced = true;
        this.parent.manager.plansSynced = true;
    }
}
