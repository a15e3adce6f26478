/*
 * Exception whose fixed message reports that the connection is offline.
 */
package id.dorvano.videoplayer.utils.exception

class SocketOfflineConnectionException : Exception("The Internet connection appears to be offline.")
