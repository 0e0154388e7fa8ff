/*
 * Base class for database tests: before each test it gets the PSDatabase from Koin, makes a
 * PSDbRequest and saves a fixed data set. All rows go in through one io block, once the two
 * connection uids are known, because every content row needs its connectionId. Subclasses drive
 * builder calls with await, awaitDone or awaitUntil and compare results through names. The After
 * hook closes the database first and then stops Koin.
 */
package com.welberio.app.draksdk.sdkrequest

import android.os.Looper
import com.welberio.app.draksdk.sdkdatabase.PSDatabase
import com.welberio.app.draksdk.sdkmodels.BaseModel
import com.welberio.app.draksdk.sdkmodels.entity_models.ConnectionInfoModel
import com.welberio.app.draksdk.sdkmodels.entity_models.LiveChannelModel
import com.welberio.app.draksdk.sdkmodels.entity_models.SeriesModel
import com.welberio.app.draksdk.sdkmodels.entity_models.VodModel
import com.welberio.app.draksdk.sdknums.PSLoginType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/**
 * Koin as the app starts it, a PSDatabase on real SQLite and two connections, "Main" (the default
 * profile) and "Other", with live channels, movies and series saved the way the SDK saves them.
 */
abstract class DbFixture {
    protected lateinit var db: PSDatabase
    protected lateinit var request: PSDbRequest
    /**
     * The uids of the two connections, set in startDb and used as the connectionId of every
     * inserted row.
     */
    protected var main = 0L
    protected var other = 0L

    @Before
    fun startDb() {
        db = GlobalContext.get().get()
        request = PSDbRequest()
        // All inserts run inside one IO block; main and other are assigned inside it before any
        // content row is built.
        io {
            main = db.connectionInfoDao().insert(ConnectionInfoModel(name = "Main", loginType = PSLoginType.XSTREAM))
            other = db.connectionInfoDao().insert(ConnectionInfoModel(name = "Other", loginType = PSLoginType.M3U))
            db.connectionInfoDao().setDefault(main)
            // Six channels: five on main, of which 1 and 3 are favourites, 1 is also parental with
            // an archive, 4 is adult and 5 is hidden and a favourite; 6 is a favourite on other.
            db.liveTvDao().insert(listOf(
                live(1, "news", "News One", 100).apply { favourite = true; parental_control = true; tv_archive = "1"; epg_channel_id = "news.one" },
                live(2, "news", "News Two", 300),
                live(3, "sport", "Sport One", 200).apply { favourite = true },
                live(4, "sport", "Adult X", 400).apply { is_adult = true },
                live(5, "news", "Hidden News", 500).apply { hidden = true; favourite = true },
                live(6, "news", "Other One", 600, other).apply { favourite = true }))
            // Movies and series share one shape: four on main, with 1 and 3 favourites, 1 parental
            // and 4 hidden, plus a favourite on other. The number after each name sets the added
            // or last_modified value, e.g. Alpha One 100, Gamma Two 200.
            db.vodDao().insert(listOf(
                vod(1, "drama", "Alpha One", 100).apply { favourite = true; parental_control = true },
                vod(2, "drama", "Beta One", 300),
                vod(3, "action", "Gamma Two", 200).apply { favourite = true },
                vod(4, "drama", "Hidden One", 500).apply { hidden = true; favourite = true },
                vod(5, "drama", "Other One", 600, other).apply { favourite = true }))
            db.seriesDao().insert(listOf(
                series(1, "drama", "Alpha One", 100).apply { favourite = true; parental_control = true },
                series(2, "drama", "Beta One", 300),
                series(3, "action", "Gamma Two", 200).apply { favourite = true },
                series(4, "drama", "Hidden One", 500).apply { hidden = true; favourite = true },
                series(5, "drama", "Other One", 600, other).apply { favourite = true }))
        }
    }

    @After
    fun stopDb() {
        db.close()
        stopKoin()
    }

    /**
     * Sport channels get default_category_index 0 and all others 1; num doubles as stream_id, and
     * added is stored as text.
     */
    private fun live(num: Long, category: String, name: String, added: Long, connection: Long = main) =
        LiveChannelModel(connectionId = connection, num = num, category_id = category, default_category_index = if (category == "sport") 0 else 1,
            name = name, stream_id = "$num", added = "$added")

    /**
     * The action category gets index 0 and any other category 1. Movies store added as text, and
     * series store last_modified as text with num as series_id.
     */
    private fun vod(num: Long, category: String, name: String, added: Long, connection: Long = main) =
        VodModel(connectionId = connection, num = num, category_id = category, default_category_index = if (category == "action") 0 else 1,
            name = name, stream_id = "$num", added = "$added")

    private fun series(num: Long, category: String, name: String, modified: Long, connection: Long = main) =
        SeriesModel(connectionId = connection, num = num, category_id = category, default_category_index = if (category == "action") 0 else 1,
            name = name, series_id = "$num", last_modified = "$modified")

    /** Runs database work off the main thread, as the SDK does. */
    protected fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Starts a builder call and idles the main looper until its callback came, on the main thread. */
    protected fun <T> await(call: ((T) -> Unit) -> Unit): T {
        // The callback records whether it ran on the main looper. The loop idles that looper every
        // 1 ms for up to 10 s, and only the first result is returned.
        val results = mutableListOf<T>()
        var onMain = false
        call { onMain = Looper.myLooper() == Looper.getMainLooper(); results += it }
        val end = System.currentTimeMillis() + 10_000
        while (results.isEmpty()) {
            assertTrue("no callback", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(1)
        }
        // onMain holds the check made by the last callback that ran.
        assertTrue("callback off the main thread", onMain)
        return results[0]
    }

    protected fun awaitDone(call: (() -> Unit) -> Unit) = await<Unit> { done -> call { done(Unit) } }

    /** For calls with no callback: polls until the condition holds. */
    protected fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // The loop neither idles the main looper nor sleeps, so only background work can make the
        // condition hold.
        while (!condition()) assertTrue("condition never held", System.currentTimeMillis() < end)
    }

    /**
     * Maps each item to its name; any other type, or a null item, gives null, so list positions
     * are kept.
     */
    protected fun names(items: List<BaseModel?>) = items.map {
        when (it) {
            is LiveChannelModel -> it.name
            is VodModel -> it.name
            is SeriesModel -> it.name
            else -> null
        }
    }
}
