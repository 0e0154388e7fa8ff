package navigation

import android.app.Activity
import android.content.Intent
import com.welberio.app.activities.DashboardActivity
import com.welberio.app.activities.FetchDataActivity
import com.welberio.app.models.FetchDataModel

/** Opens the dashboard, unless this screen was opened from it (finishing returns there). */
fun Activity.navigateToDashboard(clearTask: Boolean, fromDashboard: Boolean) {
    if (!fromDashboard) startActivity(clearTask(Intent(this, DashboardActivity::class.java), clearTask))
}

/** Opens the refresh screen with what to refresh. */
fun Activity.navigateWithModel(model: FetchDataModel, clearTask: Boolean) {
    startActivity(clearTask(Intent(this, FetchDataActivity::class.java).putExtra("FETCH_DATA_MODEL", model), clearTask))
}

private fun clearTask(intent: Intent, clearTask: Boolean): Intent =
    if (clearTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) else intent
