/*
 * Adds map, which transforms only Success data. Error and Loading pass through unchanged.
 */
@file:JvmName("ResourceKt")

package mobile.android.tribun.shared.common

inline fun <I, O> Resource<I>.map(transform: (I) -> O): Resource<O> = when (this) {
    is Resource.Success -> Resource.Success(transform(data))
    is Resource.Error -> this
    Resource.Loading -> Resource.Loading
}
