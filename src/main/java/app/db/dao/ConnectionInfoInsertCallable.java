package app.db.dao;

import com.welberio.app.draksdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.concurrent.Callable;

/**
 * Inserts one ConnectionInfoModel inside a transaction and returns its new row id as a Long.
 */
public final class ConnectionInfoInsertCallable implements Callable {
    public final ConnectionInfoDao dao;
    public final ConnectionInfoModel model;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        dao.database.beginTransaction();
        try {
            long insertAndReturnId = dao.insertAdapter.insertAndReturnId(model);
            // Success is marked only after the insert returns. If the insert throws,
            // endTransaction rolls it back.
            dao.database.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            dao.database.endTransaction();
        }
    }

    public ConnectionInfoInsertCallable(ConnectionInfoDao connectionInfoDao, ConnectionInfoModel connectionInfoModel) {
        dao = connectionInfoDao;
        model = connectionInfoModel;
    }
}
