/*
 * Internal API failure signal, rethrown by SubscriptionSafeRequest wrapped in ApiException.
 */
package mobile.android.tribun.subscription.data

class DorvanoException(message:String) : Exception(message) {
}
