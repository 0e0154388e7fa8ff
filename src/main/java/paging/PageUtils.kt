package paging

/** The paging rule of the paged lists. */
object PageUtils {
    /** Rows per page, as the view models ask for. */
    const val PAGE_SIZE = 50

    /** Row offset of a page counted from 1. */
    fun convertPage(page: Int): Int = (page - 1).coerceAtLeast(0) * PAGE_SIZE
}
