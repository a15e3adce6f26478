/*
 * Captures the generic type List<DynamicHomeItem> so Gson can deserialize JSON into it.
 */
package mobile.android.tribun.ui.screens.home

import com.google.gson.reflect.TypeToken
import mobile.android.tribun.model.DynamicHomeItem

private class HomeViewModelFetchRemoteConfigListType : TypeToken<List<DynamicHomeItem>>()
