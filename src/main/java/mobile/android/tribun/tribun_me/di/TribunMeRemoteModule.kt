/*
 * Binds each repository interface to its implementation class so Hilt can inject the interface
 * wherever it is requested. The abstract @Binds methods are never called: Dagger reads their
 * parameter and return types and generates the wiring. The implementation classes must therefore
 * be constructible by Dagger, for example through an injectable constructor. Adding a repository
 * means adding one more binding method of the same shape here.
 */
package mobile.android.tribun.tribun_me.di

import dagger.Binds
import dagger.Module
import mobile.android.tribun.tribun_me.data.repository.comment.CommentRepository
import mobile.android.tribun.tribun_me.data.repository.comment.CommentRepositoryImpl
import mobile.android.tribun.tribun_me.data.repository.feeds.FeedsRepository
import mobile.android.tribun.tribun_me.data.repository.feeds.FeedsRepositoryImpl
import mobile.android.tribun.tribun_me.data.repository.post.PostRepository
import mobile.android.tribun.tribun_me.data.repository.post.PostRepositoryImpl
import mobile.android.tribun.tribun_me.data.repository.profile.ProfileRepository
import mobile.android.tribun.tribun_me.data.repository.profile.ProfileRepositoryImpl
import mobile.android.tribun.tribun_me.data.repository.search.SearchTribunMeRepository
import mobile.android.tribun.tribun_me.data.repository.search.SearchTribunMeRepositoryImpl
import mobile.android.tribun.tribun_me.data.repository.share.SharePostRepository
import mobile.android.tribun.tribun_me.data.repository.share.SharePostRepositoryImpl
import mobile.android.tribun.tribun_me.data.repository.user.UserRepository
import mobile.android.tribun.tribun_me.data.repository.user.UserRepositoryImpl

@Module
abstract class TribunMeRemoteModule {

    @Binds
    abstract fun provideSharePost(
        impl: SharePostRepositoryImpl
    ): SharePostRepository

    @Binds
    abstract fun providePostRepository(
        impl: PostRepositoryImpl
    ): PostRepository

    @Binds
    abstract fun provideFeedsRepository(
        impl: FeedsRepositoryImpl
    ): FeedsRepository

    @Binds
    abstract fun provideCommentRepository(
        impl: CommentRepositoryImpl
    ): CommentRepository

    @Binds
    abstract fun provideSearchTribunMeRepository(
        impl: SearchTribunMeRepositoryImpl
    ): SearchTribunMeRepository

    @Binds
    abstract fun provideProfileRepository(
        impl: ProfileRepositoryImpl
    ): ProfileRepository

    /**
     * A second binding for UserRepository in the same component would fail graph validation as a
     * duplicate.
     */
    @Binds
    abstract fun provideUserRepository(
        impl: UserRepositoryImpl
    ): UserRepository
}
