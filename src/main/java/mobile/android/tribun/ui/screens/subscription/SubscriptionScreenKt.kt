/*
 * Builds the subscription landing screen: a cover header with the title and benefit list, the plan
 * list, and a support email link. On first composition one effect loads the landing data through
 * `initData`, and another creates a `BillingManager` and gives it and the stored user id to the
 * view model. Tapping a plan asks the view model to validate it. When the view model then
 * publishes a `pendingPurchase`, `purchaseSubscription` runs a chain of checks, launches the
 * billing flow and clears the pending value. `purchaseState` chooses between the success view, an
 * error banner and the normal content, and draws a loading overlay on top while a purchase is in
 * progress.
 */
package mobile.android.tribun.ui.screens.subscription

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mobile.android.tribun.R
import mobile.android.tribun.nucleo_security.encryption.EncryptPreference
import mobile.android.tribun.subscription.data.response.SubscriptionBenefitsResponse
import mobile.android.tribun.subscription.data.response.SubscriptionItem
import mobile.android.tribun.subscription.manager.BillingManager
import mobile.android.tribun.tribun_me.utils.getValueOrDashed
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty
import mobile.android.tribun.ui.screens.subscription.components.SubscriptionContent
import mobile.android.tribun.ui.screens.subscription.components.SubscriptionPurchaseLoadingComponent
import mobile.android.tribun.ui.screens.subscription.components.SubscriptionSuccessComponent

