package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welberio.app.draksdk.sdkdatabase.PSDatabase;
import com.welberio.app.draksdk.sdkmodels.entity_models.LiveChannelModel;

/**
 * Binds one LiveChannelModel to the insert statement from createQuery. Bind indexes 1 to 28 must
 * follow that column list exactly, so adding or moving a column means changing both places.
 */
public final class LiveChannelInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        LiveChannelModel liveChannelModel = (LiveChannelModel) obj;
        // The query wraps this value in nullif(?, 0). A uid of 0 is inserted as NULL, which lets
        // the database assign the key for an integer primary key. For example, uid 0 becomes a new
        // key, while uid 42 is stored as 42.
        supportSQLiteStatement.bindLong(1, liveChannelModel.getUid());
        supportSQLiteStatement.bindLong(2, liveChannelModel.getConnectionId());
        supportSQLiteStatement.bindLong(3, liveChannelModel.getNum());
        supportSQLiteStatement.bindLong(4, liveChannelModel.getChannel_count_per_group());
        supportSQLiteStatement.bindLong(5, (long) liveChannelModel.getDefault_category_index());
        // Null strings are bound as SQL NULL, not as empty text.
        if (liveChannelModel.getCategory_id() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, liveChannelModel.getCategory_id());
        }
        if (liveChannelModel.getCategory_name() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, liveChannelModel.getCategory_name());
        }
        if (liveChannelModel.getName() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, liveChannelModel.getName());
        }
        if (liveChannelModel.getStream_type() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, liveChannelModel.getStream_type());
        }
        if (liveChannelModel.getStream_id() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, liveChannelModel.getStream_id());
        }
        if (liveChannelModel.getStream_icon() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, liveChannelModel.getStream_icon());
        }
        if (liveChannelModel.getEpg_channel_id() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, liveChannelModel.getEpg_channel_id());
        }
        if (liveChannelModel.getUserAgent() == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, liveChannelModel.getUserAgent());
        }
        if (liveChannelModel.getAdded() == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, liveChannelModel.getAdded());
        }
        if (liveChannelModel.getCustom_sid() == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, liveChannelModel.getCustom_sid());
        }
        if (liveChannelModel.getDirect_source() == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindString(16, liveChannelModel.getDirect_source());
        }
        if (liveChannelModel.getTv_archive() == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, liveChannelModel.getTv_archive());
        }
        if (liveChannelModel.getTv_archive_id() == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindString(18, liveChannelModel.getTv_archive_id());
        }
        if (liveChannelModel.getTv_archive_duration() == null) {
            supportSQLiteStatement.bindNull(19);
        } else {
            supportSQLiteStatement.bindString(19, liveChannelModel.getTv_archive_duration());
        }
        // Booleans are stored as 1 or 0. Readers treat any non-zero value as true.
        supportSQLiteStatement.bindLong(20, liveChannelModel.is_adult() ? 1 : 0);
        supportSQLiteStatement.bindLong(21, liveChannelModel.getParental_control() ? 1 : 0);
        supportSQLiteStatement.bindLong(22, liveChannelModel.getFavourite() ? 1 : 0);
        supportSQLiteStatement.bindLong(23, liveChannelModel.getSet_as_default() ? 1 : 0);
        supportSQLiteStatement.bindLong(24, liveChannelModel.getHidden() ? 1 : 0);
        supportSQLiteStatement.bindLong(25, liveChannelModel.getArchive() ? 1 : 0);
        supportSQLiteStatement.bindLong(26, liveChannelModel.getChannel_archive() ? 1 : 0);
        // linkM3u8 and linkTS are the last two columns, at indexes 27 and 28.
        if (liveChannelModel.getLinkM3u8() == null) {
            supportSQLiteStatement.bindNull(27);
        } else {
            supportSQLiteStatement.bindString(27, liveChannelModel.getLinkM3u8());
        }
        if (liveChannelModel.getLinkTS() == null) {
            supportSQLiteStatement.bindNull(28);
        } else {
            supportSQLiteStatement.bindString(28, liveChannelModel.getLinkTS());
        }
    }

    public LiveChannelInsertAdapter(PSDatabase pSDatabase) {
        super(pSDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate uid, fail this statement with
        // an exception. Rows already stored are left unchanged.
        return "INSERT OR ABORT INTO `LiveChannelModel` (`uid`,`connectionId`,`num`,`channel_count_per_group`,`default_category_index`,`category_id`,`category_name`,`name`,`stream_type`,`stream_id`,`stream_icon`,`epg_channel_id`,`userAgent`,`added`,`custom_sid`,`direct_source`,`tv_archive`,`tv_archive_id`,`tv_archive_duration`,`is_adult`,`parental_control`,`favourite`,`set_as_default`,`hidden`,`archive`,`channel_archive`,`linkM3u8`,`linkTS`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
