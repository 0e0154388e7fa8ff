/*
 * Collects a title, a message, two button labels and their actions in a Builder, then show builds
 * and displays a platform AlertDialog from them in one step; choosing either button runs its
 * action, after which the dialog dismisses itself.
 */
package dialogs

import android.app.Activity
import android.app.AlertDialog

/** A yes/no question; each button runs its action and closes the dialog. */
class ConfirmDialog private constructor() {
    class Builder {
        private var title = ""
        private var message = ""
        private var positiveText = ""
        private var negativeText = ""
        /**
         * Both actions default to doing nothing, so a button given no action only closes the
         * dialog, and unset texts stay empty.
         */
        private var onPositive: () -> Unit = {}
        private var onNegative: () -> Unit = {}

        fun title(title: String) = apply { this.title = title }
        fun message(message: String) = apply { this.message = message }
        fun positive(text: String, action: () -> Unit) = apply { positiveText = text; onPositive = action }
        fun negative(text: String, action: () -> Unit) = apply { negativeText = text; onNegative = action }

        fun show(activity: Activity): AlertDialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> onPositive() }
            .setNegativeButton(negativeText) { _, _ -> onNegative() }
            .show()
    }
}
