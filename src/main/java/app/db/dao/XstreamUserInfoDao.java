/*
 * Room DAO for XstreamUserInfoModel rows, with each method declared as a Kotlin suspend function.
 * The trailing Continuation parameter and the Object return are how a suspend function looks from
 * Java, so these methods are called from coroutine code.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.welberio.app.draksdk.sdkmodels.entity_models.XstreamUserInfoModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface XstreamUserInfoDao {
    @Nullable
    @Insert
    Object insertAll(@NotNull XstreamUserInfoModel[] models, @NotNull Continuation<? super Unit> continuation);

    /**
     * Delivers null through the continuation when the connection has no row.
     */
    @Nullable
    @Query("SELECT * From XstreamUserInfoModel WHERE connectionId = :connectionID")
    Object getByConnectionId(long connectionID, @NotNull Continuation<? super XstreamUserInfoModel> continuation);

    @Nullable
    @Query("SELECT * From XstreamUserInfoModel ")
    Object getAll(@NotNull Continuation<? super List<XstreamUserInfoModel>> continuation);

    @Nullable
    @Query("DELETE From XstreamUserInfoModel")
    Object deleteAll(@NotNull Continuation<? super Unit> continuation);
}
