/*
 * Connects a Google Play BillingClient, loads the subscription product details, reads the user's
 * subscription purchases, acknowledges any that still need it and starts the purchase flow.
 * Results go out through four LiveData values (subscribed flag, product list, error text, ready
 * flag) and through callbacks. Setup runs startConnection, then initializeBillingData, then
 * queryProductDetails with delayed retries, then queryPurchases and processPurchases, which sets
 * the subscribed flag. A purchase started by purchaseSubscription comes back through
 * onPurchasesUpdated and goes through the same processPurchases, using the callback stored by
 * setPurchaseAcknowledgedCallback. getProductDetails and getOfferToken read the cached product
 * list, so they only return offers after setup has loaded it.
 */
package mobile.android.tribun.subscription.manager

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Passed as the listener in init, so Play delivers the result of every purchase flow started on
 * this client to onPurchasesUpdated on this same instance.
 */
class BillingManager(private val context: Context) : PurchasesUpdatedListener {

    companion object {
        private const val TAG = "BillingManager"

        // Product IDs (dari Google Play Console)
        const val PRODUCT_BASIC = "basic_package"
        const val PRODUCT_PREMIUM = "premium_package"
        /**
         * Of these product ids, only PREMIUM and DORVANO_PREMIUM go into subscriptionIds, so only
         * those two are queried and counted as an active subscription.
         */
        const val DORVANO_PREMIUM = "dorvano_premium"
        const val PREMIUM = "premium"
        const val BASIC_LOW_PRICE = "test-low-price"

        // Base Plan IDs (dari Backend)
        const val BASE_PLAN_WEEKLY = "weekly-basic-subscription"
        /**
         * Only the monthly and yearly ids are recognised when queryProductDetails logs each offer;
         * any other base plan, the weekly one included, is logged as unknown.
         */
        const val BASE_PLAN_MONTHLY = "monthly-basic-subscription"
        const val BASE_PLAN_YEARLY = "yearly-premium-subscription"

    }

    /**
     * Used only for purchases that arrive through onPurchasesUpdated. While it is null, those
     * purchases are still acknowledged, but nothing is notified.
     */
    private var purchaseAcknowledgedCallback: PurchaseAcknowledgedCallback? = null


    /**
     * Call this before purchaseSubscription so that the flow's acknowledgment reaches the caller;
     * each call replaces the previous callback.
     */
    fun setPurchaseAcknowledgedCallback(callback: PurchaseAcknowledgedCallback) {
        purchaseAcknowledgedCallback = callback
    }

    // LiveData untuk observing
    private val _isSubscribed = MutableLiveData<Boolean>(false)
    /**
     * Starts false and is recomputed by processPurchases after each successful purchase query or
     * purchase update.
     */
    val isSubscribed: LiveData<Boolean> = _isSubscribed

    /**
     * Starts empty and is replaced only when a product query returns OK with at least one product;
     * a failed query keeps the previous list.
     */
    private val _productDetailsList = MutableLiveData<List<ProductDetails>>(emptyList())
    val productDetailsList: LiveData<List<ProductDetails>> = _productDetailsList

    /**
     * Has no initial value, so observers get nothing until the first failure, and a later success
     * does not clear it.
     */
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    /**
     * Set true only once product details have loaded. A connected client whose product query keeps
     * failing stays false here.
     */
    private val _isReady = MutableLiveData<Boolean>(false)
    val isReady: LiveData<Boolean> = _isReady

    private val billingClient: BillingClient
    /**
     * Main-dispatcher scope used only by queryPurchases to launch its query.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Ids sent in every product details query; a purchase counts as an active subscription only if
     * one of its products is in this list.
     */
    private val subscriptionIds = listOf(PREMIUM, DORVANO_PREMIUM)

    /**
     * The builder registers this instance as the purchase listener. enablePendingPurchases lets
     * Play report pending purchases, which processPurchases then passes over because it acts only
     * on the PURCHASED state.
     */
    init {
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
    }

