/*
 * Captures List<DynamicHomeItem> as a runtime type, letting Gson parse JSON into that list.
 */
package mobile.android.tribun.ui.screens.home

import com.google.gson.reflect.TypeToken
import mobile.android.tribun.model.DynamicHomeItem

private class HomeViewModelHandleDefaultValuesListType : TypeToken<List<DynamicHomeItem>>()
