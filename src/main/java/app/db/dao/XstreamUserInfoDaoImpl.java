/*
 * Pairs Room-generated blocking queries with the overrides that take a Continuation and delegate
 * to them.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.welberio.app.draksdk.sdkdatabase.PSDatabase;
import com.welberio.app.draksdk.sdkmodels.entity_models.XstreamUserInfoModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * XstreamUserInfoDao on blocking Room queries: each suspend-style method does its work at once on
 * the calling thread and returns the result, never suspending. deleteAll runs the shared
 * XstreamUserInfoDeleteAllStatement.
 */
@Dao
public abstract class XstreamUserInfoDaoImpl implements XstreamUserInfoDao {
    private final PSDatabase database;
    private final XstreamUserInfoDeleteAllStatement deleteAllStatement;

    public XstreamUserInfoDaoImpl(PSDatabase database) {
        this.database = database;
        this.deleteAllStatement = new XstreamUserInfoDeleteAllStatement(database);
    }

    @Insert
    public abstract void insertAll(XstreamUserInfoModel... models);

    /**
     * With several rows for one connection, Room returns the first one the query yields; with
     * none, the result is null.
     */
    @Query("SELECT * From XstreamUserInfoModel WHERE connectionId = :connectionID")
    public abstract XstreamUserInfoModel getByConnectionId(long connectionID);

    @Query("SELECT * From XstreamUserInfoModel ")
    public abstract List<XstreamUserInfoModel> getAll();

    public void deleteAll() {
        // No arguments are bound; the statement runs in its own transaction and is released for
        // reuse afterwards.
        SharedStatements.executeUpdate(database, deleteAllStatement);
    }

    @Override
    public Object insertAll(XstreamUserInfoModel[] models, Continuation<? super Unit> continuation) {
        // Returning a value instead of COROUTINE_SUSPENDED tells the Kotlin caller the call has
        // finished, so the continuation is never resumed.
        insertAll(models);
        return Unit.INSTANCE;
    }

    @Override
    public Object getByConnectionId(long connectionID, Continuation<? super XstreamUserInfoModel> continuation) {
        // A null from the blocking query reaches the Kotlin caller as a null result.
        return getByConnectionId(connectionID);
    }

    @Override
    public Object getAll(Continuation<? super List<XstreamUserInfoModel>> continuation) {
        return getAll();
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        deleteAll();
        return Unit.INSTANCE;
    }
}
