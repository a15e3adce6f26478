/*
 * Abstracts creating the SQLDelight SqlDriver, so each platform supplies its own database driver.
 */
package id.dorvano.videoplayer.cache

import app.cash.sqldelight.db.SqlDriver

interface DatabaseDriverFactory {
    fun createDriver(): SqlDriver
}
