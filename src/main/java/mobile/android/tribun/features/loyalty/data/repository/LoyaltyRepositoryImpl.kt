/*
 * Implements the loyalty repository by calling the remote loyalty API and turning its replies into
 * domain results wrapped in Resource. Each network call computes a SHA-256 signature inside the
 * block passed to NetworkUtils.safeApiCall, so signing and the request run together. A when over
 * the returned Resource then maps Success to domain objects, while Error and Loading pass through
 * unchanged. User lookup and registration share one signing helper and claims use a second one
 * with different fields. The external token is built locally, with no network call.
 */
package mobile.android.tribun.features.loyalty.data.repository

import javax.inject.Inject
import mobile.android.tribun.features.loyalty.data.mapper.toDomain
import mobile.android.tribun.features.loyalty.data.remote.LoyaltyApi
import mobile.android.tribun.features.loyalty.data.remote.model.ClaimRewardRequestDto
import mobile.android.tribun.features.loyalty.data.remote.model.RegisterUserRequestDto
import mobile.android.tribun.features.loyalty.domain.model.ClaimRewardResult
import mobile.android.tribun.features.loyalty.domain.model.LoyaltyUser
import mobile.android.tribun.features.loyalty.domain.repository.LoyaltyRepository
import mobile.android.tribun.shared.common.Resource
import mobile.android.tribun.shared.common.utils.CryptoUtils
import mobile.android.tribun.shared.common.utils.NetworkUtils

/**
 * Holds no state besides the injected API, so its methods need no particular call order.
 */
class LoyaltyRepositoryImpl @Inject constructor(
    private val api: LoyaltyApi
) : LoyaltyRepository {

    override suspend fun getLoyaltyUser(partnerUserId: String): Resource<LoyaltyUser> {
        val apiResource = NetworkUtils.safeApiCall {
            val sign = generateUserSign(partnerUserId = partnerUserId)
            api.getLoyaltyUser(sign = sign, partnerUserId = partnerUserId)
        }

        // A successful reply whose mapping yields null becomes an Error, so this method never
        // returns a Success without a user.
        return when (apiResource) {
            is Resource.Success -> apiResource.data.toDomain()?.let { Resource.Success(it) }
                ?: Resource.Error("loyalty_id is null")
            is Resource.Error -> apiResource
            Resource.Loading -> Resource.Loading
        }
    }

    override suspend fun registerLoyaltyUser(
        partnerUserId: String,
        name: String,
        email: String,
        phoneNumber: String
    ): Resource<LoyaltyUser> {
        val apiResource = NetworkUtils.safeApiCall {
            // Lookup signs only the user id, but registration also signs name, email and phone, in
            // the order the helper appends them.
            val sign = generateUserSign(
                partnerUserId = partnerUserId, name = name, email = email, phoneNumber = phoneNumber
            )
            api.registerLoyaltyUser(
                sign = sign,
                body = RegisterUserRequestDto(
                    partnerUserId = partnerUserId,
                    name = name,
                    email = email,
                    phoneNumber = phoneNumber
                )
            )
        }

        return when (apiResource) {
            is Resource.Success -> {
                val dto = apiResource.data
                // A missing loyaltyId makes the whole function return an Error through the elvis
                // return, while a missing isActive defaults to true.
                Resource.Success(
                    LoyaltyUser(loyaltyId = dto.loyaltyId ?: return Resource.Error("loyalty_id is null"), isActive = dto.isActive ?: true)
                )
            }

            is Resource.Error -> apiResource
            Resource.Loading -> Resource.Loading
        }
    }

    override suspend fun claimReward(
        partnerUserId: String,
        referenceNo: String,
        activityKey: String,
        transactionDateIsoUtc: String?
    ): Resource<ClaimRewardResult> {
        val apiResource = NetworkUtils.safeApiCall {
            val sign = generateClaimSign(
                partnerUserId = partnerUserId, referenceNo = referenceNo, activityKey = activityKey
            )
            // The transactionDate may be null and is sent in the body but not signed. The
            // signature depends only on the partner values, user id, reference number and activity
            // key.
            api.claimReward(
                sign = sign,
                body = ClaimRewardRequestDto(
                    partnerUserId = partnerUserId,
                    referenceNo = referenceNo,
                    activityKey = activityKey,
                    transactionDate = transactionDateIsoUtc
                )
            )
        }

        // Claim replies are mapped directly, with no null check like the one in the user calls.
        return when (apiResource) {
            is Resource.Success -> Resource.Success(apiResource.data.toDomain())
            is Resource.Error -> apiResource
            Resource.Loading -> Resource.Loading
        }
    }

    override suspend fun getJwtExternalToken(partnerUserId: String): Resource<String> {
        // Any exception from CryptoUtils.generateJwt becomes an Error carrying its message, or a
        // fixed message when that is null, and keeps the exception as the cause.
        return try {
            val jwtSecret = "YOUR_JWT_SECRET"
            val token = CryptoUtils.generateJwt("YOUR_PARTNER_ID", partnerUserId, jwtSecret)
            Resource.Success(token)
        } catch (e: Exception) {
            Resource.Error(e.message ?: "Failed to generate loyalty token", cause = e)
        }
    }

    // SHA-256 signature over partner credentials and the user's fields; missing fields count as empty.
    private fun generateUserSign(
        partnerId: String = "YOUR_PARTNER_ID",
        partnerSecret: String = "YOUR_PARTNER_SECRET",
        partnerUserId: String,
        name: String? = null,
        email: String? = null,
        phoneNumber: String? = null
    ): String {
        // Fields are joined with no separator, and a null field adds nothing. A lookup, which
        // passes only the user id, therefore hashes partnerId, partnerSecret and partnerUserId
        // alone.
        val base = StringBuilder().apply {
            append(partnerId)
            append(partnerSecret)
            append(partnerUserId)
            append(name ?: "")
            append(email ?: "")
            append(phoneNumber ?: "")
        }.toString()

        return CryptoUtils.toSHA256(base)
    }

    private fun generateClaimSign(
        partnerId: String = "YOUR_PARTNER_ID",
        partnerSecret: String = "YOUR_PARTNER_SECRET",
        partnerUserId: String,
        referenceNo: String,
        activityKey: String
    ): String {
        // Uses the same concatenation scheme as the user signature, but with reference number and
        // activity key instead of profile fields, and none of them can be null.
        val base = partnerId + partnerSecret + partnerUserId + referenceNo + activityKey
        return CryptoUtils.toSHA256(base)
    }
}
