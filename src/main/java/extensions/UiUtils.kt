package extensions

import android.util.TypedValue
import android.widget.TextView

object UiUtils {
    /** Sets the text size in sp. */
    fun setTextSize(textView: TextView, sizeSp: Int) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat())
    }
}
