/*
 * Small extension helpers for null checks, null defaults, applying a function to a receiver, and
 * swapping a Flow for a one-value flow.
 */
package id.dorvano.videoplayer.utils.mapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

// Null checking
fun Any?.isNull() = this == null

fun Any?.isNotNull() = !this.isNull()

infix fun <T> T?.orDefault(default: T): T = this ?: default

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

/**
 * The receiver flow is ignored; only data is emitted.
 */
fun <T> Flow<*>.butReturn(data: T) = flowOf(data)

fun <T, R> T.parse(function: (T) -> R): R = function(this)

infix fun <T> T.fallback(anotherValue: T) = this ?: anotherValue
