/*
 * Chooses between the new_interest and update_interest event names and segment labels.
 */
package mobile.android.tribun.shared.analytics

enum class InterestMode { CREATE, UPDATE }
