/*
 * Holds the refresh-data list read from the SDK database and replaces it whenever the
 * loadRefreshList callback delivers a list.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welberio.app.draksdk.sdkcore.DrakSDK
import com.welberio.app.draksdk.sdkmodels.entity_models.RefreshDataModel
import base.BaseViewModel

class RefreshDataViewModel : BaseViewModel(){

    private val refreshListMutable: MutableLiveData<List<RefreshDataModel>> =
        MutableLiveData()
    val refreshList : LiveData<List<RefreshDataModel>> = refreshListMutable

    fun loadRefreshList() {
        // The list is assigned as received, without filtering or merging.
        DrakSDK.db.refreshData().getRefreshModelList { list ->
            refreshListMutable.value = list
        }
    }
}
