package mobile.android.tribun.ui.screens.news

// Lambda key formatter for shimmer items.
internal object SkeletonKeyFormatter : kotlin.jvm.functions.Function1<Int, String> {
    /**
     * Index 3 gives "skeleton-3", so each shimmer slot gets its own key.
     */
    override fun invoke(index: Int): String = "skeleton-$index"
}
