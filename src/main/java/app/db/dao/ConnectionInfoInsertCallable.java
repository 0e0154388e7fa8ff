/*
 * Inserts one connection-info row inside a transaction and returns the new row id, boxed as a
 * Long, so the insert can run on any executor that accepts a Callable.
 */
package app.db.dao;

import com.welberio.app.draksdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.concurrent.Callable;

public final class ConnectionInfoInsertCallable implements Callable {
    public final ConnectionInfoDao dao;
    public final ConnectionInfoModel model;

    @Override
    public final Object call() {
        // The transaction opens before the insert. The finally block commits only if
        // setTransactionSuccessful was reached, so an exception from the insert rolls it back.
        dao.database.beginTransaction();
        try {
            long rowId = dao.insertAdapter.insertAndReturnId(model);
            dao.database.setTransactionSuccessful();
            return rowId;
        } finally {
            dao.database.endTransaction();
        }
    }

    public ConnectionInfoInsertCallable(ConnectionInfoDao dao, ConnectionInfoModel model) {
        this.dao = dao;
        this.model = model;
    }
}