/**
 * Rendering priority: a full-screen spinner while either the benefits or the base plans are
 * loading, then success, then error, then the normal content. The purchase-loading overlay is
 * drawn over whichever of the last three is showing.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SubscriptionScreen(
    modifier: Modifier = Modifier,
    navigateBack: () -> Unit,
    onTermsClick: (String) -> Unit,
    navigateSuccessPurchase: () -> Unit,
    viewModel: SubscriptionLandingViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // The safe cast gives null when the composition context is not an `Activity`;
    // `purchaseSubscription` checks for that and stops with a toast instead of launching billing.
    val activity = context as? Activity
    val scope = rememberCoroutineScope()

    // These are UI-only flags kept by `remember` across recompositions; they are not saved across
    // configuration changes or process death.
    val isRefreshing = remember { mutableStateOf(false) }
    val showErrorToast = remember { mutableStateOf(false) }

    val billingState by viewModel.billingState.collectAsState()
    val cancelState by viewModel.isSubscribed.collectAsState()
    val purchaseState by viewModel.purchaseState.collectAsState()
    val validateEligibilityState by viewModel.validateEligibility.collectAsState()
    val pendingPurchase by viewModel.pendingPurchase.collectAsState()

    // The eligibility effect below compares this index with -1 to decide whether to show its
    // notice; it is also passed to the plan list.
    val loadingPosition by viewModel.loadingPosition.collectAsState()

    // Benefits and base plans come from one combined flow, so a single collected state drives both
    // the loading check and the content.
    val combinedState by viewModel.combinedState.collectAsState()
    val subscriptionLandingState = combinedState.subscriptionBenefitsState
    val subscriptionBasePlanState = combinedState.subscriptionBasePlan

    // Keyed on `Unit`, this runs once each time the screen enters composition; recompositions do
    // not reload the data.
    LaunchedEffect(Unit) {
        viewModel.initData()
    }

    // The refresh flag is set before `initData` is launched and cleared after it returns. The
    // indicator therefore stays visible for as long as `initData` suspends.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing.value,
        onRefresh = {
            isRefreshing.value = true
            scope.launch {
                viewModel.initData()
                isRefreshing.value = false
            }
        }
    )

    // Restarts whenever `pendingPurchase` changes. A null value does nothing, and a non-null value
    // leads to one call to `purchaseSubscription`. The value is cleared afterwards whether the
    // launch succeeded or a check rejected it.
    LaunchedEffect(pendingPurchase) {
        pendingPurchase?.let { purchase ->
            Log.d("SubscriptionScreen", "Pending purchase detected: basePlan=${purchase.basePlan}")
            purchaseSubscription(
                activity, viewModel, context, purchase.basePlan, purchase.basePlanId
            )
            viewModel.clearPendingPurchase()
        }
    }

    // Acts only once loading has finished. An error string shows a toast with that text. A missing
    // invoice number, which includes a null response, shows a fixed notice unless
    // `loadingPosition` is -1. A response that carries an invoice number falls through both cases
    // silently; the purchase then goes through `pendingPurchase`.
    LaunchedEffect(validateEligibilityState) {
        if (validateEligibilityState.isLoading.not()) {
            when {
                validateEligibilityState.error.isNotEmpty() -> {
                    Toast.makeText(
                        context, "Error: ${validateEligibilityState.error}", Toast.LENGTH_SHORT
                    ).show()
                }

                validateEligibilityState.response?.invoiceNumber == null -> {
                    if (loadingPosition != -1) {
                        Toast.makeText(
                            context, "Anda sudah berlangganan premium", Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    // Keyed on the error text: a new non-empty error shows the banner for 3000 ms. Emitting the
    // same string again does not restart the timer, because the key is unchanged. A different
    // error arriving during the delay cancels it and starts a new 3-second window.
    LaunchedEffect(purchaseState.error) {
        if (purchaseState.error.isNotEmpty()) {
            showErrorToast.value = true
            delay(3000)
            showErrorToast.value = false
        }
    }

    // Creates a new `BillingManager` from the composition context. A missing stored user id
    // becomes an empty string, and `purchaseSubscription` later rejects an empty id with a toast.
    LaunchedEffect(Unit) {
        val billingManager = BillingManager(context)
        val userEncryptID = EncryptPreference.getEncryptUserId(context)
        viewModel.setupBillingManager(billingManager)
        viewModel.setUserId(userEncryptID.getValueOrEmpty())
    }

    Scaffold { paddingValues ->
        if (subscriptionLandingState.isLoading || subscriptionBasePlanState.isLoading) {
            // This white full-screen box replaces every other branch, so neither the success view,
            // the error banner nor the purchase overlay appears while landing data is loading.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White), contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp)
                )
            }
        } else {
            // Case order matters: if `items` is true and an error is also set, the success view
            // wins.
            when {
                purchaseState.items -> {
                    SubscriptionSuccessComponent(
                        onCountdownFinished = navigateSuccessPurchase
                    )
                }

                // In this branch only the animated banner is composed, and it is visible while
                // `showErrorToast` is true.
                purchaseState.error.isNotEmpty() -> {
                    AnimatedVisibility(
                        visible = showErrorToast.value,
                        modifier = Modifier
                            .fillMaxWidth()
                            .zIndex(2f),
                        enter = fadeIn() + slideInVertically(),
                        exit = fadeOut() + slideOutVertically()
                    ) {
                        errorToastContent()
                    }
                }

                else -> {
                    // The pull-refresh modifier sits on the outer box, so the gesture is picked up
                    // from the scrolling column inside it.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .pullRefresh(pullRefreshState)
                    ) {
                        Column(
                            modifier = Modifier
                                .padding(paddingValues)
                                .fillMaxSize()
                                .background(Color.White)
                                .verticalScroll(rememberScrollState())
                        ) {
                            ContentHeader(
                                benefit = subscriptionLandingState.benefits,
                                navigateBack = navigateBack
                            )

                            // The negative offset pulls the plan list up by 30dp so it overlaps
                            // the bottom of the 500dp header. The header's 38dp bottom padding
                            // keeps the benefit rows clear of the overlap.
                            CombinedSubscriptionContent(
                                modifier = Modifier.offset(y = (-30).dp),
                                items = subscriptionBasePlanState.items.getValueOrEmpty(),
                                loadingPosition = loadingPosition,
                                onclickItemSubscription = { item, index ->
                                    viewModel.validateAndSetPendingPurchase(item, index)
                                },
                                onTermsClick = onTermsClick
                            )
                        }

                        // Declared after the column, so it draws above the scrolling content at
                        // the top center.
                        PullRefreshIndicator(
                            refreshing = isRefreshing.value,
                            state = pullRefreshState,
                            modifier = Modifier.align(Alignment.TopCenter),
                            backgroundColor = Color.White,
                            contentColor = Color(0xFF0066B3)
                        )
                    }
                }
            }

            // Composed after the `when`, so it draws above whichever branch is active.
            if (purchaseState.isLoading) {
                SubscriptionPurchaseLoadingComponent()
            }
        }
    }
}

/**
 * Runs the guards in a fixed order: activity present, activity still alive, billing manager,
 * product list, matching product, offer token, user id. The first failing guard logs, shows a
 * toast and returns. Note that `basePlan` is matched against the product id, while `basePlanId`
 * selects the offer.
 */
