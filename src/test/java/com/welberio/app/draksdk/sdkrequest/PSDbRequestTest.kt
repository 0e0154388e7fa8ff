/*
 * Exercises each builder of `PSDbRequest` (connections, live TV, movies, series, favourites,
 * parental locks, EPG, EPG descriptions and refresh records) on the rows DbFixture seeds for the
 * connections `main` and `other`. Most assertions compare whole lists in a fixed order, so a
 * change in a query's ordering or filtering shows up here as a changed list. Reads go through the
 * builders' callbacks, awaited by the fixture. Some steps write through the DAOs directly, such as
 * switching the default connection or seeding refresh records.
 */
package com.welberio.app.draksdk.sdkrequest

import com.welberio.app.draksdk.sdkmodels.entity_models.EPGModel
import com.welberio.app.draksdk.sdkmodels.entity_models.EPGModelDescription
import com.welberio.app.draksdk.sdkmodels.entity_models.RefreshDataModel
import com.welberio.app.draksdk.sdknums.PSLoginType
import com.welberio.app.draksdk.sdknums.PSStreamType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each job of the database layer, through PSDbRequest and its builders as the SDK and app use them. */
@RunWith(RobolectricTestRunner::class)
class PSDbRequestTest : DbFixture() {

    @Test
    fun connectionsAreSavedListedSoftDeletedRestoredAndSwitched() {
        val connections = request.connection()
        // Both seeded connections are listed, with "Main" as the current default.
        assertEquals(listOf("Main", "Other"), await(connections::getAllConnections).map { it.name })
        assertEquals("Main", request.getCurrentConnectionModel()!!.name)
        assertEquals(setOf(PSLoginType.XSTREAM, PSLoginType.M3U), await(connections::getLoginTypes).toSet())

        // Setting the default in the DAO changes what `getCurrentConnectionModel` returns.
        io { db.connectionInfoDao().setDefault(other) }
        assertEquals("Other", request.getCurrentConnectionModel()!!.name)

        // `deleteConnectionLocal` takes no callback, so the test polls until the deleted list is
        // non-empty before checking.
        connections.deleteConnectionLocal(other)
        awaitUntil { await(connections::getDeletedConnections).isNotEmpty() }
        assertEquals(listOf("Other"), await(connections::getDeletedConnections).map { it.name })
        assertEquals(listOf("Main"), await(connections::getActiveConnections).map { it.name })
        assertEquals(1L, await(connections::countConnections))
        assertEquals(listOf(PSLoginType.XSTREAM), await(connections::getLoginTypes))
        // The soft-deleted connection was the default, and a deleted default yields no current
        // connection.
        assertNull(request.getCurrentConnectionModel())

        connections.restoreConnection(other)
        awaitUntil { await(connections::getDeletedConnections).isEmpty() }
        assertEquals(2L, await(connections::countConnections))
        // After the restore, "Other" is current again, so its default flag outlived the soft
        // delete.
        assertEquals("Other", request.getCurrentConnectionModel()!!.name)
    }

    @Test
    fun liveTvListsCountsRecentAndRandom() {
        val live = request.liveTv()
        // "Hidden News" is absent because it is hidden; the search "news" below still matches
        // "News One", so matching ignores case.
        assertEquals(listOf("News One", "News Two", "Sport One", "Adult X"), await { live.searchAndSort("", true, it) }.map { it.name })
        assertEquals(listOf("News One", "News Two"), await { live.searchAndSort("news", true, it) }.map { it.name })
        assertEquals(listOf("Sport One", "Adult X", "News One", "News Two"), await { live.searchAndSortCategory("", true, it) }.map { it.name })
        // The category "news" and the text "two" must both match.
        assertEquals(listOf("News Two"), await { live.searchAndSortByCategory("news", "two", true, it) }.map { it.name })
        assertEquals(listOf("News One", "Sport One"), await { live.searchAndSortByFavorite("", true, it) }.map { it.name })
        // Worked example: offset 1 skips one row of News One, News Two, Sport One, Adult X, and
        // the page size of 2 then takes News Two and Sport One, so the offset counts rows, not
        // pages.
        assertEquals(listOf("News Two", "Sport One"), await { live.searchAndSortPage(2, offset = 1, "", true, it) }.map { it.name })
        // The sport category holds Sport One and Adult X, so offset 1 with size 1 yields Adult X.
        assertEquals(listOf("Adult X"), await { live.searchAndSortByCategoryPage("sport", 1, offset = 1, "", true, it) }.map { it.name })
        assertEquals(4L, await { live.searchAndSortCount("", true, it) })
        assertEquals(2L, await { live.searchAndSortByCategoryCount("news", "", true, it) })
        assertEquals(2L, await { live.searchAndSortByFavoriteCount("", true, it) })
        assertEquals(listOf("Adult X", "News Two"), await { live.getRecentlyAdded(limit = 2, onDbOperation = it) }.map { it.name })
        // The limit picks the same two newest channels in both calls; `ascending` only reverses
        // their order.
        assertEquals(listOf("News Two", "Adult X"), await { live.getRecentlyAdded(2, ascending = true, it) }.map { it.name })

        // One channel per category is expected, so the categories form a set of two.
        val random = await { live.getRandom(channelsPerCategory = 1, it) }
        assertEquals(setOf("news", "sport"), random.map { it.category_id }.toSet())
        assertEquals("Sport One", random.single { it.category_id == "sport" }.name)
    }

