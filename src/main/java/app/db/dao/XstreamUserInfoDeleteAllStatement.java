/*
 * Reusable Room statement that empties the XstreamUserInfoModel table, the same delete that
 * XstreamUserInfoDao.deleteAll declares.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.welberio.app.draksdk.sdkdatabase.PSDatabase;

public final class XstreamUserInfoDeleteAllStatement extends SharedSQLiteStatement {
    public XstreamUserInfoDeleteAllStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE From XstreamUserInfoModel";
    }
}
