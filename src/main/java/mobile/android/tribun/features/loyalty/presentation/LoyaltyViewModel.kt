/*
 * Connects the app to a loyalty rewards service. It registers the signed-in user once, claims
 * points for article and booking actions, and builds the address of the rewards web page. Each
 * public entry point launches a coroutine in viewModelScope, and the activity handlers all funnel
 * into claimLoyalty. claimLoyalty resets stored claim keys when the day changes, skips users
 * without an id, de-duplicates by activity, reference and day, then calls the claim use case.
 * Results reach the UI through rewardEvent for one-shot point notices and loyaltyState for the
 * page load.
 */
package mobile.android.tribun.features.loyalty.presentation

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import mobile.android.tribun.data.DataPreference
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.domain.auth.repository.UserRepository
import mobile.android.tribun.features.auth.domain.repository.AuthRepository
import mobile.android.tribun.features.loyalty.domain.model.LoyaltyActivityKey
import mobile.android.tribun.features.loyalty.domain.usecase.ClaimRewardUseCase
import mobile.android.tribun.features.loyalty.domain.usecase.GetJwtExternalTokenUseCase
import mobile.android.tribun.features.loyalty.domain.usecase.GetOrCreateLoyaltyUseCase
import mobile.android.tribun.features.loyalty.presentation.event.LoyaltyRewardEvent
import mobile.android.tribun.features.loyalty.presentation.state.LoyaltyWebViewState
import mobile.android.tribun.shared.common.Resource
import mobile.android.tribun.shared.common.utils.nowIsoUtc
import mobile.android.tribun.shared.common.utils.todayDateKey

