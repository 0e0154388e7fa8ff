package viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import base.BaseActivity

/** State of the login screen, shared with its login forms. */
class LoginViewModel : ViewModel() {
    private val exitCountdown = MutableLiveData<Int>()
    private val finishRequested = MutableLiveData<Boolean?>()
    private val finishOnSuccess = MutableLiveData<Boolean?>()
    private val fragmentType = MutableLiveData<Int?>()

    fun exitCountdown(): LiveData<Int> = exitCountdown
    fun finishRequested(): LiveData<Boolean?> = finishRequested
    fun finishOnSuccess(): LiveData<Boolean?> = finishOnSuccess

    /** 0 shows the Xtream login form, any other value the OneStream form. */
    fun fragmentType(): LiveData<Int?> = fragmentType

    fun showLoginForm(type: Int) {
        fragmentType.value = type
    }

    /** A login form logged in and opened the next screen: the login screen closes. */
    fun loginSucceeded() {
        finishOnSuccess.value = true
    }

    /**
     * Back closes an open login form and returns to the dashboard. Otherwise the count is the
     * screens left to go back to: 1 with a saved connection (the dashboard), 0 without (the exit
     * prompt).
     */
    fun handleBack(activity: Activity) {
        if (fragmentType.value != null) {
            finishRequested.value = true
        } else {
            exitCountdown.value = if ((activity as BaseActivity).session.isLoggedIn) 1 else 0
        }
    }
}
