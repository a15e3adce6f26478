/*
 * Names the three steps of an interest flow, each with its own event.
 */
package mobile.android.tribun.shared.analytics

enum class InterestStage { ACTION, SELECTION, FINALIZATION }
