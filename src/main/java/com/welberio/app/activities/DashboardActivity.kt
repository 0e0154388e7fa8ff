/*
 * Registers observers on the view model's LiveData first, then starts the loads, and rebuilds
 * three text views as results arrive. Content verdicts collect in content, keyed by stream type
 * name in the order they first arrive. Random picks fill the fixed slots of picks, so each text
 * view shows whatever has arrived so far.
 */
package com.welberio.app.activities

import android.os.Bundle
import android.widget.TextView
import app.viewmodel.DashboardViewModel
import base.BaseActivity
import com.drak8kpro.R
import com.welberio.app.draksdk.sdkmodels.entity_models.RefreshDataModel
import com.welberio.app.draksdk.sdknums.PSStreamType
import extensions.DateUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Home screen: the last refresh of each stream type, which of live TV, movies, series and
 * catch-up have content, and a random live channel, movie and series. Opened on one stream type
 * (EXTRA_STREAM_TYPE), that type is its title.
 */
class DashboardActivity : BaseActivity() {
    private val viewModel: DashboardViewModel by viewModel()
    /**
     * In this LinkedHashMap a type keeps the line where it first appeared, and a later verdict
     * replaces its value: LIVE true followed by LIVE false shows a single line saying LIVE has no
     * content.
     */
    private val content = linkedMapOf<String, Boolean>()
    /**
     * Slot 0 is live, 1 is movie and 2 is series; an empty slot is skipped when the list is drawn.
     */
    private val picks = arrayOfNulls<String>(3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        // Without the extra, the app name is used as the title.
        text(R.id.txtDashboardTitle).text = intent.getStringExtra(EXTRA_STREAM_TYPE) ?: getString(R.string.app_name)

        viewModel.refreshList.observe(this) { list: List<RefreshDataModel>? ->
            text(R.id.txtDashboardRefresh).text = getString(R.string.dashboard_last_refresh) + "\n" +
                list.orEmpty().joinToString("\n") { "${it.streamType}: ${DateUtils.format(it.updated_at)}" }
        }
        viewModel.nonEmptyStreamTypes.observe(this) { showContent(it, true) }
        viewModel.emptyStreamTypes.observe(this) { showContent(it, false) }
        // A null item clears its slot.
        viewModel.randomLive.observe(this) { showPick(0, it?.name) }
        viewModel.randomVod.observe(this) { showPick(1, it?.name) }
        viewModel.randomSeries.observe(this) { showPick(2, it?.name) }

        viewModel.loadRefreshList()
        // Each call passes the enum's toString value as the stream type.
        for (type in listOf(PSStreamType.LIVE, PSStreamType.VOD, PSStreamType.SERIES, PSStreamType.CATCHUP)) {
            viewModel.loadRecentlyAdded(type.toString())
        }
        viewModel.loadRandomLive()
        viewModel.loadRandomVod()
        viewModel.loadRandomSeries()
    }

    private fun text(id: Int): TextView = findViewById(id)

    private fun showContent(type: String, hasContent: Boolean) {
        content[type] = hasContent
        text(R.id.txtDashboardContent).text = content.entries.joinToString("\n") {
            it.key + ": " + getString(if (it.value) R.string.dashboard_has_content else R.string.dashboard_no_content)
        }
    }

    private fun showPick(index: Int, name: String?) {
        picks[index] = name
        text(R.id.txtDashboardPicks).text = getString(R.string.dashboard_picks) + "\n" +
            picks.filterNotNull().joinToString("\n")
    }

    companion object {
        const val EXTRA_STREAM_TYPE = "STREAM_TYPE"
    }
}
