/*
 * Maps a LiveChannelModel onto Room's cached insert statement for the LiveChannelModel table.
 * createQuery supplies the SQL with 28 placeholders, and bind fills them in column order for each
 * entity the insertion adapter receives. Null text fields become SQL NULL, booleans become 0 or 1,
 * and a uid of 0 is turned into NULL by the SQL itself.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welberio.app.draksdk.sdkdatabase.PSDatabase;
import com.welberio.app.draksdk.sdkmodels.entity_models.LiveChannelModel;

public final class LiveChannelInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        LiveChannelModel liveChannelModel = (LiveChannelModel) entity;
        // nullif in the SQL turns a uid of 0 into NULL, so a new model is inserted without an
        // explicit key. Any other uid, such as 42, is written as given.
        statement.bindLong(1, liveChannelModel.getUid());
        statement.bindLong(2, liveChannelModel.getConnectionId());
        statement.bindLong(3, liveChannelModel.getNum());
        statement.bindLong(4, liveChannelModel.getChannel_count_per_group());
        statement.bindLong(5, liveChannelModel.getDefault_category_index());
        // bindString rejects null, so each nullable text field is checked first and bound as NULL
        // instead.
        if (liveChannelModel.getCategory_id() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, liveChannelModel.getCategory_id());
        }
        if (liveChannelModel.getCategory_name() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, liveChannelModel.getCategory_name());
        }
        if (liveChannelModel.getName() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, liveChannelModel.getName());
        }
        if (liveChannelModel.getStream_type() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, liveChannelModel.getStream_type());
        }
        if (liveChannelModel.getStream_id() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, liveChannelModel.getStream_id());
        }
        if (liveChannelModel.getStream_icon() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, liveChannelModel.getStream_icon());
        }
        if (liveChannelModel.getEpg_channel_id() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, liveChannelModel.getEpg_channel_id());
        }
        if (liveChannelModel.getUserAgent() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, liveChannelModel.getUserAgent());
        }
        if (liveChannelModel.getAdded() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, liveChannelModel.getAdded());
        }
        if (liveChannelModel.getCustom_sid() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, liveChannelModel.getCustom_sid());
        }
        if (liveChannelModel.getDirect_source() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, liveChannelModel.getDirect_source());
        }
        if (liveChannelModel.getTv_archive() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, liveChannelModel.getTv_archive());
        }
        if (liveChannelModel.getTv_archive_id() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, liveChannelModel.getTv_archive_id());
        }
        if (liveChannelModel.getTv_archive_duration() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, liveChannelModel.getTv_archive_duration());
        }
        // Booleans are stored as integers, true as 1 and false as 0. Favourite at position 22 is
        // the value LiveChannelFavouriteResetStatement later sets back to 0.
        statement.bindLong(20, liveChannelModel.is_adult() ? 1 : 0);
        statement.bindLong(21, liveChannelModel.getParental_control() ? 1 : 0);
        statement.bindLong(22, liveChannelModel.getFavourite() ? 1 : 0);
        statement.bindLong(23, liveChannelModel.getSet_as_default() ? 1 : 0);
        statement.bindLong(24, liveChannelModel.getHidden() ? 1 : 0);
        statement.bindLong(25, liveChannelModel.getArchive() ? 1 : 0);
        statement.bindLong(26, liveChannelModel.getChannel_archive() ? 1 : 0);
        // The two link columns come last, after the seven flags, at positions 27 and 28.
        if (liveChannelModel.getLinkM3u8() == null) {
            statement.bindNull(27);
        } else {
            statement.bindString(27, liveChannelModel.getLinkM3u8());
        }
        if (liveChannelModel.getLinkTS() == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, liveChannelModel.getLinkTS());
        }
    }

    /**
     * The adapter prepares its statement against this database and reuses it across inserts.
     */
    public LiveChannelInsertAdapter(PSDatabase database) {
        super(database);
    }

    /**
     * INSERT OR ABORT makes a constraint conflict, such as a uid that already exists, fail this
     * statement and undo only its change rather than replace the row.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `LiveChannelModel` (`uid`,`connectionId`,`num`,`channel_count_per_group`,`default_category_index`,`category_id`,`category_name`,`name`,`stream_type`,`stream_id`,`stream_icon`,`epg_channel_id`,`userAgent`,`added`,`custom_sid`,`direct_source`,`tv_archive`,`tv_archive_id`,`tv_archive_duration`,`is_adult`,`parental_control`,`favourite`,`set_as_default`,`hidden`,`archive`,`channel_archive`,`linkM3u8`,`linkTS`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
