/*
 * IOException subtype whose only input is the message text.
 */
package mobile.android.tribun.services

import java.io.IOException

class NoInternetExceptions (msg:String):IOException(msg)
