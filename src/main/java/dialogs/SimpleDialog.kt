/*
 * Builds a skip-or-fetch question: the Builder keeps the section title and two actions, and show
 * formats the title into the fetch_section_msg string and shows an AlertDialog whose skip button
 * runs the positive action and whose fetch button runs the negative one.
 */
package dialogs

import android.app.Activity
import android.app.AlertDialog
import com.drak8kpro.R

/** Asks whether to skip (positive) or fetch (negative) the titled section. */
class SimpleDialog private constructor() {
    class Builder {
        private var title = ""
        private var onPositive: () -> Unit = {}
        private var onNegative: () -> Unit = {}

        fun title(title: String) = apply { this.title = title }
        fun positive(action: () -> Unit) = apply { onPositive = action }
        fun negative(action: () -> Unit) = apply { onNegative = action }

        /**
         * setCancelable(false) stops back presses and outside taps from closing it, so the user
         * has to pick one of the two buttons.
         */
        fun show(activity: Activity): AlertDialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(activity.getString(R.string.fetch_section_msg, title))
            .setCancelable(false)
            .setPositiveButton(R.string.skip) { _, _ -> onPositive() }
            .setNegativeButton(R.string.fetch) { _, _ -> onNegative() }
            .show()
    }
}
