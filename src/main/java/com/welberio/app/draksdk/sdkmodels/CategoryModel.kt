package com.welberio.app.draksdk.sdkmodels

/**
 * One provider category, as the category actions list it.
 */
data class CategoryModel(
    var category_id: String? = null,
    var category_name: String? = null
)
