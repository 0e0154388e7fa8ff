package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welberio.app.draksdk.sdkdatabase.PSDatabase;
import com.welberio.app.draksdk.sdkmodels.entity_models.VodModel;

/**
 * Binds one VodModel to the insert statement from createQuery. Bind indexes 1 to 27 must follow
 * that column list.
 */
public final class VodInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        VodModel vodModel = (VodModel) obj;
        // A uid of 0 becomes NULL through nullif(?, 0), so the database assigns the key. Any other
        // value is stored as given.
        supportSQLiteStatement.bindLong(1, vodModel.getUid());
        supportSQLiteStatement.bindLong(2, vodModel.getConnectionId());
        supportSQLiteStatement.bindLong(3, vodModel.getNum());
        supportSQLiteStatement.bindLong(4, vodModel.getChannel_count_per_group());
        supportSQLiteStatement.bindLong(5, (long) vodModel.getDefault_category_index());
        if (vodModel.getCategory_id() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, vodModel.getCategory_id());
        }
        if (vodModel.getCategory_name() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, vodModel.getCategory_name());
        }
        // Here stream_type, stream_id and name sit at indexes 8 to 10. This order differs from the
        // live channel insert, so follow this query's column list.
        if (vodModel.getStream_type() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, vodModel.getStream_type());
        }
        if (vodModel.getStream_id() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, vodModel.getStream_id());
        }
        if (vodModel.getName() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, vodModel.getName());
        }
        if (vodModel.getStream_icon() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, vodModel.getStream_icon());
        }
        if (vodModel.getYear() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, vodModel.getYear());
        }
        if (vodModel.getRating() == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, vodModel.getRating());
        }
        if (vodModel.getRating_5based() == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, vodModel.getRating_5based());
        }
        if (vodModel.getAdded() == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, vodModel.getAdded());
        }
        if (vodModel.getCustom_sid() == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindString(16, vodModel.getCustom_sid());
        }
        if (vodModel.getContainer_extension() == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, vodModel.getContainer_extension());
        }
        if (vodModel.getDirect_source() == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindString(18, vodModel.getDirect_source());
        }
        if (vodModel.getUserAgent() == null) {
            supportSQLiteStatement.bindNull(19);
        } else {
            supportSQLiteStatement.bindString(19, vodModel.getUserAgent());
        }
        // Booleans are stored as 1 or 0.
        supportSQLiteStatement.bindLong(20, vodModel.is_adult() ? 1 : 0);
        supportSQLiteStatement.bindLong(21, vodModel.getParental_control() ? 1 : 0);
        supportSQLiteStatement.bindLong(22, vodModel.getFavourite() ? 1 : 0);
        supportSQLiteStatement.bindLong(23, vodModel.getHidden() ? 1 : 0);
        supportSQLiteStatement.bindLong(24, vodModel.getArchive() ? 1 : 0);
        if (vodModel.getTmdb_id() == null) {
            supportSQLiteStatement.bindNull(25);
        } else {
            supportSQLiteStatement.bindString(25, vodModel.getTmdb_id());
        }
        if (vodModel.getTmdb_logo() == null) {
            supportSQLiteStatement.bindNull(26);
        } else {
            supportSQLiteStatement.bindString(26, vodModel.getTmdb_logo());
        }
        if (vodModel.getTmdb_backdrop() == null) {
            supportSQLiteStatement.bindNull(27);
        } else {
            supportSQLiteStatement.bindString(27, vodModel.getTmdb_backdrop());
        }
    }

    public VodInsertAdapter(PSDatabase pSDatabase) {
        super(pSDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR ABORT makes a constraint conflict throw, and existing rows stay unchanged.
        return "INSERT OR ABORT INTO `VodModel` (`uid`,`connectionId`,`num`,`channel_count_per_group`,`default_category_index`,`category_id`,`category_name`,`stream_type`,`stream_id`,`name`,`stream_icon`,`year`,`rating`,`rating_5based`,`added`,`custom_sid`,`container_extension`,`direct_source`,`userAgent`,`is_adult`,`parental_control`,`favourite`,`hidden`,`archive`,`tmdb_id`,`tmdb_logo`,`tmdb_backdrop`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
