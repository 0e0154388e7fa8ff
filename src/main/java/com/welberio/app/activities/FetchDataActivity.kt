/*
 * Runs a data-refresh screen that downloads live TV, the TV guide (EPG), movies and series through
 * DrakSDK. Each category has an animated progress row, and that row is marked done when its
 * request returns. onCreate builds the views and then calls handleIntent, which reads a
 * FetchDataModel from the launching intent, picks the first media type and calls updateProgressUi
 * and then fetchByMediaType. In refresh-all or EPG follow-up mode, each finished category opens a
 * SimpleDialog for the next one, in the order TV guide, movies, series. The dialog's negative
 * button fetches that category and its positive button skips it. onFetchComplete ends the screen,
 * and fetchModel is the shared state every step reads.
 */
package com.welberio.app.activities

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.databinding.FetchDataBinding
import com.welberio.app.draksdk.sdkcore.DrakSDK
import com.welberio.app.draksdk.sdkmodels.entity_models.RefreshDataModel
import com.welberio.app.draksdk.sdknums.PSStreamType
import com.welberio.app.models.FetchDataModel
import com.welberio.app.utils.AppConstants
import app.viewmodel.RefreshDataViewModel
import com.drak8kpro.R
import animations.ViewAnimUtils
import dialogs.ConfirmDialog
import dialogs.SimpleDialog
import extensions.DateUtils
import extensions.NavHelper
import util.StringUtils
import extensions.UiUtils
import com.welberio.app.Setting.Prefs
import constants.PrefKeys
import base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.system.exitProcess

class FetchDataActivity : BaseActivity() {

    private lateinit var binding: FetchDataBinding
    /**
     * Starts as a default model so every method can read it even when the intent carries none.
     * handleIntent replaces it only when the FETCH_DATA_MODEL extra is present.
     */
    private var fetchModel = FetchDataModel()
    /**
     * Resolved through Koin; it supplies the list of last-refresh times shown under each category.
     */
    private val viewModel: RefreshDataViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before any other step, because every later method reaches
        // its views through it.
        binding = FetchDataBinding.inflate(layoutInflater)
        setRootView(binding.root)