    /**
     * Writes log lines only and changes no state; queryProductDetails runs it on every attempt,
     * retries included.
     */
    private fun debugProductIdsMapping() {
        Log.d(TAG, "=== PRODUCT IDS MAPPING DEBUG ===")
        Log.d(TAG, "Product IDs being queried:")
        subscriptionIds.forEach { id ->
            Log.d(TAG, "  - $id")
        }

        Log.d(TAG, "Expected Base Plan IDs from backend:")
        Log.d(TAG, "  - Monthly: ${BillingManager.BASE_PLAN_MONTHLY}")
        Log.d(TAG, "  - Yearly: ${BillingManager.BASE_PLAN_YEARLY}")

        Log.d(TAG, "Google Play Console Setup Required:")
        Log.d(TAG, "1. Create subscription product with ID: 'premium'")
        Log.d(TAG, "2. Create base plans with IDs:")
        Log.d(TAG, "   - '4Eb9V-bulanan' (Monthly)")
        Log.d(TAG, "   - 'yearly-premium-subscription' (Yearly)")
        Log.d(TAG, "===============================")
    }

    /**
     * When the client is already connected, this skips connecting and reloads products and
     * purchases directly. Otherwise the outcome arrives asynchronously, and the callback is
     * reported from the setup or retry path. A later disconnect never reaches this callback.
     */
    fun startConnection(callback: BillingSetupCallback) {
        Log.d(TAG, "=== STARTING BILLING CONNECTION ===")
        Log.d(TAG, "Package name: ${context.packageName}")
        Log.d(TAG, "Android version: ${android.os.Build.VERSION.SDK_INT}")
        Log.d(TAG, "Device model: ${android.os.Build.MODEL}")
        Log.d(TAG, "Google Play Services available: ${isGooglePlayServicesAvailable()}")

        // Calling this again on a live connection refreshes the data without opening a second
        // connection.
        if (billingClient.isReady) {
            Log.d(TAG, "BillingClient already ready")
            initializeBillingData(callback)
            return
        }

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.d(TAG, "Billing setup finished - Response Code: ${billingResult.responseCode}")
                Log.d(TAG, "Billing setup finished - Debug Message: ${billingResult.debugMessage}")

                // Only an OK setup result goes on to load data; any other code fails setup at
                // once, with no retry at this stage.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d(TAG, "Billing client connected successfully")
                    Log.d(TAG, "Billing client ready: ${billingClient.isReady}")

                    // Add delay for Android 12+ devices
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                        // On Android 12 and later the first product query waits 1.5 seconds after
                        // connecting; on older versions it runs at once.
                        Log.d(TAG, "Android 12+ detected, adding initialization delay")
                        Handler(Looper.getMainLooper()).postDelayed({
                            initializeBillingData(callback)
                        }, 1500) // 1.5 second delay for Android 12+
                    } else {
                        Log.d(TAG, "Android 11 or below, initializing immediately")
                        initializeBillingData(callback)
                    }
                } else {
                    // Failure path: posts the debug message, marks the manager not ready and
                    // reports false to the caller.
                    Log.e(TAG, "Billing client connection failed: ${billingResult.responseCode} - ${billingResult.debugMessage}")
                    _errorMessage.postValue("Billing setup failed: ${billingResult.debugMessage}")
                    _isReady.postValue(false)
                    callback.onBillingSetupFinished(false)
                }
            }

            // Only clears the ready flag and posts an error. It neither reconnects nor calls the
            // setup callback, so a new startConnection call is needed once the client reports not
            // ready.
            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "Billing service disconnected")
                _isReady.postValue(false)
                _errorMessage.postValue("Billing service disconnected. Please try again.")
            }
        })
    }

    /**
     * Runs the first product query. On success it marks ready, starts a purchase query and reports
     * true. On failure the callback is not called yet; after 2 s it hands over to
     * queryProductDetailsWithRetry, which reports the final outcome. That gives up to four product
     * queries in all.
     */
    private fun initializeBillingData(callback: BillingSetupCallback) {
        try {
            Log.d(TAG, "=== INITIALIZING BILLING DATA ===")
            Log.d(TAG, "BillingClient ready status: ${billingClient.isReady}")

            queryProductDetails { success ->
                Log.d(TAG, "Product details initialization completed, success: $success")

                if (success) {
                    _isReady.postValue(true)
                    queryPurchases()
                    callback.onBillingSetupFinished(true)
                } else {
                    Log.w(TAG, "Initial product details query failed, starting retry mechanism...")
                    // Start retry after initial failure
                    Handler(Looper.getMainLooper()).postDelayed({
                        queryProductDetailsWithRetry(callback)
                    }, 2000)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception in initializeBillingData: ${e.message}", e)
            _isReady.postValue(false)
            callback.onBillingSetupFinished(false)
        }
    }

    /**
     * Logs only: signing certificates, installer, Google account count, Play Store and Play
     * Services package info, device build and locale. Each check has its own try, so one failing
     * lookup does not stop the rest.
     */
    private fun debugDeviceSpecificInfo() {
        Log.d(TAG, "=== DEVICE-SPECIFIC DEBUG ===")

        // Check app signing
        val packageManager = context.packageManager
        try {
            // API 28 and later request signing certificates; older versions fall back to the
            // signatures flag.
            val packageInfo = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                @Suppress("DEPRECATION")
                packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            } else {
                @Suppress("DEPRECATION")
                packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            }

            val signatures = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                packageInfo.signingInfo?.apkContentsSigners
            } else {
                @Suppress("DEPRECATION")
                packageInfo.signatures
            }

            Log.d(TAG, "App signatures count: ${signatures?.size ?: 0}")
            // Logs only the hashCode of each signature's char string, not the signature itself.
            signatures?.forEachIndexed { index, signature ->
                Log.d(TAG, "Signature $index hash: ${signature.toCharsString().hashCode()}")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error getting app signature: ${e.message}")
        }

        // Check installer package
        val installerPackage = try {
            // API 30 and later read the initiating package from the install source info; older
            // versions use getInstallerPackageName.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                packageManager.getInstallSourceInfo(context.packageName).initiatingPackageName
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(context.packageName)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Could not get installer package: ${e.message}")
            null
        }
        Log.d(TAG, "App installed from: $installerPackage")
        // The app counts as installed from the Play Store only when the installer is exactly the
        // Play Store package name.
        Log.d(TAG, "Is from Play Store: ${installerPackage == "com.android.vending"}")

        // Check user accounts
        try {
            val accounts = AccountManager.get(context).getAccountsByType("com.google")
            Log.d(TAG, "Google accounts count: ${accounts.size}")
        } catch (e: Exception) {
            Log.e(TAG, "Error getting Google accounts: ${e.message}")
        }

        // Check Google Play Store
        try {
            val playStoreInfo = packageManager.getApplicationInfo("com.android.vending", 0)
            Log.d(TAG, "Play Store enabled: ${playStoreInfo.enabled}")
            Log.d(TAG, "Play Store flags: ${playStoreInfo.flags}")

            val packageInfo = packageManager.getPackageInfo("com.android.vending", 0)
            Log.d(TAG, "Play Store version: ${packageInfo.versionName}")
            Log.d(TAG, "Play Store version code: ${packageInfo.versionCode}")
        } catch (e: Exception) {
            Log.e(TAG, "Error checking Play Store: ${e.message}")
        }

        // Check Google Play Services
        try {
            val gmsInfo = packageManager.getPackageInfo("com.google.android.gms", 0)
            Log.d(TAG, "Google Play Services version: ${gmsInfo.versionName}")
            Log.d(TAG, "Google Play Services version code: ${gmsInfo.versionCode}")
        } catch (e: Exception) {
            Log.e(TAG, "Google Play Services not found: ${e.message}")
        }

        // Check device info
        Log.d(TAG, "Device manufacturer: ${android.os.Build.MANUFACTURER}")
        Log.d(TAG, "Device model: ${android.os.Build.MODEL}")
        Log.d(TAG, "Device product: ${android.os.Build.PRODUCT}")
        Log.d(TAG, "Android version: ${android.os.Build.VERSION.RELEASE}")
        Log.d(TAG, "Android SDK: ${android.os.Build.VERSION.SDK_INT}")
        Log.d(TAG, "Build fingerprint: ${android.os.Build.FINGERPRINT}")

        // Check locale and region
        try {
            val defaultLocale = java.util.Locale.getDefault()
            Log.d(TAG, "Device locale: ${defaultLocale.country} (${defaultLocale.language})")
            val timezone = java.util.TimeZone.getDefault()
            Log.d(TAG, "Device timezone: ${timezone.id}")
            // Reads the first locale of the current resource configuration, which can differ from
            // the JVM default logged above.
            Log.d(TAG, "Configuration locale: ${context.resources.configuration.locales[0].country}")
        } catch (e: Exception) {
            Log.d(TAG, "Could not get locale info: ${e.message}")
        }

        Log.d(TAG, "========================")
    }

    /**
     * Calls onComplete exactly once per run, with true only when the result is OK and at least one
     * product came back. Both debug dumps run first on every call, so each retry logs them again.
     */
    private fun queryProductDetails(onComplete: ((Boolean) -> Unit)? = null) {
        Log.d(TAG, "=== QUERYING PRODUCT DETAILS ===")

        debugProductIdsMapping()
        debugDeviceSpecificInfo()

        // A client that is not ready fails fast without posting an error message; the callers then
        // treat this like any other failed query.
        if (!billingClient.isReady) {
            Log.e(TAG, "BillingClient is not ready for product query")
            onComplete?.invoke(false)
            return
        }

        Log.d(TAG, "BillingClient connection state: ${billingClient.connectionState}")
        Log.d(TAG, "BillingClient features supported:")

        // Check various features
        val subscriptionSupported = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        // Feature support is logged only; a negative answer does not stop the query below.
        Log.d(TAG, "  Subscriptions: ${subscriptionSupported.responseCode} (${subscriptionSupported.debugMessage})")

        val subscriptionUpdateSupported = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS_UPDATE)
        Log.d(TAG, "  Subscriptions Update: ${subscriptionUpdateSupported.responseCode} (${subscriptionUpdateSupported.debugMessage})")

        // Builds one SUBS entry per id in subscriptionIds, two here, so Play returns details for
        // at most those two products.
        val products = subscriptionIds.map { productId ->
            Log.d(TAG, "Creating product query for ID: $productId")
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()

        Log.d(TAG, "Executing queryProductDetailsAsync with ${products.size} products...")

        // Start time, used only for the duration logged when the asynchronous result arrives.
        val startTime = System.currentTimeMillis()

        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            val endTime = System.currentTimeMillis()
            val queryDuration = endTime - startTime

            Log.d(TAG, "=== PRODUCT DETAILS QUERY RESULT ===")
            Log.d(TAG, "Query duration: ${queryDuration}ms")
            Log.d(TAG, "Response code: ${billingResult.responseCode}")
            Log.d(TAG, "Debug message: '${billingResult.debugMessage}'")
            Log.d(TAG, "Product details count: ${productDetailsList.size}")

            // Enhanced debug information
            Log.d(TAG, "BillingResult details:")
            Log.d(TAG, "  toString(): $billingResult")

            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // An OK result with an empty list counts as failure, so the retry chain still
                    // runs when the query succeeds but Play returns no products.
                    if (productDetailsList.isNotEmpty()) {
                        Log.d(TAG, "✅ Successfully retrieved ${productDetailsList.size} products")

                        productDetailsList.forEachIndexed { index, productDetail ->
                            Log.d(TAG, "=== PRODUCT $index DETAILS ===")
                            Log.d(TAG, "Product ID: ${productDetail.productId}")
                            Log.d(TAG, "Name: ${productDetail.name}")
                            Log.d(TAG, "Description: ${productDetail.description}")
                            Log.d(TAG, "Product Type: ${productDetail.productType}")

                            val offers = productDetail.subscriptionOfferDetails
                            Log.d(TAG, "Subscription Offers: ${offers?.size ?: 0}")

                            offers?.forEachIndexed { offerIndex, offer ->
                                Log.d(TAG, "  Offer $offerIndex:")
                                Log.d(TAG, "    Base Plan ID: ${offer.basePlanId}")
                                Log.d(TAG, "    Offer Token: ${offer.offerToken}")
                                Log.d(TAG, "    Offer Tags: ${offer.offerTags}")
                                Log.d(TAG, "    Offer id: ${offer.offerId}")

                                // This classification only writes log lines; every offer is kept
                                // in the list whatever its base plan.
                                when (offer.basePlanId) {
                                    BASE_PLAN_YEARLY -> Log.d(TAG, "    ✅ Yearly plan found!")
                                    BASE_PLAN_MONTHLY -> Log.d(TAG, "    ✅ Monthly plan found!")
                                    else -> Log.w(TAG, "    ⚠️ Unknown base plan: ${offer.basePlanId}")
                                }

                                // Each offer can have several pricing phases, such as an
                                // introductory phase followed by the regular one; all of them are
                                // logged in order.
                                val pricingPhases = offer.pricingPhases.pricingPhaseList
                                pricingPhases.forEachIndexed { phaseIndex, phase ->
                                    Log.d(TAG, "    Phase $phaseIndex:")
                                    Log.d(TAG, "      Price: ${phase.formattedPrice}")
                                    Log.d(TAG, "      Currency: ${phase.priceCurrencyCode}")
                                    Log.d(TAG, "      Period: ${phase.billingPeriod}")
                                    Log.d(TAG, "      Cycles: ${phase.billingCycleCount}")
                                }
                            }
                            Log.d(TAG, "==========================")
                        }

                        // postValue applies the list on a later main-thread pass, so code that
                        // runs synchronously from onComplete can still read the previous list
                        // through getProductDetails.
                        _productDetailsList.postValue(productDetailsList)
                        onComplete?.invoke(true)

                    } else {
                        Log.w(TAG, "⚠️ Query successful but no products returned")
                        Log.w(TAG, "DEVICE-SPECIFIC POSSIBLE CAUSES:")
                        Log.w(TAG, "1. Different Google account than other devices")
                        Log.w(TAG, "2. This device not added to test accounts")
                        Log.w(TAG, "3. App installed from different source (not Play Store)")
                        Log.w(TAG, "4. Different app signing on this device")
                        Log.w(TAG, "5. Google Play Store cache/data issues")
                        Log.w(TAG, "6. Region/country restrictions")
                        Log.w(TAG, "7. This device blocked from Internal Testing")
                        // Setup callers see this message only if every retry also fails, because
                        // the retry path overwrites it then.
                        _errorMessage.postValue("No subscription products found")
                        onComplete?.invoke(false)
                    }
                }

                else -> {
                    Log.e(TAG, "❌ Query failed with code: ${billingResult.responseCode}")
                    Log.e(TAG, "Debug message: ${billingResult.debugMessage}")

                    // Any non-OK code, including network and service errors, ends up here and is
                    // treated as a retryable failure by the callers.
                    _errorMessage.postValue("Failed to load subscription details: ${billingResult.debugMessage}")
                    onComplete?.invoke(false)
                }
            }
        }
    }

    /**
     * retryCount starts at 0 and rises by one per failed attempt. After the attempt with
     * retryCount 2 fails, it posts an error, marks not ready and reports false.
     */
    private fun queryProductDetailsWithRetry(callback: BillingSetupCallback, retryCount: Int = 0) {
        Log.d(TAG, "=== RETRY PRODUCT DETAILS QUERY ===")
        Log.d(TAG, "Retry attempt: ${retryCount + 1}/3")

        val maxRetries = 3

        queryProductDetails { success ->
            if (success) {
                Log.d(TAG, "✅ Retry successful!")
                _isReady.postValue(true)
                queryPurchases()
                callback.onBillingSetupFinished(true)
            } else {
                // Trace: the attempt with retryCount 0 fails, so the next runs after 2000 ms;
                // retryCount 1 fails, so the next runs after 4000 ms; retryCount 2 fails, and
                // since 2 < 2 is false, it gives up.
                if (retryCount < maxRetries - 1) {
                    val delayMs = (retryCount + 1) * 2000L // 2s, 4s, 6s
                    Log.w(TAG, "⚠️ Retry ${retryCount + 1} failed, trying again in ${delayMs}ms")

                    Handler(Looper.getMainLooper()).postDelayed({
                        queryProductDetailsWithRetry(callback, retryCount + 1)
                    }, delayMs)
                } else {
                    Log.e(TAG, "❌ All retries failed after $maxRetries attempts")
                    _errorMessage.postValue("Failed to load subscription details after $maxRetries attempts")
                    _isReady.postValue(false)
                    callback.onBillingSetupFinished(false)
                }
            }
        }
    }


    /**
     * Checks only that the Play Store package is installed, not Play Services. Any lookup
     * exception, including package not found, yields false.
     */
    private fun isGooglePlayServicesAvailable(): Boolean {
        return try {
            val playStoreInfo = context.packageManager.getPackageInfo("com.android.vending", 0)
            Log.d(TAG, "Google Play Store version: ${playStoreInfo.versionName}")
            true
        } catch (e: Exception) {
            Log.e(TAG, "Google Play Services not available: ${e.message}")
            false
        }
    }


    /**
     * Returns silently, without calling the callback, when the client is not ready. A non-OK
     * result posts an error and leaves isSubscribed unchanged. The billing library delivers the
     * result through its own callback, and processPurchases posts its values, so the delivery
     * thread does not matter to observers.
     */
    fun queryPurchases(callback: PurchaseAcknowledgedCallback? = null) {
        if (!billingClient.isReady) {
            Log.e(TAG, "BillingClient is not ready for purchase query")
            return
        }

        Log.d(TAG, "=== QUERYING PURCHASES ===")

        coroutineScope.launch {
            val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()

            // Only the start of the asynchronous query runs on the IO dispatcher; its result comes
            // back through the listener below.
            withContext(Dispatchers.IO) {
                billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchases ->
                    Log.d(TAG, "Purchase query result: ${billingResult.responseCode}")
                    Log.d(TAG, "Number of purchases: ${purchases.size}")

                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            processPurchases(purchases, callback)
                        }
                        else -> {
                            Log.e(TAG, "Query purchases failed: ${billingResult.debugMessage}")
                            _errorMessage.postValue("Failed to retrieve subscription information")
                        }
                    }
                }
            }
        }
    }

    /**
     * Recomputes isSubscribed from this list alone: true if any PURCHASED purchase lists a product
     * in subscriptionIds, false for an empty list. For example, a purchased entry with products
     * ["premium"] gives true, while one with only ["basic_package"] is acknowledged but gives
     * false.
     */
    private fun processPurchases(purchases: List<Purchase>, callback: PurchaseAcknowledgedCallback? = null) {
        Log.d(TAG, "=== PROCESSING PURCHASES ===")

        var hasActiveSubscription = false

        purchases.forEach { purchase ->
            Log.d(TAG, "Processing purchase:")
            Log.d(TAG, "  Purchase State: ${purchase.purchaseState}")
            Log.d(TAG, "  Products: ${purchase.products}")
            Log.d(TAG, "  Is Acknowledged: ${purchase.isAcknowledged}")

            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    // Acknowledges any purchased item that still needs it, whatever its product.
                    // The callback then fires later, from the acknowledgment result.
                    if (!purchase.isAcknowledged) {
                        Log.d(TAG, "Purchase needs acknowledgment")
                        acknowledgePurchase(purchase, callback)
                    } else {
                        // An already acknowledged purchase reaches the callback synchronously,
                        // during this loop.
                        if (callback != null) {
                            Log.d(TAG, "Purchase already acknowledged, calling callback")
                            callback.onAcknowledged(purchase)
                        }
                    }

                    if (purchase.products.any { subscriptionIds.contains(it) }) {
                        Log.d(TAG, "Valid subscription found!")
                        hasActiveSubscription = true
                    }
                }
            }
        }

        Log.d(TAG, "Has valid subscription: $hasActiveSubscription")
        // Overwrites the previous value even when the list is empty, so a successful query with no
        // purchases sets the flag back to false.
        _isSubscribed.postValue(hasActiveSubscription)
    }

    /**
     * Returns whether the purchase screen was launched, not whether anything was bought; the
     * outcome arrives later in onPurchasesUpdated. The ready, offer token and activity checks run
     * in that order, and each posts its own error message.
     */
    fun purchaseSubscription(
        activity: Activity,
        productDetails: ProductDetails,
        offerToken: String,
        userId: String? = null
    ): Boolean {
        Log.d(TAG, "=== STARTING PURCHASE FLOW ===")
        Log.d(TAG, "Product ID: ${productDetails.productId}")
        Log.d(TAG, "Offer Token: $offerToken")
        // Logs at most the first 10 characters of the user id.
        Log.d(TAG, "User ID: ${userId?.take(10)}...")

        if (!billingClient.isReady) {
            Log.e(TAG, "❌ BillingClient is not ready")
            _errorMessage.postValue("Billing service not ready")
            return false
        }

        // Subscriptions require an offer token; getOfferToken supplies one from the cached product
        // details.
        if (offerToken.isEmpty()) {
            Log.e(TAG, "❌ offerToken is empty, which is required for subscriptions")
            _errorMessage.postValue("Invalid subscription offer")
            return false
        }

        // launchBillingFlow needs a live activity to show the purchase screen on.
        if (activity.isFinishing || activity.isDestroyed) {
            Log.e(TAG, "❌ Activity is finishing or destroyed")
            _errorMessage.postValue("Cannot process purchase - activity not available")
            return false
        }

        return try {
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )

            val billingFlowParamsBuilder = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)

            // The account id is attached only when userId is non-null and non-empty; otherwise the
            // flow runs without it.
            if (!userId.isNullOrEmpty()) {
                billingFlowParamsBuilder.setObfuscatedAccountId(userId)
                Log.d(TAG, "Added obfuscated account ID")
            }

            val billingFlowParams = billingFlowParamsBuilder.build()

            val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)

            Log.d(TAG, "Billing flow launch result: ${billingResult.responseCode} - ${billingResult.debugMessage}")
            // OK here means only that the flow was shown to the user.
            billingResult.responseCode == BillingClient.BillingResponseCode.OK

        } catch (e: Exception) {
            Log.e(TAG, "❌ Exception during purchase: ${e.message}", e)
            _errorMessage.postValue("Purchase failed: ${e.message}")
            false
        }
    }

    /**
     * An already acknowledged purchase gets the callback at once, with no call to Play. Otherwise
     * the outcome is reported asynchronously: onAcknowledged when the result is OK,
     * onAcknowledgementFailed with the debug message for any other result.
     */
    private fun acknowledgePurchase(purchase: Purchase, callback: PurchaseAcknowledgedCallback? = null) {
        if (purchase.isAcknowledged) {
            Log.d(TAG, "Purchase already acknowledged, calling callback")
            callback?.onAcknowledged(purchase)
            return
        }

        Log.d(TAG, "=== ACKNOWLEDGING PURCHASE ===")

        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d(TAG, "✅ Purchase acknowledged successfully")
                callback?.onAcknowledged(purchase)
            } else {
                Log.e(TAG, "❌ Failed to acknowledge purchase: ${billingResult.debugMessage}")
                callback?.onAcknowledgementFailed(billingResult.debugMessage)
            }
        }
    }

    /**
     * If the client is not ready, it first runs the full setup. That setup already starts one
     * purchase query, so this path queries purchases twice. The callback can fire many times,
     * because it stays attached to isSubscribed.
     */
    fun checkSubscriptionStatus(callback: SubscriptionStatusCallback) {
        Log.d(TAG, "=== CHECKING SUBSCRIPTION STATUS ===")

        if (!billingClient.isReady) {
            Log.d(TAG, "BillingClient not ready, starting connection first")
            startConnection(object : BillingSetupCallback {
                override fun onBillingSetupFinished(isSuccess: Boolean) {
                    if (isSuccess) {
                        queryPurchases()
                        observeSubscriptionStatus(callback)
                    } else {
                        // A failed setup reports not subscribed once and registers no observer.
                        callback.onSubscriptionStatusChecked(false, null)
                    }
                }
            })
        } else {
            queryPurchases()
            observeSubscriptionStatus(callback)
        }
    }

    /**
     * observeForever must run on the main thread. It delivers the current value at once, then each
     * later post, whether or not the value changed. Each call adds another observer that this
     * class never removes, so every callback passed so far keeps receiving updates. Example: the
     * first call gets false at once, then true after the purchase query finds a subscription.
     */
    private fun observeSubscriptionStatus(callback: SubscriptionStatusCallback) {
        _isSubscribed.observeForever { isSubscribed ->
            val activePlan = if (isSubscribed) "Active Subscription" else null
            Log.d(TAG, "Subscription status observed: $isSubscribed")
            callback.onSubscriptionStatusChecked(isSubscribed, activePlan)
        }
    }

    /**
     * Called by Play for every purchase flow started on this client. Only an OK result updates
     * subscription state; the other codes only post an error message or, for a cancel, just log.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        Log.d(TAG, "=== PURCHASES UPDATED ===")
        Log.d(TAG, "Response code: ${billingResult.responseCode}")
        Log.d(TAG, "Debug message: ${billingResult.debugMessage}")
        Log.d(TAG, "Purchases count: ${purchases?.size ?: 0}")

        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // An OK result with a null list is ignored.
                if (purchases != null) {
                    Log.d(TAG, "✅ Purchase successful, processing purchases")
                    processPurchases(purchases, this.purchaseAcknowledgedCallback)
                }
            }
            // A cancellation posts no error message.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.d(TAG, "⚠️ User canceled the purchase")
            }
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                Log.e(TAG, "❌ Service unavailable during purchase")
                _errorMessage.postValue("Service unavailable. Please try again later.")
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                Log.e(TAG, "❌ Billing unavailable during purchase")
                _errorMessage.postValue("Billing is not available on this device")
            }
            else -> {
                Log.e(TAG, "❌ Purchase failed: ${billingResult.responseCode} - ${billingResult.debugMessage}")
                _errorMessage.postValue("Purchase failed: ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * Reads the cached list, so it returns null before a successful product query has been
     * applied, or for any id outside subscriptionIds.
     */
    fun getProductDetails(subscriptionId: String): ProductDetails? {
        val details = _productDetailsList.value?.find { it.productId == subscriptionId }
        Log.d(TAG, "Getting product details for $subscriptionId: ${details != null}")
        return details
    }

    /**
     * Returns the token of the offer whose base plan matches exactly, otherwise the first offer in
     * the list, so a non-matching id still yields a token whenever the product has any offers.
     * Null comes back only when the product has no offers.
     */
    fun getOfferToken(productDetails: ProductDetails, basePlanId: String): String? {
        Log.d(TAG, "=== GETTING OFFER TOKEN ===")
        Log.d(TAG, "Product ID: ${productDetails.productId}")
        Log.d(TAG, "Looking for base plan ID: $basePlanId")

        val offers = productDetails.subscriptionOfferDetails
        if (offers.isNullOrEmpty()) {
            Log.e(TAG, "❌ No subscription offer details available")
            return null
        }

        Log.d(TAG, "Available offers:")
        offers.forEachIndexed { index, offer ->
            Log.d(TAG, "  Offer $index: BasePlanId=${offer.basePlanId}, OfferToken=${offer.offerToken}")
        }

        // Example: with offers for the yearly and monthly plans, asking for the weekly id returns
        // the token of whichever offer Play listed first.
        val offerDetail = offers.find { it.basePlanId == basePlanId }
            ?: offers.firstOrNull().also {
                Log.w(TAG, "⚠️ BasePlanId '$basePlanId' not found, using first available offer")
            }

        val offerToken = offerDetail?.offerToken
        Log.d(TAG, "✅ Selected offer token: $offerToken for basePlanId: ${offerDetail?.basePlanId}")

        return offerToken
    }

    /**
     * Does nothing when the client is not ready, so in that case the ready flag is left as it is.
     */
    fun endConnection() {
        Log.d(TAG, "=== ENDING BILLING CONNECTION ===")
        if (billingClient.isReady) {
            billingClient.endConnection()
            _isReady.postValue(false)
        }
    }

    /**
     * A snapshot built from the current LiveData values, so a value posted but not yet applied
     * does not show up; it also runs the Play Store check, which logs.
     */
    fun debugInfo(): String {
        return """
            === BILLING MANAGER DEBUG INFO ===
            BillingClient Ready: ${billingClient.isReady}
            Product Details Count: ${_productDetailsList.value?.size ?: 0}
            Is Subscribed: ${_isSubscribed.value}
            Error Message: ${_errorMessage.value}
            Android Version: ${android.os.Build.VERSION.SDK_INT}
            Device Model: ${android.os.Build.MODEL}
            Google Play Available: ${isGooglePlayServicesAvailable()}
            ================================
        """.trimIndent()
    }

    /**
     * Called with true after products load and a purchase query has started; called with false
     * after a connection failure, an exception while starting the query, or all retries failing.
     */
    interface BillingSetupCallback {
        fun onBillingSetupFinished(isSuccess: Boolean)
    }

    /**
     * The name argument is the fixed label "Active Subscription" when subscribed and null
     * otherwise.
     */
    interface SubscriptionStatusCallback {
        fun onSubscriptionStatusChecked(isSubscribed: Boolean, subscriptionName: String?)
    }
}
