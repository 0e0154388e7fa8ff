package base

import androidx.lifecycle.ViewModel
import com.welberio.app.utils.AppConstants

/** View model of the app's screens, with the list settings they share. */
open class BaseViewModel : ViewModel() {
    fun settings(): ListSettings = ListSettings

    fun getProperties(): ListSettings = ListSettings

    /** One setting: AppConstants.enabled loads whole lists, so paging is off. */
    object ListSettings {
        val isEnabled: Boolean
            get() = AppConstants.enabled

        fun isPagingDisabled(): Boolean = isEnabled
    }
}