    @Test
    fun vodListsCountsRecentRandomAndFavourite() {
        val vod = request.vod()
        // The category-ordered list puts "Gamma Two" first, unlike the name-filtered searches
        // below.
        assertEquals(listOf("Gamma Two", "Alpha One", "Beta One"), await(vod::searchAndSortCategory).map { it.name })
        assertEquals(listOf("Beta One", "Gamma Two"), await { vod.getRecentlyAdded(limit = 2, it) }.map { it.name })
        assertEquals(listOf("Alpha One", "Gamma Two"), await(vod::searchAndSortByFavorite).map { it.name })
        assertEquals(listOf("Alpha One", "Beta One"), await { vod.searchAndSort("one", it) }.map { it.name })
        assertEquals(listOf("Beta One"), await { vod.searchAndSortByCategory("drama", "beta", it) }.map { it.name })
        assertEquals(listOf("Beta One", "Gamma Two"), await { vod.searchAndSortPage(2, 1, "", it) }.map { it.name })
        assertEquals(listOf("Alpha One"), await { vod.searchAndSortByCategoryPage("drama", 1, 0, "", it) }.map { it.name })
        assertEquals(2L, await(vod::getFavoriteCount))
        assertEquals(2L, await { vod.searchAndSortCount("one", it) })
        assertEquals(2L, await { vod.searchAndSortByCategoryCount("drama", "", it) })
        // The order of a random pick is not fixed, so only the set of names is compared.
        assertEquals(setOf("Alpha One", "Beta One", "Gamma Two"), await(vod::getRandomMovies).map { it.name }.toSet())
        assertEquals("Gamma Two", await { vod.getMovieByStreamId("3", it) }!!.name)

        // Movie "2" was not a favourite before, so the count rises from 2 to 3.
        awaitDone { vod.updateFavourite("2", true, it) }
        assertEquals(3L, await(vod::getFavoriteCount))
    }

    @Test
    fun seriesListsCountsRecentRandomAndFavourite() {
        val series = request.series()
        // Mirrors the movie checks: the seeded series have the same names, categories, favourites
        // and ids as the movies.
        assertEquals(listOf("Gamma Two", "Alpha One", "Beta One"), await(series::searchAndSortCategory).map { it.name })
        assertEquals(listOf("Beta One", "Gamma Two"), await { series.getRecentlyAdded(limit = 2, it) }.map { it.name })
        assertEquals(listOf("Alpha One", "Gamma Two"), await(series::searchAndSortByFavorite).map { it.name })
        assertEquals(listOf("Alpha One", "Beta One"), await { series.searchAndSort("one", it) }.map { it.name })
        assertEquals(listOf("Beta One"), await { series.searchAndSortByCategory("drama", "beta", it) }.map { it.name })
        assertEquals(listOf("Beta One", "Gamma Two"), await { series.searchAndSortPage(2, 1, "", it) }.map { it.name })
        assertEquals(listOf("Alpha One"), await { series.searchAndSortByCategoryPage("drama", 1, 0, "", it) }.map { it.name })
        assertEquals(2L, await(series::getFavoriteCount))
        assertEquals(2L, await { series.searchAndSortCount("one", it) })
        assertEquals(2L, await { series.searchAndSortByCategoryCount("drama", "", it) })
        assertEquals(setOf("Alpha One", "Beta One", "Gamma Two"), await(series::getRandomSeries).map { it.name }.toSet())
        assertEquals("Gamma Two", await { series.getSeriesBySeriesId("3", it) }!!.name)

        awaitDone { series.updateFavourite("2", true, it) }
        assertEquals(3L, await(series::getFavoriteCount))
    }

