/*
 * Gson maps the JSON listlogo array onto sites, a list of SitesItem.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class Sites(
    @SerializedName("listlogo") val sites: List<SitesItem>
    )
