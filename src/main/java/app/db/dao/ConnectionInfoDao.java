/*
 * Room DAO for saved server connections, using soft deletion. Inserts go through a hand-built
 * EntityInsertionAdapter that writes all ten columns, turning a uid of 0 into NULL so SQLite
 * assigns the key. Every other method is a Room @Query. deleteConnection stamps deletedAt and
 * restoreConnection clears it, while count, getActive, getLoginTypes and getDefault skip stamped
 * rows. getAll ignores deletedAt, and getDeleted returns only stamped rows.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.EntityInsertionAdapter;
import androidx.room.Query;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welberio.app.draksdk.sdkdatabase.PSDatabase;
import com.welberio.app.draksdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.welberio.app.draksdk.sdknums.PSLoginType;

import java.util.List;

/**
 * Saved connections. Active ones have no deletedAt; the current one is the active connection
 * marked defaultProfile. Blocking, so run off the main thread.
 */
@Dao
public abstract class ConnectionInfoDao {
    public final PSDatabase database;
    /**
     * Built once in the constructor; its bind method supplies the values for the statement that
     * createQuery returns.
     */
    public final EntityInsertionAdapter<ConnectionInfoModel> insertAdapter;

    public ConnectionInfoDao(PSDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ConnectionInfoModel>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an unset uid of 0 into NULL so SQLite can assign one. With OR
                // ABORT, a row clashing with an existing uid makes the insert fail rather than
                // replace that row.
                return "INSERT OR ABORT INTO `ConnectionInfoModel` (`uid`,`name`,`loginType`,`domainUrl`,`username`,`password`,`epgUrl`,`codeLoginData`,`defaultProfile`,`deletedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ConnectionInfoModel model) {
                // The login type is stored as the enum constant's name, so renaming a constant
                // leaves saved rows with a name that no longer matches; a null type is written as
                // NULL.
                PSLoginType loginType = model.getLoginType();
                // Values must stay in the same order as the column list: ten values for ten
                // placeholders, uid first.
                SimpleSQLiteQuery.bind(statement, new Object[]{model.getUid(), model.getName(), loginType == null ? null : loginType.name(),
                        model.getDomainUrl(), model.getUsername(), model.getPassword(), model.getEpgUrl(), model.getCodeLoginData(),
                        model.getDefaultProfile(), model.getDeletedAt()});
            }
        };
    }

    /**
     * Saves a connection and returns its new uid.
     */
    public long insert(ConnectionInfoModel model) {
        // The cast unboxes the Long that the callable returns; ConnectionInfoInsertCallable runs
        // the insert.
        return (Long) new ConnectionInfoInsertCallable(this, model).call();
    }

    @Query("SELECT * FROM ConnectionInfoModel WHERE uid = :uid")
    public abstract ConnectionInfoModel getById(long uid);

    /**
     * Counts active connections only; getAll, by contrast, includes soft-deleted ones.
     */
    @Query("SELECT COUNT(*) FROM ConnectionInfoModel WHERE deletedAt IS NULL")
    public abstract long count();

    @Query("SELECT * FROM ConnectionInfoModel")
    public abstract List<ConnectionInfoModel> getAll();

    @Query("SELECT * FROM ConnectionInfoModel WHERE deletedAt IS NULL")
    public abstract List<ConnectionInfoModel> getActive();

    @Query("SELECT * FROM ConnectionInfoModel WHERE deletedAt IS NOT NULL")
    public abstract List<ConnectionInfoModel> getDeleted();

    /**
     * DISTINCT gives each login type once across active rows, e.g. three connections of the same
     * type yield one entry.
     */
    @Query("SELECT DISTINCT loginType FROM ConnectionInfoModel WHERE deletedAt IS NULL")
    public abstract List<PSLoginType> getLoginTypes();

    /**
     * The row stays in the table; passing a null deletedAt makes the row active again, as
     * restoreConnection does.
     */
    @Query("UPDATE ConnectionInfoModel SET deletedAt = :deletedAt WHERE uid = :uid")
    public abstract void deleteConnection(long uid, String deletedAt);

    @Query("UPDATE ConnectionInfoModel SET deletedAt = NULL WHERE uid = :uid")
    public abstract void restoreConnection(long uid);

    /**
     * Makes uid the default profile and every other connection not.
     */
    @Query("UPDATE ConnectionInfoModel SET defaultProfile = (uid = :uid)")
    public abstract void setDefault(long uid);

    /**
     * Returns null when no active row is marked default, e.g. after the default connection is
     * soft-deleted; LIMIT 1 picks a single row if several are marked.
     */
    @Query("SELECT * FROM ConnectionInfoModel WHERE defaultProfile = 1 AND deletedAt IS NULL LIMIT 1")
    public abstract ConnectionInfoModel getDefault();
}
