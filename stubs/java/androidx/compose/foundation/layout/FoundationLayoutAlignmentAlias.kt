// Bridge for a call form that the served Compose foundation-layout 1.7.6 lacks: the app imports
// androidx.compose.foundation.layout.Alignment (tribunkit/components/comment/CommentItem.kt), a
// name no foundation version declares. It is the ui Alignment under that name.
@file:JvmName("FoundationLayoutAlignmentAliasKt")

package androidx.compose.foundation.layout

public typealias Alignment = androidx.compose.ui.Alignment
