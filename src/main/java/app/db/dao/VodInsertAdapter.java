/*
 * Maps a VodModel onto Room's cached insert statement for the VodModel table. createQuery gives
 * the SQL with 27 placeholders, and bind fills them for each entity. Null strings become SQL NULL,
 * booleans become 0 or 1, and a uid of 0 is replaced by NULL in the SQL.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welberio.app.draksdk.sdkdatabase.PSDatabase;
import com.welberio.app.draksdk.sdkmodels.entity_models.VodModel;

public final class VodInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        VodModel vodModel = (VodModel) entity;
        // With nullif in the SQL, uid 0 inserts with no explicit key, while a nonzero uid such as
        // 7 is written as 7.
        statement.bindLong(1, vodModel.getUid());
        statement.bindLong(2, vodModel.getConnectionId());
        statement.bindLong(3, vodModel.getNum());
        statement.bindLong(4, vodModel.getChannel_count_per_group());
        statement.bindLong(5, vodModel.getDefault_category_index());
        // bindString rejects null, so each nullable text field is checked first and bound as NULL
        // instead.
        if (vodModel.getCategory_id() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, vodModel.getCategory_id());
        }
        if (vodModel.getCategory_name() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, vodModel.getCategory_name());
        }
        if (vodModel.getStream_type() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, vodModel.getStream_type());
        }
        if (vodModel.getStream_id() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, vodModel.getStream_id());
        }
        if (vodModel.getName() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, vodModel.getName());
        }
        if (vodModel.getStream_icon() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, vodModel.getStream_icon());
        }
        if (vodModel.getYear() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, vodModel.getYear());
        }
        if (vodModel.getRating() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, vodModel.getRating());
        }
        if (vodModel.getRating_5based() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, vodModel.getRating_5based());
        }
        if (vodModel.getAdded() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, vodModel.getAdded());
        }
        if (vodModel.getCustom_sid() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, vodModel.getCustom_sid());
        }
        if (vodModel.getContainer_extension() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, vodModel.getContainer_extension());
        }
        if (vodModel.getDirect_source() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, vodModel.getDirect_source());
        }
        if (vodModel.getUserAgent() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, vodModel.getUserAgent());
        }
        // Five flags sit at positions 20 to 24, each bound as 1 for true and 0 for false.
        // Favourite here is what VodFavouriteResetStatement later sets back to 0.
        statement.bindLong(20, vodModel.is_adult() ? 1 : 0);
        statement.bindLong(21, vodModel.getParental_control() ? 1 : 0);
        statement.bindLong(22, vodModel.getFavourite() ? 1 : 0);
        statement.bindLong(23, vodModel.getHidden() ? 1 : 0);
        statement.bindLong(24, vodModel.getArchive() ? 1 : 0);
        // The three tmdb_ columns close the list at positions 25 to 27.
        if (vodModel.getTmdb_id() == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, vodModel.getTmdb_id());
        }
        if (vodModel.getTmdb_logo() == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, vodModel.getTmdb_logo());
        }
        if (vodModel.getTmdb_backdrop() == null) {
            statement.bindNull(27);
        } else {
            statement.bindString(27, vodModel.getTmdb_backdrop());
        }
    }

    /**
     * The base adapter prepares its statement against this database and reuses it across inserts.
     */
    public VodInsertAdapter(PSDatabase database) {
        super(database);
    }

    /**
     * OR ABORT fails the single statement on a constraint conflict, such as an existing uid, and
     * undoes only that statement's change.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `VodModel` (`uid`,`connectionId`,`num`,`channel_count_per_group`,`default_category_index`,`category_id`,`category_name`,`stream_type`,`stream_id`,`name`,`stream_icon`,`year`,`rating`,`rating_5based`,`added`,`custom_sid`,`container_extension`,`direct_source`,`userAgent`,`is_adult`,`parental_control`,`favourite`,`hidden`,`archive`,`tmdb_id`,`tmdb_logo`,`tmdb_backdrop`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
