/*
 * Checks rules that hold across the content queries on the data DbFixture seeds for the
 * connections `main` and `other`. Hidden items drop out of lists and counts, and the boolean
 * argument of live searches decides whether "Adult X" is listed. Paging with a page size of one
 * walks a list one item at a time and returns nothing past its end. Favourite resets empty every
 * connection.
 */
package com.welberio.app.draksdk.sdkrequest

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the content queries rest on. */
@RunWith(RobolectricTestRunner::class)
class DbRulesTest : DbFixture() {

    @Test
    fun hiddenItemsAreNeverListedAndAdultChannelsOnlyOnRequest() {
        val live = request.liveTv()
        // With the flag false, only three channels are listed and "Adult X" is left out; the count
        // agrees with the list.
        assertEquals(listOf("News One", "News Two", "Sport One"), await { live.searchAndSort("", false, it) }.map { it.name })
        assertEquals(3L, await { live.searchAndSortCount("", false, it) })

        // Hiding stream "2" removes "News Two" from the next listing, even with the flag true.
        awaitDone { live.updateHidden("2", true, it) }
        assertEquals(listOf("News One", "Sport One", "Adult X"), await { live.searchAndSort("", true, it) }.map { it.name })
        // Hiding movie "2" leaves "Alpha One" as the only drama movie.
        awaitDone { request.vod().updateHidden("2", true, it) }
        assertEquals(listOf("Alpha One"), await { request.vod().searchAndSortByCategory("drama", "", it) }.map { it.name })
    }

    @Test
    fun pagesFollowOneAnotherAndEndEmpty() {
        val live = request.liveTv()
        val vod = request.vod()
        val series = request.series()
        // With a page size of 1, the offset equals the item's index, so index 4 lies past the four
        // channels and `singleOrNull` gives null.
        assertEquals(listOf("News One", "News Two", "Sport One", "Adult X", null),
            (0..4).map { page -> await { live.searchAndSortPage(1, offset = page, "", true, it) }.singleOrNull()?.name })
        assertEquals(listOf("Alpha One", "Beta One", "Gamma Two", null),
            (0..3).map { page -> await { vod.searchAndSortPage(1, page, "", it) }.singleOrNull()?.name })
        assertEquals(listOf("Alpha One", "Beta One", null),
            (0..2).map { page -> await { series.searchAndSortByCategoryPage("drama", 1, page, "", it) }.singleOrNull()?.name })
    }

    @Test
    fun favouriteResetsClearEveryConnectionAndSeriesUpdatesOnlyOne() {
        val favourites = request.favorite()
        // After the series update on the current connection, the other connection's favourite
        // series name is still listed.
        awaitDone { request.series().updateFavourite("5", false, it) }
        assertEquals(listOf("Other One"), await { favourites.getFavouriteSeriesName(other, it) })

        awaitDone(favourites::removeAllFavoriteLiveTv)
        awaitDone(favourites::removeAllFavoriteMovie)
        awaitDone(favourites::removeAllFavoriteSeries)
        // The reset calls take no connection, yet the favourite lists of both connections are
        // expected to be empty.
        for (connection in listOf(main, other)) {
            assertEquals(emptyList<Any>(), await { favourites.getAllFavouriteData(connection, onDbOperation = it) })
        }
        assertEquals(0L, await { request.liveTv().searchAndSortByFavoriteCount("", true, it) })
    }
}
