/*
 * Payload type for envelopes without data, used by apiRequestNoData.
 */
package mobile.android.tribun.subscription.data

class EmptyResponse
