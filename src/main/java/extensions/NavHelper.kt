/*
 * Gathers helpers that move an Activity to the dashboard and show short toasts.
 */
package extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.annotation.StringRes
import com.welberio.app.activities.DashboardActivity
import com.welberio.app.draksdk.sdknums.PSStreamType
import navigation.navigateToDashboard

object NavHelper {
    /**
     * fromDashboard is passed as false, so this always starts the dashboard, clearing the task
     * first when clearTask is set.
     */
    fun goToDashboard(activity: Activity, clearTask: Boolean) = activity.navigateToDashboard(clearTask, false)

    /** The dashboard opened on one stream type. */
    fun openStreamType(activity: Activity, streamType: PSStreamType) {
        // The type travels as its enum name under EXTRA_STREAM_TYPE, and no task flags are added,
        // so the new dashboard stacks on top of the current screen.
        activity.startActivity(
            Intent(activity, DashboardActivity::class.java).putExtra(DashboardActivity.EXTRA_STREAM_TYPE, streamType.name)
        )
    }

    fun showToast(context: Context, @StringRes message: Int) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