        setupBaseUi()
        session.isActive = true
        viewModel.loadRefreshList()
        setupToolbar(false)
        applyTextSize()
        initViews()
        observeRefreshData()
        // Runs last because it starts the fetch and reveals progress rows. The rows must already
        // have been hidden by initViews, or rows for categories not being fetched would stay
        // visible.
        handleIntent()
    }

    private fun initViews() {
        setupActionBar()
        hideFetchToolbarActions()
        setToolbarTitle(getString(R.string.fetch_data))
        // All four rows start hidden; updateProgressUi and focusView reveal only the rows the
        // current fetch chain reaches.
        hideProgressViews()
    }


    private fun hideFetchToolbarActions() {
        binding.includeHeaderLayout.imgHeaderParentalLock.visibility = View.GONE
        binding.includeHeaderLayout.imgWifi.visibility = View.GONE
        binding.includeHeaderLayout.imgHeaderRemoveAds.visibility = View.GONE
        binding.includeHeaderLayout.btnSetting.visibility = View.GONE
        binding.includeHeaderLayout.imgHeaderSwitchProfile.visibility = View.GONE
    }

    private fun hideProgressViews() {
        binding.layoutProgressLiveTv.visibility = View.GONE
        binding.layoutProgressEpg.visibility = View.GONE
        binding.layoutProgressMovie.visibility = View.GONE
        binding.layoutProgressSeries.visibility = View.GONE
    }

    private fun observeRefreshData() {
        // Each item sets the last-updated label of its own stream type, formatted by DateUtils. A
        // null list changes nothing, and other types are ignored. If two items share a type, the
        // later one's date is what stays on screen.
        viewModel.refreshList.observe(this) { refreshList ->
            refreshList?.forEach { item ->
                when (item.streamType) {
                    PSStreamType.LIVE -> binding.txtLiveTvUpdate.text = DateUtils.format(item.updated_at)
                    PSStreamType.VOD -> binding.txtMovieUpdate.text = DateUtils.format(item.updated_at)
                    PSStreamType.SERIES -> binding.txtSeriesUpdate.text = DateUtils.format(item.updated_at)
                    PSStreamType.EPG -> binding.txtEpgUpdate.text = DateUtils.format(item.updated_at)
                    else -> Unit
                }
            }
        }
    }

    private fun applyTextSize() {
        // Only the live TV, movie and series buttons are set to 16 here. Without the small-text
        // setting, the layout's own sizes stay.
        if (session.isTextSizeSmall()) {
            UiUtils.setTextSize(binding.btnLiveTv, 16)
            UiUtils.setTextSize(binding.btnMovie, 16)
            UiUtils.setTextSize(binding.btnSeries, 16)
        }
    }

    private fun handleIntent() {
        // With no extras at all, nothing is fetched and fetchModel keeps its defaults, so every
        // progress row stays hidden.
        val data = intent.extras ?: return

        if (intent.hasExtra("FETCH_DATA_MODEL")) {
            // On API 33 and above the parcel is read through the intent, and below that through
            // the extras bundle. In both cases a missing or unreadable value falls back to a fresh
            // default model.
            fetchModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<FetchDataModel>("FETCH_DATA_MODEL") ?: FetchDataModel()
            } else {
                @Suppress("DEPRECATION")
                data.getParcelable<FetchDataModel>("FETCH_DATA_MODEL") ?: FetchDataModel()
            }
        }

        // Written as false on every launch that has extras, before any request starts.
        Prefs.put(PrefKeys.KEY_IS_M3U_LOGIN, false)

        // A null or empty media type means refresh everything. For example, mediaType "" becomes
        // isRefreshAll = true and mediaType = PSStreamType.LIVE.name, so the chain always begins
        // with live TV.
        if (fetchModel.mediaType == null || StringUtils.isEmpty(fetchModel.mediaType)) {
            fetchModel.isRefreshAll = true
            fetchModel.mediaType = PSStreamType.LIVE.name
        }

        // Unrecognised media types fall back to VOD
        AppConstants.streamType = when (fetchModel.mediaType) {
            PSStreamType.LIVE.toString() -> PSStreamType.LIVE
            PSStreamType.EPG.toString() -> PSStreamType.EPG
            PSStreamType.VOD.toString() -> PSStreamType.VOD
            PSStreamType.SERIES.toString() -> PSStreamType.SERIES
            else -> PSStreamType.VOD
        }
        // The progress row is shown and animated before the request is issued, so the user sees
        // which category is loading.
        updateProgressUi()
        fetchByMediaType()
    }

    private fun updateProgressUi() {
        // startProgressAnimation overwrites this text whenever a known media type starts an
        // animation. The text set here only stays when no branch matches. The "%%" in
        // refreshing_data is replaced by the category label.
        binding.txtProgressMessage.text = if (fetchModel.isJumpToDashboard) {
            getString(R.string.please_wait_fetching_best_experience_for_you)
        } else {
            getString(R.string.refreshing_data).replace("%%", getString(R.string.live_tv))
        }

        // Refresh-all shows all four rows at once but animates only live TV, because the chain
        // always starts there.
        if (fetchModel.isRefreshAll) {
            binding.layoutProgressLiveTv.visibility = View.VISIBLE
            binding.layoutProgressEpg.visibility = View.VISIBLE
            binding.layoutProgressMovie.visibility = View.VISIBLE
            binding.layoutProgressSeries.visibility = View.VISIBLE
            startProgressAnimation(getString(R.string.live_tv), binding.progressLiveTv, 1)
            focusView(binding.layoutProgressLiveTv, 1)
        } else {
            when (fetchModel.mediaType) {
                PSStreamType.LIVE.toString() -> {
                    startProgressAnimation(getString(R.string.live_tv), binding.progressLiveTv, 2)
                    // In a live-only refresh, the TV guide row is also shown when isRefreshEpg is
                    // set, because fetchByMediaType follows live TV with the TV guide dialog in
                    // that case.
                    if (fetchModel.isRefreshEpg) {
                        binding.layoutProgressEpg.visibility = View.VISIBLE
                    }
                    focusView(binding.layoutProgressLiveTv, 2)
                }
                PSStreamType.EPG.toString() -> {
                    startProgressAnimation(getString(R.string.tv_guide), binding.progressEpg, 10)
                    focusView(binding.layoutProgressEpg, 10)
                }
                PSStreamType.VOD.toString() -> {
                    startProgressAnimation(getString(R.string.movies), binding.progressMovie, 3)
                    focusView(binding.layoutProgressMovie, 3)
                }
                PSStreamType.SERIES.toString() -> {
                    startProgressAnimation(getString(R.string.series), binding.progressSeries, 4)
                    focusView(binding.layoutProgressSeries, 4)
                }
            }
        }
    }

    /**
     * Clears every row first, so only one category spins at a time. The 1000 ms duration and
     * linear interpolator set here replace whatever the fetchdata_progress resource defines.
     */
    private fun startProgressAnimation(progressType: String, progressView: View, layoutType: Int) {
        resetProgressViews()
        progressView.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(this, R.anim.fetchdata_progress).apply {
            duration = 1000
            interpolator = LinearInterpolator()
        }
        progressView.startAnimation(animation)
        // The dashboard-jump message wins over the per-category message, so a first-time fetch
        // shows one fixed text for the whole chain.
        binding.txtProgressMessage.text = if (fetchModel.isJumpToDashboard) {
            getString(R.string.please_wait_fetching_best_experience_for_you)
        } else {
            getString(R.string.refreshing_data).replace("%%", progressType)
        }
    }

    /**
     * Stops every spinner and returns each row to AppConstants.SCALE_NORMAL, undoing the 1.2 scale
     * that focusView applies.
     */
    private fun resetProgressViews() {
        binding.progressLiveTv.visibility = View.GONE
        binding.progressLiveTv.clearAnimation()
        binding.progressEpg.visibility = View.GONE
        binding.progressEpg.clearAnimation()
        binding.progressMovie.visibility = View.GONE
        binding.progressMovie.clearAnimation()
        binding.progressSeries.visibility = View.GONE
        binding.progressSeries.clearAnimation()
        ViewAnimUtils.scaleView(binding.layoutProgressLiveTv, AppConstants.SCALE_NORMAL)
        ViewAnimUtils.scaleView(binding.layoutProgressEpg, AppConstants.SCALE_NORMAL)
        ViewAnimUtils.scaleView(binding.layoutProgressMovie, AppConstants.SCALE_NORMAL)
        ViewAnimUtils.scaleView(binding.layoutProgressSeries, AppConstants.SCALE_NORMAL)
    }

    /**
     * Makes the row visible, so rows hidden by initViews appear as the chain advances. It then
     * gives the row focus and enlarges it to 1.2 times its size.
     */
    private fun focusView(view: View, layoutType: Int) {
        view.visibility = View.VISIBLE
        view.requestFocus()
        ViewAnimUtils.scaleView(view, 1.2f)
    }

    /**
     * Starts only the first request; later categories are reached through showFetchDialog. A
     * failed request shows a toast and then takes the same next step as success, so one failure
     * does not stop a refresh-all chain. Example chain: live TV done, TV guide dialog, negative,
     * EPG fetch, movies dialog, negative, VOD fetch, series dialog, negative, series fetch, then
     * onFetchComplete.
     */
    private fun fetchByMediaType() {
        when (fetchModel.mediaType) {
            PSStreamType.LIVE.toString() -> DrakSDK.fetchLiveTv()
                .onResponse {
                    updateDoneState(
                        binding.imgLiveTvDone,
                        binding.imgLiveTv,
                        binding.btnLiveTv,
                        binding.txtLiveTvUpdate,
                        false
                    )
                    // After a successful live fetch, the TV guide dialog follows in both
                    // refresh-all and EPG follow-up mode. After a failed live fetch only
                    // refresh-all continues, and an EPG follow-up ends directly.
                    if (fetchModel.isRefreshAll || fetchModel.isRefreshEpg) {
                        showFetchDialog(getString(R.string.tv_guide))
                    } else {
                        onFetchComplete()
                    }
                }
                .onError {
                    Toast.makeText(activityContext, R.string.something_went_wrong_toast, Toast.LENGTH_SHORT).show()
                    if (fetchModel.isRefreshAll) {
                        showFetchDialog(getString(R.string.tv_guide))
                    } else {
                        onFetchComplete()
                    }
                }
                .execute()
            PSStreamType.VOD.toString() -> DrakSDK.fetchVod()
                .onResponse {
                    updateDoneState(
                        binding.imgMovieDone,
                        binding.imgMovie,
                        binding.btnMovie,
                        binding.txtMovieUpdate,
                        false
                    )
                    if (fetchModel.isRefreshAll) {
                        showFetchDialog(getString(R.string.series))
                    } else {
                        onFetchComplete()
                    }
                }
                .onError {
                    Toast.makeText(activityContext, R.string.something_went_wrong_toast, Toast.LENGTH_SHORT).show()
                    if (fetchModel.isRefreshAll) {
                        showFetchDialog(getString(R.string.series))
                    } else {
                        onFetchComplete()
                    }
                }
                .execute()
            // Series is the last category, so both outcomes end the screen. Its done tick is set
            // by onFetchComplete rather than by updateDoneState.
            PSStreamType.SERIES.toString() -> DrakSDK.fetchSeries()
                .onResponse {
                    onFetchComplete()
                }
                .onError {
                    Toast.makeText(activityContext, R.string.something_went_wrong_toast, Toast.LENGTH_SHORT).show()
                    onFetchComplete()
                }
                .execute()
            PSStreamType.EPG.toString() -> DrakSDK.fetchEpg()
                .onResponse {
                    updateDoneState(
                        binding.imgEpgDone,
                        binding.imgEpg,
                        binding.btnEpg,
                        binding.txtEpgUpdate,
                        false
                    )
                    if (fetchModel.isRefreshAll) {
                        showFetchDialog(getString(R.string.movies))
                    } else {
                        onFetchComplete()
                    }
                }
                .onError {
                    Toast.makeText(activityContext, R.string.something_went_wrong_toast, Toast.LENGTH_SHORT).show()
                    if (fetchModel.isRefreshAll) {
                        showFetchDialog(getString(R.string.movies))
                    } else {
                        onFetchComplete()
                    }
                }
                .execute()
        }
    }

    private fun updateRefreshModel(streamType: PSStreamType, count: Int) {
        RefreshDataModel().apply {
            connectionId = session.connection.uid
            this.count = count
        }
    }

    /**
     * The icon is tinted white in every case. hasError decides whether the done tick shows,
     * whether the label turns white, and whether the text reads updated_while_ago or
     * error_while_fetching.
     */
    private fun updateDoneState(
        doneImage: ImageView,
        iconImage: ImageView,
        label: TextView,
        updateText: TextView,
        hasError: Boolean
    ) {
        doneImage.visibility = if (hasError) View.GONE else View.VISIBLE
        iconImage.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))
        if (!hasError) {
            label.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
        updateText.text = getString(
            if (hasError) R.string.error_while_fetching else R.string.updated_while_ago
        )
    }

    private fun setLastUpdateText(textView: TextView) {
        textView.text = "Last update: Today"
    }

    private fun showFetchDialog(dialogTitle: String, hasError: Boolean = false) {
        resetProgressViews()

        // Only refresh-all or EPG follow-up mode may open a next-step dialog. Any other caller
        // gets an internal-server-error toast and ends with hasError = true, so the series tick is
        // not shown.
        if (!fetchModel.isRefreshAll && !fetchModel.isRefreshEpg) {
            NavHelper.showToast(this, R.string.internal_server_error)
            onFetchComplete(true)
            return
        }

        // dialogTitle is compared with localized resource strings, so callers must pass exactly
        // getString of tv_guide, movies or series. Any other title focuses no row, and its
        // negative button falls into the series branch.
        when (dialogTitle) {
            getString(R.string.tv_guide) -> focusView(binding.layoutProgressEpg, 10)
            getString(R.string.movies) -> focusView(binding.layoutProgressMovie, 10)
            getString(R.string.series) -> focusView(binding.layoutProgressSeries, 11)
        }

        SimpleDialog.Builder()
            .title(dialogTitle)
            .positive {
                when {
                    // In EPG follow-up mode, skipping ends the screen whatever the title. For
                    // example, tapping positive on the TV guide dialog after a live-only refresh
                    // calls onFetchComplete(true), which leaves the series tick hidden.
                    fetchModel.isRefreshEpg -> onFetchComplete(true)
                    // In refresh-all mode, positive skips the current category without fetching it
                    // and moves on to the next category's dialog.
                    dialogTitle == getString(R.string.tv_guide) -> showFetchDialog(getString(R.string.movies))
                    dialogTitle == getString(R.string.movies) -> showFetchDialog(getString(R.string.series))
                    else -> onFetchComplete(true)
                }
            }.negative {
                // Negative fetches the category named by the title. The else branch covers series
                // as well as any title that matched neither earlier branch.
                when (dialogTitle) {
                    getString(R.string.tv_guide) -> {
                        startProgressAnimation(getString(R.string.tv_guide), binding.progressEpg, 7)
                        focusView(binding.layoutProgressEpg, 7)
                        // AppConstants.streamType is kept in step with the category now being
                        // fetched, as handleIntent does for the first one.
                        AppConstants.streamType = PSStreamType.EPG
                            DrakSDK.fetchEpg()
                            .onResponse {
                                // hasError here is showFetchDialog's parameter, which is false
                                // unless a caller passes true. When it is true, the tick is hidden
                                // and the error text is shown even though the request succeeded.
                                updateDoneState(
                                    binding.imgEpgDone,
                                    binding.imgEpg,
                                    binding.btnEpg,
                                    binding.txtEpgUpdate,
                                    hasError
                                )
                                // After the TV guide, refresh-all goes on to movies, while EPG
                                // follow-up mode ends the screen.
                                if (fetchModel.isRefreshAll) {
                                    showFetchDialog(getString(R.string.movies))
                                } else {
                                    onFetchComplete()
                                }
                            }
                            .onError {
                                Toast.makeText(activityContext, R.string.something_went_wrong_toast, Toast.LENGTH_SHORT).show()
                                if (fetchModel.isRefreshAll) {
                                    showFetchDialog(getString(R.string.movies))
                                } else {
                                    onFetchComplete()
                                }
                            }
                            .execute()
                    }
                    getString(R.string.movies) -> {
                        startProgressAnimation(getString(R.string.movies), binding.progressMovie, 5)
                        focusView(binding.layoutProgressMovie, 5)
                        // Movies are fetched as PSStreamType.VOD, matching the mapping in
                        // handleIntent.
                        AppConstants.streamType = PSStreamType.VOD
                            DrakSDK.fetchVod()
                            .onResponse {
                                updateDoneState(
                                    binding.imgMovieDone,
                                    binding.imgMovie,
                                    binding.btnMovie,
                                    binding.txtMovieUpdate,
                                    hasError
                                )
                                if (fetchModel.isRefreshAll) {
                                    showFetchDialog(getString(R.string.series))
                                } else {
                                    onFetchComplete()
                                }
                            }
                            .onError {
                                Toast.makeText(activityContext, R.string.something_went_wrong_toast, Toast.LENGTH_SHORT).show()
                                if (fetchModel.isRefreshAll) {
                                    showFetchDialog(getString(R.string.series))
                                } else {
                                    onFetchComplete()
                                }
                            }
                            .execute()
                    }
                    else -> {
                        startProgressAnimation(getString(R.string.series), binding.progressSeries, 6)
                        focusView(binding.layoutProgressSeries, 6)
                        AppConstants.streamType = PSStreamType.SERIES
                            DrakSDK.fetchSeries()
                            .onResponse {
                                updateDoneState(
                                    binding.imgSeriesDone,
                                    binding.imgSeries,
                                    binding.btnSeries,
                                    binding.txtSeriesUpdate,
                                    hasError
                                )
                                // Series closes the chain, so success and failure both end the
                                // screen.
                                onFetchComplete()
                            }
                            .onError {
                                NavHelper.showToast(this, R.string.something_went_wrong_toast)
                                onFetchComplete()
                            }
                            .execute()
                    }
                }
            }
            .show(this)
    }

    /**
     * There are two exits. With a dashboard jump, the method marks series done unless hasError is
     * set, navigates to the dashboard and returns, so refreshSubject is never notified on that
     * path. Otherwise, a dashboard caller gets the media type on session.refreshSubject (an empty
     * string if it is null), and then the screen finishes.
     */
    private fun onFetchComplete(hasError: Boolean = false) {
        if (fetchModel.isJumpToDashboard) {
            if (!hasError) {
                binding.imgSeriesDone.visibility = View.VISIBLE
                binding.layoutProgressSeries.isSelected = true
            }
            dismissLoading()
            NavHelper.goToDashboard(this, false)
            finish()
            return
        }

        if (fetchModel.isFromDashboard) {
            session.refreshSubject.onNext(fetchModel.mediaType ?: "")
        }
        if (!hasError) {
            binding.imgSeriesDone.visibility = View.VISIBLE
            binding.layoutProgressSeries.isSelected = true
        }
        dismissLoading()
        finish()
    }

    /**
     * The checks run in order and the first match wins. If the model is not from main or the
     * result failed, the live TV stream screen opens. If it came from settings, the screen
     * finishes, with a toast only for refresh-all. With a dashboard jump the method returns
     * without finishing. In every other case the screen finishes, again with a toast only for
     * refresh-all.
     */
    private fun handleRefreshResult(isSuccess: Boolean) {
        dismissLoading()
        if (!fetchModel.fromMain || !isSuccess) {
            NavHelper.openStreamType(this, PSStreamType.LIVE)
            finish()
            return
        }

        if (fetchModel.isFromSetting) {
            if (fetchModel.isRefreshAll) {
                Toast.makeText(this, getString(R.string.refresh_completed), Toast.LENGTH_SHORT).show()
            }
            finish()
            return
        }

        if (fetchModel.isJumpToDashboard) {
            return
        }

        if (fetchModel.isRefreshAll) {
            Toast.makeText(this, getString(R.string.refresh_completed), Toast.LENGTH_SHORT).show()
        }
        finish()
    }

    /**
     * The next step is chosen from the global AppConstants.streamType, and the next dialog is
     * opened with hasError = true, so the next category's tick stays hidden. LIVE and EPG both
     * continue to movies. SERIES stops its spinner, marks its row selected and completes.
     */
    private fun setupTabForType() {
        when (AppConstants.streamType) {
            PSStreamType.LIVE -> showFetchDialog(getString(R.string.movies), true)
            PSStreamType.EPG -> showFetchDialog(getString(R.string.movies), true)
            PSStreamType.VOD -> showFetchDialog(getString(R.string.series), true)
            PSStreamType.SERIES -> {
                dismissLoading()
                binding.progressSeries.visibility = View.GONE
                binding.progressSeries.clearAnimation()
                binding.layoutProgressSeries.isSelected = true
                onFetchComplete()
            }
            else -> Unit
        }
    }

    /**
     * Back always asks for confirmation. Yes closes every activity in the task and ends the
     * process with status 0. No only dismisses the dialog and leaves any running fetch as it is.
     */
    override fun onBackPressed() {
        ConfirmDialog.Builder()
            .title(getString(R.string.exit))
            .message(getString(R.string.exit_msg))
            .positive(getString(R.string.yes)) {
                finishAffinity()
                exitProcess(0)
            }
            .negative(getString(R.string.no)) {}
            .show(this)
    }
}
