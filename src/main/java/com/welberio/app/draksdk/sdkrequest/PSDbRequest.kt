package com.welberio.app.draksdk.sdkrequest

import com.welberio.app.draksdk.sdkdatabase.PSDatabase
import com.welberio.app.draksdk.sdkdatabase.dao_builder.ConnectionDaoBuilder
import com.welberio.app.draksdk.sdkdatabase.dao_builder.EpgDaoBuilder
import com.welberio.app.draksdk.sdkdatabase.dao_builder.EpgDescDaoBuilder
import com.welberio.app.draksdk.sdkdatabase.dao_builder.FavoriteDaoBuilder
import com.welberio.app.draksdk.sdkdatabase.dao_builder.LiveTvDaoBuilder
import com.welberio.app.draksdk.sdkdatabase.dao_builder.ParentLockDaoBuilder
import com.welberio.app.draksdk.sdkdatabase.dao_builder.RefreshDataDaoBuilder
import com.welberio.app.draksdk.sdkdatabase.dao_builder.SeriesDaoBuilder
import com.welberio.app.draksdk.sdkdatabase.dao_builder.VodDaoBuilder
import com.welberio.app.draksdk.sdkmodels.entity_models.ConnectionInfoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The SDK's database requests. The database and the IO scope come from Koin
 * (getDrakSdkKoinModule). The content builders work on the connection that is current when they
 * are made; with none, they find nothing.
 */
class PSDbRequest : KoinComponent {
    private val psDatabase: PSDatabase by inject()
    private val scope: CoroutineScope by inject()

    /** The active connection marked as default profile, or null. Blocks until read. */
    fun getCurrentConnectionModel(): ConnectionInfoModel? =
        runBlocking(Dispatchers.IO) { psDatabase.connectionInfoDao().getDefault() }

    private fun currentConnection() = getCurrentConnectionModel() ?: ConnectionInfoModel()

    fun connection() = ConnectionDaoBuilder(scope, psDatabase)

    fun liveTv() = LiveTvDaoBuilder(scope, psDatabase, currentConnection())

    fun vod() = VodDaoBuilder(scope, psDatabase, currentConnection())

    fun series() = SeriesDaoBuilder(scope, psDatabase, currentConnection())

    fun refreshData() = RefreshDataDaoBuilder(scope, psDatabase, currentConnection())

    fun epg() = EpgDaoBuilder(scope, psDatabase, currentConnection())

    fun epgDesc() = EpgDescDaoBuilder(scope, psDatabase, currentConnection())

    fun favorite() = FavoriteDaoBuilder(scope, psDatabase, currentConnection())

    fun parentLock() = ParentLockDaoBuilder(scope, psDatabase, currentConnection())
}
