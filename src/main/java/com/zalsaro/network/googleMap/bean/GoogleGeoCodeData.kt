/*
 * Holds a geocoding reply as nested immutable data classes: a status, a top-level plus code and a
 * list of results. Each result carries address parts, a formatted address, geometry and its own
 * plus code. Property names stay snake_case to match the reply's keys by name. Every property is
 * nullable but defaults to an empty string, an empty list, 0.0 or a new nested object, so readers
 * must handle both null and these defaults.
 */
package com.zalsaro.network.googleMap.bean

import androidx.annotation.Keep

/**
 * Keep stops minification from removing these classes and their members.
 */
@Keep
data class GoogleGeoCodeData(
    val plus_code: PlusCode? = PlusCode(),
    val results: List<Result>? = emptyList(),
    val status: String? = ""
) {
    @Keep
    data class PlusCode(
        val compound_code: String? = "",
        val global_code: String? = ""
    )

    @Keep
    data class Result(
        val address_components: List<AddressComponent?>? = emptyList(),
        val formatted_address: String? = "",
        val geometry: Geometry? = Geometry(),
        val place_id: String? = "",
        val plus_code: PlusCode? = PlusCode(),
        val types: List<String?>? = emptyList()
    ) {
        @Keep
        data class AddressComponent(
            val long_name: String? = "",
            val short_name: String? = "",
            val types: List<String?>? = emptyList()
        )

        @Keep
        data class Geometry(
            val bounds: Bounds? = Bounds(),
            val location: Location? = Location(),
            val location_type: String? = "",
            val viewport: Viewport? = Viewport()
        ) {
            /**
             * These Northeast and Southwest types are distinct from the Viewport ones despite
             * identical fields, so values must be copied field by field between them.
             */
            @Keep
            data class Bounds(
                val northeast: Northeast? = Northeast(),
                val southwest: Southwest? = Southwest()
            ) {
                @Keep
                data class Northeast(
                    val lat: Double? = 0.0,
                    val lng: Double? = 0.0
                )

                @Keep
                data class Southwest(
                    val lat: Double? = 0.0,
                    val lng: Double? = 0.0
                )
            }

            /**
             * A default Location reads lat 0.0, lng 0.0, which looks the same as a real point at
             * those coordinates.
             */
            @Keep
            data class Location(
                val lat: Double? = 0.0,
                val lng: Double? = 0.0
            )

            @Keep
            data class Viewport(
                val northeast: Northeast? = Northeast(),
                val southwest: Southwest? = Southwest()
            ) {
                @Keep
                data class Northeast(
                    val lat: Double? = 0.0,
                    val lng: Double? = 0.0
                )

                @Keep
                data class Southwest(
                    val lat: Double? = 0.0,
                    val lng: Double? = 0.0
                )
            }
        }

        /**
         * A separate type from the top-level PlusCode, though it has the same two fields.
         */
        @Keep
        data class PlusCode(
            val compound_code: String? = "",
            val global_code: String? = ""
        )
    }
}