private fun purchaseSubscription(
    activity: Activity?,
    model: SubscriptionLandingViewModel,
    context: Context,
    basePlan: String,
    basePlanId: String
) {
    if (activity == null) {
        Log.e("SubscriptionScreen", "Activity is null")
        Toast.makeText(context, "Cannot process purchase - no activity", Toast.LENGTH_SHORT).show()
        return
    }

    if (activity.isFinishing || activity.isDestroyed) {
        Log.e("SubscriptionScreen", "Activity is finishing or destroyed")
        Toast.makeText(context, "Cannot process purchase at this time", Toast.LENGTH_SHORT).show()
        return
    }

    val billingManager = model.getBillingManager()
    if (billingManager == null) {
        Log.e("SubscriptionScreen", "BillingManager is null")
        Toast.makeText(context, "Billing service not available", Toast.LENGTH_SHORT).show()
        return
    }

    // Reads the current value once, so if product details have not loaded yet the purchase fails
    // with a toast rather than waiting for them.
    val productDetailsList = billingManager.productDetailsList.value
    if (productDetailsList.isNullOrEmpty()) {
        Log.e("SubscriptionScreen", "No product details available")
        Toast.makeText(context, "Product details not available", Toast.LENGTH_SHORT).show()
        return
    }

    // `find` returns the first product whose id matches, so with duplicate ids the first entry is
    // used.
    val productDetails = productDetailsList.find { it.productId == basePlan }
    if (productDetails == null) {
        Log.e("SubscriptionScreen", "Product not found for: $basePlan")
        Toast.makeText(context, "Product not found", Toast.LENGTH_SHORT).show()
        return
    }

    val offerToken = billingManager.getOfferToken(productDetails, basePlanId)
    if (offerToken == null) {
        Log.e("SubscriptionScreen", "Offer token not found for basePlanId: $basePlanId")
        Toast.makeText(context, "Offer not available", Toast.LENGTH_SHORT).show()
        return
    }

    val userId = model.userId.value
    if (userId.isNullOrEmpty()) {
        Log.e("SubscriptionScreen", "User ID is null or empty")
        Toast.makeText(context, "User ID not available", Toast.LENGTH_SHORT).show()
        return
    }

    // Exceptions thrown while starting the flow are caught and shown as a toast. The returned
    // result is only logged, not checked.
    try {
        val launchResult = billingManager.purchaseSubscription(
            activity, productDetails, offerToken, userId
        )
        Log.d("SubscriptionScreen", "Purchase initiated: $launchResult")
    } catch (e: Exception) {
        Log.e("SubscriptionScreen", "Exception during purchase: ${e.message}")
        Toast.makeText(context, "Error initiating purchase: ${e.message}", Toast.LENGTH_SHORT)
            .show()
    }
}

/**
 * A 500dp-tall header: the cover image fills it, a close button sits top-end, and the title and
 * benefits sit bottom-start. With a null `benefit` there is no image URL, the title falls back to
 * `getValueOrDashed`, and no benefit rows are drawn.
 */
