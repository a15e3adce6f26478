/*
 * Returns only those permissions from a fixed set that the app does not yet hold; an empty list
 * means all of them are granted.
 */
package mobile.android.tribun.shared.common.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

fun permissionsGranted(context: Context): List<String> {
    val listPermission = mutableListOf<String>()
    // POST_NOTIFICATIONS exists only from API 33, so older devices never list it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (ContextCompat.checkSelfPermission(
                context, android.Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            listPermission.add(android.Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    if (ContextCompat.checkSelfPermission(
            context, android.Manifest.permission.ACCESS_NOTIFICATION_POLICY
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        listPermission.add(android.Manifest.permission.ACCESS_NOTIFICATION_POLICY)
    }

    // Output order is notifications, then notification policy, then external storage.
    listPermission.addAll(
        arrayOf(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).filter {
            ContextCompat.checkSelfPermission(
                context,
                it,
            ) != PackageManager.PERMISSION_GRANTED
        }
    )

    return listPermission
}
