/*
 * Models a nearby-place search response as nested immutable data classes whose snake_case property
 * names match the JSON keys they are read from. A response holds a status, a page token and a list
 * of results, and each result nests geometry, photos and a plus code. Every property is nullable
 * and has a default, so each class can be built with no arguments, but callers must still handle
 * null.
 */
package com.zalsaro.network.googleMap.bean

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from renaming or removing these classes and fields, which mapping JSON
 * by field name relies on.
 */
@Keep
data class NearBySearchData(
    val html_attributions: List<Any>? = emptyList(),
    val next_page_token: String? = "",
    val results: List<Result>? = emptyList(),
    val status: String? = ""
) {
    @Keep
    data class Result(
        val business_status: String? = "",
        val geometry: Geometry? = Geometry(),
        val icon: String? = "",
        val icon_background_color: String? = "",
        val icon_mask_base_uri: String? = "",
        val name: String? = "",
        val photos: List<Photo>? = emptyList(),
        val place_id: String? = "",
        val plus_code: PlusCode? = PlusCode(),
        val rating: Double? = .0,
        val reference: String? = "",
        val scope: String? = "",
        val types: List<String>? = emptyList(),
        val user_ratings_total: Int? = 0,
        val vicinity: String? = ""
    ) {
        @Keep
        data class Geometry(
            val location: Location? = Location(),
            val viewport: Viewport? = Viewport()
        ) {
            @Keep
            data class Location(
                val lat: Double? = .0,
                val lng: Double? = .0
            )

            /**
             * Northeast and Southwest are separate classes with the same lat and lng shape as
             * Location.
             */
            @Keep
            data class Viewport(
                val northeast: Northeast? = Northeast(),
                val southwest: Southwest? = Southwest()
            ) {
                @Keep
                data class Northeast(
                    val lat: Double? = .0,
                    val lng: Double? = .0
                )

                @Keep
                data class Southwest(
                    val lat: Double? = .0,
                    val lng: Double? = .0
                )
            }
        }

        @Keep
        data class Photo(
            val height: Int? = 0,
            val html_attributions: List<String>? = emptyList(),
            val photo_reference: String? = "",
            val width: Int? = 0
        )

        @Keep
        data class PlusCode(
            val compound_code: String? = "",
            val global_code: String? = ""
        )
    }
}