    @Test
    fun favouriteAndParentalLockListsAcrossKindsAndConnections() {
        val favourites = request.favorite()
        assertEquals(listOf("News One", "Sport One", "Hidden News", "Alpha One", "Gamma Two", "Hidden One", "Alpha One", "Gamma Two", "Hidden One"),
            names(await { favourites.getAllFavouriteData(main, onDbOperation = it) }))
        assertEquals(listOf("News One", "Sport One", "Alpha One", "Gamma Two", "Alpha One", "Gamma Two"),
            names(await { favourites.getAllFavouriteData(main, true, it) }))
        assertEquals(listOf("Other One"), await { favourites.getFavouriteLiveTvName(other, it) })
        // Each connection has its own favourites; `other` holds only "Other One".
        assertEquals(listOf("Other One"), await { favourites.getFavouriteSeries(other, true, it) }.map { it?.name })

        val locks = request.parentLock()
        // One locked item each from live TV, movies and series.
        assertEquals(listOf("News One", "Alpha One", "Alpha One"), names(await(locks::getAllParentLockData)))
        // With `false`, the channels without a lock are listed, which is every live channel except
        // "News One", hidden ones included.
        assertEquals(listOf("News Two", "Sport One", "Adult X", "Hidden News"), await { locks.getParentalLockLiveTvName(false, it) })
        assertEquals(listOf("Alpha One"), await { locks.getParentalLockVodName(true, it) })
    }

    @Test
    fun epgAndDescriptionsByChannelAndTimeAndDeletedByConnection() {
        val epg = request.epg()
        awaitDone { epg.insert(listOf(EPGModel(connectionId = main, epg_channel_id = "news.one", start_time = 0, end_time = 100),
            EPGModel(connectionId = main, epg_channel_id = "news.one", start_time = 100, end_time = 200),
            EPGModel(connectionId = main, epg_channel_id = "sport", start_time = 100, end_time = 200),
            EPGModel(connectionId = other, epg_channel_id = "news.one", start_time = 300, end_time = 400)), it) }
        // Worked example: the window 50–150 overlaps the rows 0–100 and 100–200 of "news.one",
        // while the other connection's row at 300–400 lies outside it.
        assertEquals(listOf(0L, 100L), await { epg.getEPGById("news.one", 50, 150, it) }.map { it.start_time })
        assertEquals("sport", await { epg.isEpgAvailable("sport", 100, it) }!!.epg_channel_id)
        // Deletes only the current connection's rows, so only the row of `other` remains.
        awaitDone(epg::deleteAllEPGByConnectionId)
        assertEquals(listOf(other), await(epg::getAllEPG).map { it.connectionId })

        val descriptions = request.epgDesc()
        awaitDone { descriptions.insert(listOf(EPGModelDescription(connectionId = main, epg_channel_id = "news.one", description = "a", start_time = 0, end_time = 100),
            EPGModelDescription(connectionId = main, epg_channel_id = "news.one", description = "b", start_time = 100, end_time = 200),
            EPGModelDescription(connectionId = other, epg_channel_id = "news.one", description = "c", start_time = 200, end_time = 300)), it) }
        // Only "b" (100–200) covers the window 150–160.
        assertEquals(listOf("b"), await { descriptions.getEPGByIdUsingTime("news.one", 150, 160, it) }.map { it.description })
        // Unlike the EPG lookup above, this one has no time window and returns the description of
        // `other` too.
        assertEquals(listOf("a", "b", "c"), await { descriptions.getEPGById("news.one", it) }.map { it.description })
        awaitDone(descriptions::deleteAllEPGByConnectionId)
        assertEquals(listOf("c"), await(descriptions::getAllEPG).map { it?.description })
    }

    @Test
    fun refreshRecordsOfTheCurrentConnection() {
        io {
            // Refresh records for both connections, inserted directly through the DAO.
            listOf(Triple(main, PSStreamType.LIVE, 1L), Triple(other, PSStreamType.VOD, 2L), Triple(main, PSStreamType.EPG, 3L)).forEach { (connection, type, time) ->
                db.refreshDataDao().insert(RefreshDataModel().apply { connectionId = connection; streamType = type; count = 5; updated_at = time })
            }
        }
        val records = await { request.refreshData().getRefreshModelList(it) }
        // Only the current connection's records come back, in insertion order.
        assertEquals(listOf(PSStreamType.LIVE, PSStreamType.EPG), records.map { it.streamType })
        assertEquals(listOf(5, 5), records.map { it.count })
    }
}
