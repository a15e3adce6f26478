/*
 * Declares the single hook through which a CommentVideoActivity receives its injected
 * dependencies.
 */
package nbs.nucleo.android_tribun_player.presentation.comment;

public interface CommentVideoActivity_GeneratedInjector {
  void injectCommentVideoActivity(CommentVideoActivity commentVideoActivity);
}
