package mobile.android.tribun.ui.screens.news

// Lambda returning the same value for every shimmer item.
internal object SkeletonKeyConstant : kotlin.jvm.functions.Function1<Int, String> {
    /**
     * Ignores the index; every shimmer item receives the same "skeleton".
     */
    override fun invoke(index: Int): String = "skeleton"
}
