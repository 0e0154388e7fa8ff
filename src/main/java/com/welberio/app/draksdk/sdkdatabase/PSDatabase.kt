/*
 * Declares the Room database that holds the SDK's nine tables, from saved connections and live
 * channels to movies, series, guide entries, scheduled programmes, XstreamUserInfoModel rows and
 * refresh records, and hands out one DAO per area. Callers get an instance from build, which opens
 * or creates the file named PSDatabase under the application context. They then reach every table
 * only through the abstract getters, whose bodies Room generates.
 */
package com.welberio.app.draksdk.sdkdatabase

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.db.dao.ConnectionInfoDao
import app.db.dao.EpgDao
import app.db.dao.EpgDescDao
import app.db.dao.FavoriteDao
import app.db.dao.LiveChannelScDaoImpl
import app.db.dao.LiveTvDao
import app.db.dao.ParentLockDao
import app.db.dao.RefreshDataDao
import app.db.dao.SeriesDao
import app.db.dao.VodDao
import app.db.dao.XstreamUserInfoDaoImpl
import com.welberio.app.draksdk.sdkmodels.entity_models.ConnectionInfoModel
import com.welberio.app.draksdk.sdkmodels.entity_models.EPGModel
import com.welberio.app.draksdk.sdkmodels.entity_models.EPGModelDescription
import com.welberio.app.draksdk.sdkmodels.entity_models.LiveChannelModel
import com.welberio.app.draksdk.sdkmodels.entity_models.LiveChannelModelForSc
import com.welberio.app.draksdk.sdkmodels.entity_models.RefreshDataModel
import com.welberio.app.draksdk.sdkmodels.entity_models.SeriesModel
import com.welberio.app.draksdk.sdkmodels.entity_models.VodModel
import com.welberio.app.draksdk.sdkmodels.entity_models.XstreamUserInfoModel

/** The SDK's database; one instance per process (the Koin single of getDrakSdkKoinModule). */
@Database(
    entities = [ConnectionInfoModel::class, LiveChannelModel::class, VodModel::class, SeriesModel::class, EPGModel::class,
        EPGModelDescription::class, LiveChannelModelForSc::class, XstreamUserInfoModel::class, RefreshDataModel::class],
    version = 1,
    exportSchema = false
)
abstract class PSDatabase : RoomDatabase() {
    /**
     * Adding a DAO means adding an abstract getter here, and any new table it queries must also be
     * added to the entities list above.
     */
    abstract fun connectionInfoDao(): ConnectionInfoDao
    abstract fun liveTvDao(): LiveTvDao
    abstract fun vodDao(): VodDao
    abstract fun seriesDao(): SeriesDao
    abstract fun epgDao(): EpgDao
    abstract fun epgDescDao(): EpgDescDao
    abstract fun favoriteDao(): FavoriteDao
    abstract fun parentLockDao(): ParentLockDao
    abstract fun refreshDataDao(): RefreshDataDao
    abstract fun liveChannelScDao(): LiveChannelScDaoImpl
    abstract fun xstreamUserInfoDao(): XstreamUserInfoDaoImpl

    companion object {
        /**
         * Schema version 1 is built with no migrations, so raising the version after changing an
         * entity makes Room fail on an existing file unless a migration or a destructive fallback
         * is added to this builder.
         */
        @JvmStatic
        fun build(context: Context): PSDatabase =
            Room.databaseBuilder(context.applicationContext, PSDatabase::class.java, "PSDatabase").build()
    }
}
