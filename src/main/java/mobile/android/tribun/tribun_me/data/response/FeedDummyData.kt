/*
 * Empty singleton object that declares no members.
 */
package mobile.android.tribun.tribun_me.data.response

object FeedDummyData