@Composable
fun ContentHeader(
    benefit: SubscriptionBenefitsResponse?,
    navigateBack: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(500.dp)
    ) {
        val context = LocalContext.current
        val coverImage = benefit?.content?.cover?.url

        // Shows the skeleton placeholder while loading and the broken drawable when the request
        // fails. `FillWidth` scales the image to the box width, so a tall image is cropped by the
        // 500dp height.
        AsyncImage(
            model = ImageRequest.Builder(context).data(coverImage).error(R.drawable.broken)
                .crossfade(true).build(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            placeholder = painterResource(id = R.drawable.skeleton),
            contentScale = ContentScale.FillWidth
        )

        // Modifier order sets the tap area. The 16dp outer padding comes before the background, so
        // it lies outside the circle and is not clickable. The 4dp padding comes after
        // `clickable`, so the whole circle around the icon responds.
        Box(modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(top = 16.dp, end = 16.dp)
            .background(Color(0xFF707070), shape = CircleShape)
            .border(1.dp, Color(0xFFE8E8E8), CircleShape)
            .clickable(onClick = navigateBack)
            .padding(4.dp)) {
            Icon(
                painter = painterResource(id = R.drawable.close),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )
        }


        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 16.dp, bottom = 38.dp),
        ) {
            Text(
                text = benefit?.content?.title.getValueOrDashed(),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 30.sp
                )
            )

            Spacer(modifier = Modifier.height(8.dp))

            Column {
                // Each benefit is followed by an 8dp spacer, including the last one. A null name
                // produces a row with empty text.
                benefit?.benefits?.forEach { item ->
                    RowBenefit(R.drawable.ic_check_green, item.name.getValueOrEmpty())
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }
    }
}

/**
 * Draws a drawable icon followed by white 14sp text, with 8dp between them.
 */
@Composable
fun RowBenefit(
    @DrawableRes icon: Int, title: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Image(
            painter = painterResource(id = icon), contentDescription = ""
        )

        Text(
            text = title, style = TextStyle(
                color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 21.sp
            )
        )
    }
}

/**
 * Only the address span carries the "EMAIL" annotation, which starts at `pushStringAnnotation` and
 * ends at `pop`. The click handler looks up annotations at the tapped character offset, so taps on
 * the lead-in text find none and do nothing.
 */
@Composable
fun EmailSupportText(
    modifier: Modifier = Modifier
) {
    val uriHandler = LocalUriHandler.current
    val text = buildAnnotatedString {
        append("Kendala berlangganan? Hubungi ")
        pushStringAnnotation("EMAIL", "mailto:help@support.example")
        withStyle(
            style = SpanStyle(
                color = Color(0xFF0066B3), fontWeight = FontWeight.Normal
            )
        ) {
            append("help@support.example")
        }
        // Closes the annotation so it covers only the address; without it, the annotation would
        // run to the end of the built string.
        pop()
    }

    ClickableText(
        text = text,
        modifier = modifier,
        style = TextStyle(
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 15.sp
        ),
        onClick = { offset ->
            text.getStringAnnotations("EMAIL", offset, offset).firstOrNull()?.let {
                // Passes the annotation's `mailto` URI to the platform URI handler, which opens
                // whatever app handles it.
                uriHandler.openUri(it.item)
            }
        }
    )
}

/**
 * Puts the plan list and the support text in one column, so the caller's modifier, such as the
 * -30dp offset, moves both together.
 */
@Composable
fun CombinedSubscriptionContent(
    modifier: Modifier = Modifier,
    items: List<SubscriptionItem>,
    loadingPosition: Int,
    onclickItemSubscription: (SubscriptionItem, Int) -> Unit,
    onTermsClick: (String) -> Unit
) {
    Column(modifier = modifier) {
        SubscriptionContent(
            items = items,
            loadingPosition = loadingPosition,
            onClickItemSubscription = onclickItemSubscription,
            onTermsClick = onTermsClick
        )
        EmailSupportText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
        )
    }
}
