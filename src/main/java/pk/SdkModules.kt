/*
 * Supplies a Koin module that declares the app's view models; each is made with its no-argument
 * constructor and, through the viewModel DSL, kept for the lifetime of the screen that asks for
 * it.
 */
package pk

import app.viewmodel.ContentViewModel
import app.viewmodel.DashboardViewModel
import app.viewmodel.LiveTvSearchViewModel
import app.viewmodel.RefreshDataViewModel
import app.viewmodel.SessionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import viewmodel.LoginViewModel

/** Koin definitions of the app's view models. */
object SdkModules {
    fun module(): Module = module {
        viewModel { LoginViewModel() }
        viewModel { RefreshDataViewModel() }
        viewModel { DashboardViewModel() }
        viewModel { ContentViewModel() }
        viewModel { LiveTvSearchViewModel() }
        viewModel { SessionViewModel() }
    }
}
