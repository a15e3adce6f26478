/*
 * Lists the three actions a settings entry can request: edit, password, delete.
 */
package mobile.android.tribun.ui

enum class SettingAction {
    EDIT,
    PASSWORD,
    DELETE
}
