/*
 * Drives a subscription landing screen by exposing StateFlows for plans, benefits, billing
 * products, eligibility and purchase results, each written only by this view model. initData or
 * refreshAllData loads plans and benefits from SubscriptionRepository into one combined state,
 * while setupBillingManager connects billing and then fills basic and premium product details. A
 * purchase flows as validateAndSetPendingPurchase, which records the chosen plan and invoice, then
 * billing acknowledgement, which stores the encrypted token and calls purchasedSubmit.
 * purchasedSubmit reads the subscription id, invoice number and pending plan that validation left
 * behind, so validation must succeed before the acknowledgement arrives.
 */
package mobile.android.tribun.ui.screens.subscription

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mobile.android.tribun.shared.analytics.TrackSubscription
import mobile.android.tribun.subscription.data.repository.EncryptionRepository
import mobile.android.tribun.subscription.data.repository.SubscriptionRepository
import mobile.android.tribun.subscription.data.request.PurchaseRequest
import mobile.android.tribun.subscription.data.response.SubscriptionItem
import mobile.android.tribun.subscription.manager.BillingManager
import mobile.android.tribun.subscription.manager.PurchaseAcknowledgedCallback
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty
import mobile.android.tribun.ui.screens.subscription.state.CombineSubscriptionLandingState
import mobile.android.tribun.ui.screens.subscription.state.PendingPurchaseState
import mobile.android.tribun.ui.screens.subscription.state.PurchasedSubscriptionState
import mobile.android.tribun.ui.screens.subscription.state.SubscriptionBenefitsState
import mobile.android.tribun.ui.screens.subscription.state.SubscriptionLandingState
import mobile.android.tribun.ui.screens.subscription.state.SubscriptionValidateEligibilityState

class SubscriptionLandingViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val encryptionRepository: EncryptionRepository,
    private val subscriptionTracker: TrackSubscription,
) : ViewModel() {

    // Billing manager
    private var billingManager: BillingManager? = null

    // UI states
    private val _combinedState = MutableStateFlow(CombineSubscriptionLandingState())
    /**
     * Holds both the plan list and the benefit list; each fetch replaces only its own half via
     * copy, so the two loads never overwrite each other.
     */
    val combinedState: StateFlow<CombineSubscriptionLandingState> = _combinedState.asStateFlow()

    /**
     * Index of the plan row showing a spinner, with -1 meaning none; it stays on the tapped row
     * after eligible validation and is reset only when validation fails, finds the user
     * ineligible, or clearPendingPurchase runs.
     */
    private val _loadingPosition = MutableStateFlow(-1)
    val loadingPosition: StateFlow<Int> = _loadingPosition.asStateFlow()

    /**
     * Non-null only after eligibility validation returned an invoice number; purchasedSubmit reads
     * its plan id and price for analytics.
     */
    private val _pendingPurchase = MutableStateFlow<PendingPurchaseState?>(null)
    val pendingPurchase: StateFlow<PendingPurchaseState?> = _pendingPurchase.asStateFlow()

    private val _validateEligibility = MutableStateFlow(SubscriptionValidateEligibilityState())
    val validateEligibility: StateFlow<SubscriptionValidateEligibilityState> =
        _validateEligibility.asStateFlow()

    /**
     * Starts as Loading and moves to Loaded only once a non-empty product list arrives, or to
     * Error when the billing connection fails.
     */
    private val _billingState = MutableStateFlow<BillingState>(BillingState.Loading)
    val billingState: StateFlow<BillingState> = _billingState.asStateFlow()

    private val _basicProductDetails = MutableStateFlow<ProductDetails?>(null)
    val basicProductDetails: StateFlow<ProductDetails?> = _basicProductDetails.asStateFlow()

    private val _premiumProductDetails = MutableStateFlow<ProductDetails?>(null)
    val premiumProductDetails: StateFlow<ProductDetails?> = _premiumProductDetails.asStateFlow()

    private val _isSubscribed = MutableStateFlow(false)
    val isSubscribed: StateFlow<Boolean> = _isSubscribed.asStateFlow()

    private val _purchaseState = MutableStateFlow(PurchasedSubscriptionState(isLoading = false))
    val purchaseState: StateFlow<PurchasedSubscriptionState> = _purchaseState.asStateFlow()

    private val _tokenPurchased = MutableStateFlow("")
    val tokenPurchased: StateFlow<String> = _tokenPurchased.asStateFlow()

    private val _userId = MutableStateFlow<String?>(null)
    val userId: StateFlow<String?> = _userId.asStateFlow()

    /**
     * Set by eligible validation and read by purchasedSubmit as the subscriptionId of the purchase
     * request.
     */
    val subscriptionId = MutableStateFlow("")

    /**
     * Resets both halves to loading, then fetches benefits before plans, one after the other in
     * the same coroutine.
     */
    fun initData() {
        viewModelScope.launch {
            try {
                _combinedState.value = CombineSubscriptionLandingState(
                    subscriptionBasePlan = SubscriptionLandingState(isLoading = true),
                    subscriptionBenefitsState = SubscriptionBenefitsState(isLoading = true)
                )

                // Both fetch methods catch their own exceptions and write an error state, so the
                // outer catch only sees failures raised outside them.
                fetchBenefitList()
                fetchSubscriptionPlans()

                Log.d("SubscriptionViewModel", "Initial data loaded successfully")
            } catch (e: Exception) {
                Log.e("SubscriptionViewModel", "Error loading initial data: ${e.message}")
                // Replaces the whole combined state, marking both halves failed with the exception
                // message.
                _combinedState.value = CombineSubscriptionLandingState(
                    subscriptionBasePlan = SubscriptionLandingState(
                        isLoading = false,
                        items = null,
                        error = "Failed to load subscription plans: ${e.message}"
                    ),
                    subscriptionBenefitsState = SubscriptionBenefitsState(
                        isLoading = false,
                        benefits = null,
                        error = "Failed to load benefits: ${e.message}"
                    )
                )
            }
        }
    }

    /**
     * Only stores the value; the log shows at most the first 10 characters.
     */
    fun setUserId(encryptedId: String) {
        viewModelScope.launch {
            _userId.value = encryptedId
            Log.d("SubscriptionViewModel", "User ID set: ${encryptedId.take(10)}...")
        }
    }

    /**
     * Wires the acknowledgement callback before starting the connection, so a purchase
     * acknowledged after setup reaches purchasedSubmit.
     */
    fun setupBillingManager(billingManager: BillingManager) {
        this.billingManager = billingManager

        billingManager.setPurchaseAcknowledgedCallback(object : PurchaseAcknowledgedCallback {
            // Saves the encrypted token first because purchasedSubmit reads it back from
            // encryptionRepository to build the request; swapping the two calls would send
            // whatever token was stored before.
            override fun onAcknowledged(purchase: Purchase) {
                viewModelScope.launch {
                    encryptionRepository.saveEncryptedPurchaseToken(purchase.originalJson)
                    purchasedSubmit(purchase)
                }
            }

            // Only logged; purchaseState is left unchanged, so the screen gets no error for this
            // case.
            override fun onAcknowledgementFailed(errorMessage: String) {
                Log.e("SubscriptionViewModel", "Acknowledgement failed: $errorMessage")
            }
        })

        billingManager.startConnection(object : BillingManager.BillingSetupCallback {
            // Product details are observed only after a successful setup; on failure billingState
            // becomes Error and no products are ever routed.
            override fun onBillingSetupFinished(isSuccess: Boolean) {
                if (isSuccess) {
                    observeBillingData()
                } else {
                    _billingState.value =
                        BillingState.Error("Gagal terhubung ke layanan billing")
                }
            }
        })

    }

    /**
     * Each emission of the product list is handled in a new coroutine; an empty list is only
     * logged and leaves billingState as it was.
     */
    private fun observeBillingData() {
        billingManager?.productDetailsList?.observeForever { productDetailsList ->
            viewModelScope.launch {
                Log.d("SubscriptionViewModel", "Product details size: ${productDetailsList.size}")

                if (productDetailsList.isNotEmpty()) {
                    _billingState.value = BillingState.Loaded

                    productDetailsList.forEach { productDetails ->
                        Log.d(
                            "SubscriptionViewModel",
                            "Product: ${productDetails.productId}, ${productDetails.name}"
                        )
                        // Routing is by exact productId: "basic_package" and "premium_package"
                        // fill their flows, and any other id is logged and ignored. A later
                        // emission overwrites the earlier details for the same id.
                        when (productDetails.productId) {
                            "basic_package" -> _basicProductDetails.value = productDetails
                            "premium_package" -> {
                                _premiumProductDetails.value = productDetails
                                // Runs over the whole list, not only the premium entry, each time
                                // a premium product is seen.
                                testLogOffers(productDetailsList)
                            }
                        }
                    }

                } else {
                    Log.d("SubscriptionViewModel", "No product details received")
                }
            }
        }
    }

    /**
     * Does nothing while no billing manager is set; otherwise the callback updates isSubscribed,
     * and subscriptionName is not used.
     */
    fun checkSubscriptionStatus() {
        billingManager?.checkSubscriptionStatus(object :
            BillingManager.SubscriptionStatusCallback {
            override fun onSubscriptionStatusChecked(
                isSubscribed: Boolean,
                subscriptionName: String?
            ) {
                viewModelScope.launch {
                    _isSubscribed.value = isSubscribed
                    Log.d(
                        "SubscriptionViewModel",
                        "Subscription status checked: isSubscribed=$isSubscribed"
                    )
                }
            }
        })
    }

    /**
     * Suspends until the server call returns; it is launched from the acknowledgement callback and
     * relies on state left by validateAndSetPendingPurchase.
     */
    suspend fun purchasedSubmit(purchase: Purchase) {
        try {
            // A new state object, so any earlier result or error is cleared while loading.
            _purchaseState.value = PurchasedSubscriptionState(isLoading = true)

            Log.d("SubscriptionViewModel", "Purchased original json: ${purchase.originalJson.take(10)}...")

            // The invoice number comes from the latest eligibility response; if that response or
            // its invoice is null, getValueOrEmpty supplies the fallback instead of throwing.
            val request = PurchaseRequest(
                subscriptionId = subscriptionId.value,
                purchasedToken = encryptionRepository.getEncryptedPurchaseToken(),
                invoiceNumber = _validateEligibility.value.response?.invoiceNumber.getValueOrEmpty()
            )

            // Only used for the log line below.
            val decryptToken = encryptionRepository.decryptPurchaseToken()

            Log.d("SubscriptionViewModel", "Purchased original token: ${purchase.purchaseToken.take(10)}...")
            Log.d(
                "SubscriptionViewModel",
                "Purchased token encrypted: ${encryptionRepository.getEncryptedPurchaseToken()?.take(10)}..."
            )
            Log.d("SubscriptionViewModel", "Purchased token decrypted: ${decryptToken?.take(10)}...")

            // Call repository
            val result = subscriptionRepository.purchaseSubscription(request)

            // Success sets items to the repository result and clears the error.
            _purchaseState.value = PurchasedSubscriptionState(
                isLoading = false,
                items = result,
                error = ""
            )

            // Plan and price fall back to "" if the pending purchase was cleared before this
            // point.
            subscriptionTracker.trackSubscriptionPaymentSuccess(
                subscriptionPlan = _pendingPurchase.value?.basePlanId ?: "",
                subscriptionPrice = _pendingPurchase.value?.price ?: ""
            )
        } catch (e: Exception) {
            // Any exception, from token reading, decryption or the server call, marks the purchase
            // failed with items set to false.
            _purchaseState.value = PurchasedSubscriptionState(
                isLoading = false,
                items = false,
                error = "An error occurred: ${e.message}"
            )

            subscriptionTracker.trackSubscriptionPaymentFail(
                subscriptionPlan = _pendingPurchase.value?.basePlanId ?: "",
                subscriptionPrice = _pendingPurchase.value?.price ?: ""
            )
        }
    }

    /**
     * Marks the tapped row busy before the network call so the spinner appears immediately.
     */
    fun validateAndSetPendingPurchase(item: SubscriptionItem, position: Int) {
        viewModelScope.launch {
            // Set loading state first
            _loadingPosition.value = position
            // copy keeps the previous response and error while loading.
            _validateEligibility.value = _validateEligibility.value.copy(
                isLoading = true
            )

            try {
                Log.d("SubscriptionViewModel", "Starting eligibility validation")

                // Selection is tracked before validation, so it is recorded even when the user
                // turns out ineligible or the call fails.
                subscriptionTracker.trackSubscriptionPlanSelection(
                    subscriptionPlan = item.providerBasePlanId ?: "",
                    subscriptionPrice = item.price ?: "",
                )

                // Now perform the validation
                val response = subscriptionRepository.validateEligibility()

                // Update state with response
                _validateEligibility.value = _validateEligibility.value.copy(
                    isLoading = false,
                    response = response,
                    error = ""
                )

                // Only set pending purchase if we're eligible
                if (response.invoiceNumber != null) {
                    // A non-null invoiceNumber is the only eligibility test. For example, tapping
                    // row 2 with an invoice in the response leaves loadingPosition at 2 and sets
                    // this id and the pending purchase; a null invoice resets loadingPosition to
                    // -1.
                    subscriptionId.value = item.providerSubscriptionId.getValueOrEmpty()

                    // basePlan holds the provider subscription id and basePlanId the provider base
                    // plan id, both through getValueOrEmpty.
                    _pendingPurchase.value = PendingPurchaseState(
                        basePlan = item.providerSubscriptionId.getValueOrEmpty(),
                        basePlanId = item.providerBasePlanId.getValueOrEmpty(),
                        price = item.price ?: ""
                    )
                    Log.d(
                        "SubscriptionViewModel",
                        "Validation complete: eligible=true, pending purchase set"
                    )
                } else {
                    // If not eligible, reset loading state
                    _loadingPosition.value = -1
                    _pendingPurchase.value = null
                    Log.d("SubscriptionViewModel", "Validation complete: eligible=false")
                }

            } catch (e: Exception) {
                Log.e("SubscriptionViewModel", "Validation error: ${e.message}")
                // Clears the response, so a later purchasedSubmit would send an empty invoice
                // number.
                _validateEligibility.value = _validateEligibility.value.copy(
                    isLoading = false,
                    response = null,
                    error = "An error occurred: ${e.message}"
                )
                // Reset loading state on error
                _loadingPosition.value = -1
                _pendingPurchase.value = null
            }
        }
    }

    /**
     * Resets the spinner and pending plan without touching the eligibility response.
     */
    fun clearPendingPurchase() {
        _pendingPurchase.value = null
        _loadingPosition.value = -1
    }

    /**
     * Synchronous snapshot of the flow value, null until billing products have been routed.
     */
    fun getBasicProductDetails(): ProductDetails? = _basicProductDetails.value

    fun getPremiumProductDetails(): ProductDetails? = _premiumProductDetails.value

    /**
     * Null until setupBillingManager has been called.
     */
    fun getBillingManager(): BillingManager? = billingManager

    /**
     * Delegates to the billing manager and returns null when none is set.
     */
    fun getOfferToken(productDetails: ProductDetails, basePlanId: String): String? {
        return billingManager?.getOfferToken(productDetails, basePlanId)
    }

    /**
     * Only logs whether each listed base plan id yields an offer token for each product; it
     * changes no state.
     */
    private fun testLogOffers(productDetailsList: List<ProductDetails>) {
        Log.d("SubscriptionViewModel", "=== TESTING OFFER LOGGING ===")

        // Test dengan berbagai basePlanId
        val testPlanIds = listOf(
            "yearly-premium-subscription",
            "monthly-basic-subscription",
            "v7gXN-bulanan-x",
            "Ez0bR-bulanan-v2"
        )

        productDetailsList.forEach { productDetails ->
            Log.d("SubscriptionViewModel", "Testing offers for product: ${productDetails.productId}")

            testPlanIds.forEach { basePlanId ->
                Log.d("SubscriptionViewModel", "Testing basePlanId: $basePlanId")
                // Null when no billing manager is set, which logs as false.
                val offerToken = billingManager?.getOfferToken(productDetails, basePlanId)
                Log.d("SubscriptionViewModel", "Result: ${offerToken != null}")
            }
        }
    }

    /**
     * Ends the billing connection when the view model is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        billingManager?.endConnection()
    }

    /**
     * Writes the plan half of the combined state and also returns it; errors are caught here and
     * turned into an error state with no items.
     */
    private suspend fun fetchSubscriptionPlans(): SubscriptionLandingState {
        return try {
            Log.d("SubscriptionViewModel", "Fetching subscription plans...")

            val response = subscriptionRepository.getSubscriptionPlans()
            // A null items list is kept as is; the log below counts it as 0.
            val newState = SubscriptionLandingState(
                isLoading = false,
                items = response.items,
                error = ""
            )

            _combinedState.value = _combinedState.value.copy(
                subscriptionBasePlan = newState
            )

            Log.d(
                "SubscriptionViewModel",
                "Subscription plans fetched successfully: ${response.items?.size ?: 0} items"
            )
            newState
        } catch (e: Exception) {
            Log.e("SubscriptionViewModel", "Error fetching subscription plans: ${e.message}")

            val newState = SubscriptionLandingState(
                isLoading = false,
                items = null,
                error = "An error occurred: ${e.message}"
            )

            _combinedState.value = _combinedState.value.copy(
                subscriptionBasePlan = newState
            )
            newState
        }
    }

    /**
     * Mirrors fetchSubscriptionPlans for the benefit half; the whole repository response becomes
     * the benefits value.
     */
    private suspend fun fetchBenefitList(): SubscriptionBenefitsState {
        return try {
            Log.d("SubscriptionViewModel", "Fetching subscription benefits...")

            val response = subscriptionRepository.getSubscriptionBenefit()
            val newState = SubscriptionBenefitsState(
                isLoading = false,
                benefits = response,
                error = ""
            )

            _combinedState.value = _combinedState.value.copy(
                subscriptionBenefitsState = newState
            )

            Log.d("SubscriptionViewModel", "Subscription benefits fetched successfully")
            newState
        } catch (e: Exception) {
            Log.e("SubscriptionViewModel", "Error fetching subscription benefits: ${e.message}")

            val newState = SubscriptionBenefitsState(
                isLoading = false,
                benefits = null,
                error = "An error occurred: ${e.message}"
            )

            _combinedState.value = _combinedState.value.copy(
                subscriptionBenefitsState = newState
            )
            newState
        }
    }

    /**
     * Unlike initData, only flips the loading flags via copy, so existing items stay visible while
     * data reloads.
     */
    fun refreshAllData() {
        viewModelScope.launch {
            try {
                Log.d("SubscriptionViewModel", "Starting full data refresh")

                // Reset both states to loading
                _combinedState.value = _combinedState.value.copy(
                    subscriptionBasePlan = _combinedState.value.subscriptionBasePlan.copy(
                        isLoading = true
                    ),
                    subscriptionBenefitsState = _combinedState.value.subscriptionBenefitsState.copy(
                        isLoading = true
                    )
                )

                // Simply call the individual methods that already update the state
                fetchBenefitList()
                // Plans load only after benefits finish because both calls suspend in the same
                // coroutine.
                fetchSubscriptionPlans()
                // Subscription status is requested last and reported later through its callback,
                // so it may arrive after the log below.
                checkSubscriptionStatus()

                Log.d("SubscriptionViewModel", "All data refreshed successfully")
            } catch (e: Exception) {
                Log.e("SubscriptionViewModel", "Error refreshing all data: ${e.message}")
            }
        }
    }
}