class LoyaltyViewModel @Inject constructor(
    private val getOrCreateLoyaltyUseCase: GetOrCreateLoyaltyUseCase,
    private val claimRewardUseCase: ClaimRewardUseCase,
    private val getJwtExternalTokenUseCase: GetJwtExternalTokenUseCase,
    private val dataPreference: DataPreference,
    private val userPreference: UserPreference,
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    // Event reward satu kali untuk UI
    private val _rewardEvent =
        MutableSharedFlow<LoyaltyRewardEvent>(
            extraBufferCapacity = 1
        )

    /**
     * Events are sent with tryEmit, which never suspends. With no replay, an event sent while
     * nobody collects is lost, and one sent while the single buffer slot is still full is dropped.
     */
    val rewardEvent: SharedFlow<LoyaltyRewardEvent> =
        _rewardEvent.asSharedFlow()

    /**
     * Starts Idle. loadLoyaltyPage moves it to Loading, then to Success with the page address, to
     * Error with a message, or back to Idle when the user is not logged in.
     */
    private val _loyaltyState =
        MutableStateFlow<LoyaltyWebViewState>(
            LoyaltyWebViewState.Idle
        )

    val loyaltyState: StateFlow<LoyaltyWebViewState> = _loyaltyState

    /**
     * Registration is skipped silently when logged out, when there is no current user or
     * mykompasId, or when the stored flag says it already ran.
     */
    fun initLoyaltyUser() {
        viewModelScope.launch {

            // Lakukan pengecekan dan sisipkan getOrCreateLoyaltyUseCase HANYA jika belum di-init
            if (authRepository.isLoggedIn()) {

                val currentUser = userRepository.getCurrentUser() ?: return@launch
                val mykompasId = currentUser.mykompasId
                if (mykompasId.isNullOrEmpty()) return@launch
                if (userPreference.isLoyaltyInit()) return@launch

                // The display name falls back from fullName to name to username, and to an empty
                // string if all three are null; email and phone likewise become empty strings.
                val result = getOrCreateLoyaltyUseCase(
                    mykompasId,
                    (currentUser.fullName ?: currentUser.name ?: currentUser.username).orEmpty(),
                    currentUser.email.orEmpty(),
                    currentUser.phone.orEmpty()
                )

                // The flag is set only on success, so an error leaves it false and the next call
                // tries again.
                if (result is Resource.Success) {
                    userPreference.setLoyaltyInit(true)
                }

            }

        }
    }

    /**
     * As in the other article handlers, the article id becomes the reference part of the claim
     * key, so each article earns this activity once per day.
     */
    fun onArticleRead(articleId: Int) {

        viewModelScope.launch {

            claimLoyalty(
                LoyaltyActivityKey.READ_ARTICLE,
                articleId.toString()
            )

        }

    }

    fun onArticleSaved(articleId: Int) {

        viewModelScope.launch {

            claimLoyalty(
                LoyaltyActivityKey.SAVE_ARTICLE,
                articleId.toString()
            )

        }

    }

    fun onArticleCommented(articleId: Int) {

        viewModelScope.launch {

            claimLoyalty(
                LoyaltyActivityKey.COMMENT_ARTICLE,
                articleId.toString()
            )

        }

    }

    fun onArticleShared(articleId: Int) {

        viewModelScope.launch {

            claimLoyalty(
                LoyaltyActivityKey.SHARE_ARTICLE,
                articleId.toString()
            )

        }

    }

    fun onBookingUrlVisited(url: String) {

        viewModelScope.launch {

            // Only booking-site summary pages yield a claim; any other address ends the coroutine
            // without doing anything.
            val result =
                parseBookingUrl(url) ?: return@launch

            claimLoyalty(
                result.first,
                result.second
            )

        }

    }

    /**
     * Runs on the caller's coroutine. The key is stored only after the service accepts the claim,
     * so a failed claim can be retried the same day.
     */
    private suspend fun claimLoyalty(activity: LoyaltyActivityKey, referenceId: String?) {

        // 1. Reset state jika sudah ganti hari
        dailyLoyaltyState()

        // 2. Dapatkan data user
        val userId = getPartnerUserId()
        // getPartnerUserId returns "guest" when there is no usable id, so no claim is made for
        // such users.
        if (userId == "guest") return

        // 3. Buat kunci unik agar klaim di-deduplikasi
        val todayDate = todayDateKey()
        // For example, SAVE_ARTICLE on article 42 gives its key, then "_42_", then today's date
        // key; a null referenceId would be written as "null".
        val claimKey = "${activity.key}_${referenceId}_$todayDate"

        // 4. Cek apakah sudah di-claim sebelumnya
        if (dataPreference.isLoyaltyClaimed(claimKey)) {
            // Untuk SAVE_ARTICLE tetap kirim event dengan poin 0
            if (activity == LoyaltyActivityKey.SAVE_ARTICLE) {
                // A repeated save still produces an event, with 0 points, so the UI can react to
                // every save; repeats of other activities emit nothing.
                _rewardEvent.tryEmit(
                    LoyaltyRewardEvent(activity, 0)
                )
            }
            return
        }

        // 5. Lakukan klaim reward
        val referenceNo = generateReferenceNo(activity.key)
        val claimDate = nowIsoUtc()

        // Each attempt sends a fresh referenceNo, so de-duplication rests on the local claimKey,
        // not on this number.
        val resource = claimRewardUseCase(userId, activity, referenceNo, claimDate)

        if (resource is Resource.Success) {

            // 6. Simpan kunci klaim setelah berhasil
            dataPreference.setLoyaltyClaimed(claimKey)

            // 7. Kirim event reward jika ada poin yang di-klaim
            val claimedPoint = resource.data.claimedPoint
            // A successful claim worth zero points is still recorded as claimed but shows nothing
            // to the user.
            if (claimedPoint > 0) {
                _rewardEvent.tryEmit(
                    LoyaltyRewardEvent(
                        activity,
                        claimedPoint
                    )
                )
            }
        }
    }

    /**
     * Sets Loading first so the UI can show progress while the login, user and token lookups run.
     */
    fun loadLoyaltyPage() {

        viewModelScope.launch {

            _loyaltyState.value =
                LoyaltyWebViewState.Loading

            if (!authRepository.isLoggedIn()) {
                _loyaltyState.value = LoyaltyWebViewState.Idle
                // LOGIN_REQUIRED travels on the reward event channel to ask the UI for a login,
                // while the page state returns to Idle.
                _rewardEvent.tryEmit(LoyaltyRewardEvent(LoyaltyActivityKey.LOGIN_REQUIRED))
                return@launch
            }

            val currentUser =
                userRepository.getCurrentUser()

            // 2. Ambil userId dari data yang sudah di-load
            val userId = currentUser?.mykompasId

            if (userId.isNullOrEmpty()) {
                _loyaltyState.value = LoyaltyWebViewState.Error("ID pengguna tidak valid untuk loyalty.")
                return@launch
            }

            val resource = getJwtExternalTokenUseCase(userId)

            if (resource is Resource.Success) {
                // The token from the use case is appended as is, without encoding, as the tlat
                // query parameter.
                val url = "https://rewards.example/?tlat=" + resource.data

                _loyaltyState.value = LoyaltyWebViewState.Success(url)
            } else if (resource is Resource.Error) {
                _loyaltyState.value = LoyaltyWebViewState.Error(resource.message)
            } else if (resource == Resource.Loading) {
                // A Loading resource keeps the state at Loading; any other resource type leaves
                // the Loading set above in place.
                _loyaltyState.value = LoyaltyWebViewState.Loading
            }

        }

    }

    /**
     * Compares the stored day key with today's. On any difference it clears every stored claim key
     * and then records today, so keys from earlier days never block new claims.
     */
    private fun dailyLoyaltyState() {

        val currentDate =
            todayDateKey()

        // HANYA cek tanggal
        if (dataPreference.lastLoyaltyDay != currentDate) {

            // Bersihkan klaim lama dan simpan kunci tanggal baru
            dataPreference.clearLoyaltyClaims()
            dataPreference.lastLoyaltyDay = currentDate

        }

    }
    /**
     * Returns the activity and booking id for a booking-site address whose path starts with
     * "summary", or null for anything else or on any exception. A path /summary/AB12 gives
     * (BOOKING_PAYMENT_SUCCESS, "AB12"), while /summary alone or /cart/AB12 gives null.
     */
    private fun parseBookingUrl(
        url: String
    ): Pair<LoyaltyActivityKey, String>? {

        return try {

            val uri =
                Uri.parse(url)

            val host =
                uri.host ?: return null

            if (!isBookingHost(host))
                return null

            val segments =
                uri.pathSegments

            if (segments.isEmpty()) return null

            when (segments[0]) {

                "summary" -> {

                    val bookingId =
                        segments.getOrNull(1)
                            ?: return null

                    Pair(
                        LoyaltyActivityKey.BOOKING_PAYMENT_SUCCESS,
                        bookingId
                    )

                }

                else -> null

            }

        } catch (e: Exception) {

            null

        }

    }

    private fun isBookingHost(host: String): Boolean {

        val bookingHost = "booking.portal.example"
        val normalized = host.lowercase()

        // Matches the host exactly or as a subdomain, ignoring case. The leading dot rejects a
        // name that merely ends with the same letters without a dot boundary.
        return normalized == bookingHost ||
            normalized.endsWith(".$bookingHost")

    }

    /**
     * Returns the current user's mykompasId, or "guest" when there is no user or the id is null or
     * empty.
     */
    suspend fun getPartnerUserId(): String {

        val currentUser =
            userRepository.getCurrentUser()

        // 2. Ambil userId dari data yang sudah di-load
        val userId = currentUser?.mykompasId

        if (userId.isNullOrEmpty()) {

            return "guest"

        }

        return userId

    }

    /**
     * Joins the activity key, the Unix time in whole seconds and a random UUID. For example,
     * 12345678 ms gives 12345, so the result is the key, "-12345-", then the UUID, which keeps two
     * calls in the same second apart.
     */
    private fun generateReferenceNo(activityKey: String): String {

        val timestamp =
            System.currentTimeMillis() / 1000

        val uuid =
            java.util.UUID.randomUUID().toString()

        return "$activityKey-$timestamp-$uuid"

    }

}
