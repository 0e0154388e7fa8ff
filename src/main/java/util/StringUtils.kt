package util

object StringUtils {
    /** True for null and "". */
    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()
}

/** The same check under the name the parse code uses. */
typealias StringChecks = StringUtils
