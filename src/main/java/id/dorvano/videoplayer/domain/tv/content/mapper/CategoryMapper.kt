package id.dorvano.videoplayer.domain.tv.content.mapper

import id.dorvano.videoplayer.data.tribun_detail.response.Category
import id.dorvano.videoplayer.data.tribun_detail.response.CategoryListVod
import id.dorvano.videoplayer.data.tribun_detail.response.CategoryVodLive
import id.dorvano.videoplayer.data.tribun_detail.response.OthersCategory
import id.dorvano.videoplayer.domain.tv.content.response.CategoryModel
import id.dorvano.videoplayer.domain.tv.content.response.CategoryVodOthersModel
import id.dorvano.videoplayer.domain.tv.content.response.ModifiedByModel
import id.dorvano.videoplayer.domain.tv.content.response.RelatedVodLiveCategoryModel
import id.dorvano.videoplayer.domain.tv.content.response.StatusModel
import id.dorvano.videoplayer.domain.tv.content.response.VideoOrientationModel
import id.dorvano.videoplayer.utils.mapper.orZero

/**
 * relatedCount is kept as text here, so a null value becomes "". The CategoryVodLive mapper
 * instead runs relatedCount through orZero.
 */
fun Category.toDomain(): CategoryModel {
    return CategoryModel(
        xid = this.xid ?: "",
        name = this.name ?: "",
        status = this.status?.toDomain() ?: StatusModel(),
        videoOrientation = this.videoOrientation?.toDomain() ?: VideoOrientationModel(),
        videoCount = this.videoCount.orZero(),
        relatedCount = this.relatedCount ?: "",
        sortOrder = this.sortOrder.orZero(),
        createdAt = this.createdAt ?: "",
        updatedAt = this.updatedAt ?: "",
        modifiedBy = this.modifiedBy?.toDomain() ?: ModifiedByModel(),
        version = this.version ?: ""
    )
}

/**
 * This mapper sets the same fields as the Category mapper. The difference is that relatedCount is
 * numeric and goes through orZero, and the result is a RelatedVodLiveCategoryModel.
 */
fun CategoryVodLive.toDomain(): RelatedVodLiveCategoryModel {
    return RelatedVodLiveCategoryModel(
        xid = this.xid ?: "",
        name = this.name ?: "",
        status = this.status?.toDomain() ?: StatusModel(),
        videoOrientation = this.videoOrientation?.toDomain() ?: VideoOrientationModel(),
        videoCount = this.videoCount.orZero(),
        relatedCount = this.relatedCount.orZero(),
        sortOrder =        this.sortOrder.orZero(),
        createdAt = this.createdAt ?: "",
        updatedAt = this.updatedAt ?: "",
        modifiedBy = this.modifiedBy?.toDomain() ?: ModifiedByModel(),
        version = this.version ?: ""
    )
}

/**
 * The result has no relatedCount or sortOrder, so those response fields are dropped. This mapper
 * and the OthersCategory one both produce CategoryVodOthersModel.
 */
fun CategoryListVod.toDomain(): CategoryVodOthersModel {
    return CategoryVodOthersModel(
        xid = this.xid ?: "",
        name = this.name ?: "",
        status = this.status?.toDomain() ?: StatusModel(),
        videoOrientation = this.videoOrientation?.toDomain() ?: VideoOrientationModel(),
        videoCount = this.videoCount.orZero(),
        createdAt = this.createdAt ?: "",
        updatedAt = this.updatedAt ?: "",
        modifiedBy = this.modifiedBy?.toDomain() ?: ModifiedByModel(),
        version = this.version ?: ""
    )
}

/**
 * xid and name are passed through as they are, with no empty-string fallback. All other fields get
 * the same defaults as in the CategoryListVod mapper.
 */
fun OthersCategory.toDomain(): CategoryVodOthersModel {
    return CategoryVodOthersModel(
        xid = this.xid,
        name = this.name,
        status = this.status?.toDomain() ?: StatusModel(),
        videoOrientation = this.videoOrientation?.toDomain() ?: VideoOrientationModel(),
        videoCount = this.videoCount.orZero(),
        createdAt = this.createdAt ?: "",
        updatedAt = this.updatedAt ?: "",
        modifiedBy = this.modifiedBy?.toDomain() ?: ModifiedByModel(),
        version = this.version ?: ""
    )
}
