/*
 * Subclassing TypeToken lets Gson see the full List<String> type during deserialization.
 */
package mobile.android.tribun.data

import com.google.gson.reflect.TypeToken

class SessionTjbType : TypeToken<List<String>>()
