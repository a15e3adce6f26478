/*
 * Declares an empty class with no properties, members or constructor parameters.
 */
package mobile.android.tribun.data.ovaltracker.model

class UserAgentCh
