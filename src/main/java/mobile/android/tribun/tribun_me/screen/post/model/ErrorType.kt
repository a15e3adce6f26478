/*
 * Lists the two sources an error can be tagged with: the gallery or the camera.
 */
package mobile.android.tribun.tribun_me.screen.post.model

enum class ErrorType { GALLERY, CAMERA }
