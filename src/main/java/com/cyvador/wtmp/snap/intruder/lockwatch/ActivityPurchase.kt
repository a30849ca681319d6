/*
 * Sells and restores one one-time in-app product, the no-ads id, and records ownership through
 * BillingPrefs. onCreate builds the main BillingClient and connects it; a successful setup queries
 * the product's details, which stores the product and shows its price. The buy button launches the
 * billing flow with that stored product, and purchase updates go through acknowledgePurchase to
 * onPurchaseAcknowledged, which writes 1 to the no-ads pref and closes the screen. Restore builds
 * a second client whose RestoreListener reads owned in-app purchases and writes 0 or 1 to the same
 * pref.
 */
package com.cyvador.wtmp.snap.intruder.lockwatch

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.ads.InterstitialManager
import app.core.BillingPrefs
import app.ui.binding.ActivityPurchaseBinding
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.common.collect.ImmutableList

class ActivityPurchase : AppCompatActivity() {
    /**
     * Main client: its purchase-update listener is handlePurchasesResult, and it serves product
     * queries, the billing flow, acknowledgements and the subscription query in onResume.
     */
    var billingClient: BillingClient? = null
    lateinit var binding: ActivityPurchaseBinding
    /**
     * A new client is built on each restore click; its purchase updates are discarded by
     * ignorePurchases.
     */
    var restoreBillingClient: BillingClient? = null
    var prefs: BillingPrefs? = null

    /**
     * Stays null until onProductDetails receives the no-ads id; while null, onBuyClicked shows an
     * error toast.
     */
    var product: ProductDetails? = null
    var flowState = 0

    val tag = "inAppPurchaseTest"


    /**
     * The binding is inflated before any listener is set, and prefs exist before the connection
     * starts, because billing callbacks later read both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding = ActivityPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefs = BillingPrefs(this)

        binding.btnBack.setOnClickListener {
            this.onCloseClicked(it)
        }

        billingClient = BillingClient.newBuilder(this)
            .setListener(::handlePurchasesResult)
            .enablePendingPurchases()
            .build()

        // Setup completes asynchronously; product details are requested only from its success
        // callback.
        startBillingConnection()

        binding.btnUnlock.setOnClickListener {
            this.onBuyClicked(it)
        }

        binding.btnRestorePurchase.setOnClickListener {
            this.onRestoreClicked(it)
        }
    }

    /**
     * The client and this activity are passed to RestoreListener, which queries through that
     * client and then writes prefs and shows toasts on the activity.
     */
    fun restorePurchases() {
        restoreBillingClient = BillingClient.newBuilder(this)
            .setListener(::ignorePurchases)
            .enablePendingPurchases()
            .build()

        restoreBillingClient?.startConnection(RestoreListener(restoreBillingClient!!, this))
    }

    /**
     * Each client is ended and its field cleared only when it reports ready; a client that is not
     * ready is left as it is.
     */
    override fun onDestroy() {
        if (billingClient != null) {
            if (billingClient!!.isReady) {
                billingClient?.endConnection()
                billingClient = null
            }
        }
        if (restoreBillingClient != null) {
            if (restoreBillingClient!!.isReady) {
                restoreBillingClient?.endConnection()
                restoreBillingClient = null
            }
        }
        super.onDestroy()
    }

    /**
     * Runs on every resume; handleSubsPurchases acknowledges any subscription that is purchased
     * but not yet acknowledged.
     */
    override fun onResume() {
        super.onResume()
        val subscriptionQueryParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        billingClient!!.queryPurchasesAsync(subscriptionQueryParams, ::handleSubsPurchases)
    }

    /**
     * On disconnect, this method calls itself to reconnect, and each later successful setup
     * queries product details again.
     */
    fun startBillingConnection() {
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // The BillingClient is ready. You can query purchases here.
                val responseCode = billingResult.responseCode
                // Zero is BillingResponseCode.OK; any other setup result leaves product null.
                if (responseCode == 0) {
                    queryProductDetails()
                    Log.d(tag, "onBillingSetupFinished")
                }
            }

            override fun onBillingServiceDisconnected() {
                startBillingConnection()
                Log.d(tag, "onBillingServiceDisconnected")
            }
        })
    }

    /**
     * Requests a single INAPP product, and the result is handled by onProductDetails; an exception
     * while building the request is only logged.
     */
    fun queryProductDetails() {
        try {
            val productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("noads_purchase_id")
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
            billingClient!!.queryProductDetailsAsync(params, ::onProductDetails)
        } catch (e: java.lang.Exception) {
            Log.d(tag, "Exception : " + e.message)
        }
    }

    /**
     * Pending purchases and purchases that are already acknowledged are skipped, so a purchase
     * passed in twice is acknowledged once per grant at most from here.
     */
    fun acknowledgePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            // The purchase is handed on with the result, so the unlock can check which product was
            // bought.
            billingClient!!.acknowledgePurchase(acknowledgePurchaseParams) {
                onPurchaseAcknowledged(
                    purchase,
                    it
                )
            }
        }
    }

    /**
     * The product must come from a details query; the chosen product and the result arrive later
     * in handlePurchasesResult.
     */
    fun launchBillingFlow(product: ProductDetails) {
        try {
            val productDetailsParamsList = ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(product)
                    .build()
            )

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            flowState = 1
            billingClient!!.launchBillingFlow(this, billingFlowParams)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun ignorePurchases(billingResult: BillingResult, purchases: MutableList<Purchase>?) {}

    /**
     * The callback can run off the main thread, so the price label is set through runOnUiThread. A
     * null or empty list, or one without the no-ads id, leaves product unchanged.
     */
    private fun onProductDetails(billingResult: BillingResult, prodDetailsList: List<ProductDetails>?) {
        Log.d(tag, "prodDetailsList Size : " + prodDetailsList?.size)
        if (prodDetailsList != null) {
            if (prodDetailsList.isNotEmpty()) {
                for (prod in prodDetailsList) {
                    when (prod?.productId) {
                        "noads_purchase_id" -> {
                            product = prod
                            Log.d(tag, "product : ${product?.productId}")
                            Log.d(tag, "product price : " + product?.oneTimePurchaseOfferDetails?.formattedPrice)
                            try {
                                runOnUiThread {
                                    binding.txtAmount.text =
                                        product?.oneTimePurchaseOfferDetails?.formattedPrice.toString()
                                }
                            } catch (exception: java.lang.Exception) {
                                Log.d("skuTest", "Error : ${exception.message}")
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    /**
     * The field is copied once into a local so the null check and the launch use the same value.
     */
    private fun onBuyClicked(view: View) {
        try {
            val selectedProduct = product
            if (selectedProduct != null) {
                launchBillingFlow(selectedProduct)
            } else {
                Toast.makeText(this, "Error Occurred ! Try again later", Toast.LENGTH_SHORT).show()
            }
        } catch (exception: java.lang.Exception) {
            Toast.makeText(this, "Error Occurred ! Try again later", Toast.LENGTH_SHORT).show()
        }
    }

    private fun onRestoreClicked(view: View) {
        restorePurchases()
    }

    /**
     * Must run on the UI thread for the toast; finishing returns to the previous screen.
     */
    private fun onUnlockSuccess() {
        Toast.makeText(this, "Premium Unlocked, Enjoy!", Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Only the first product id of the purchase is checked. On success with the no-ads id, the
     * pref is set to 1 and the interstitial manager is reset, and the screen closes on the UI
     * thread; other ids or non-zero codes change nothing.
     */
    private fun onPurchaseAcknowledged(purchase: Purchase, billingResult: BillingResult) {
        if (billingResult.responseCode == 0 && purchase.products[0] != null) {
            Log.d(tag, "SKU : ${purchase.products[0]}")
            when (purchase.products[0]) {
                "noads_purchase_id" -> {
                    prefs?.setNoAds(1)
                    try {
                        runOnUiThread {
                            onUnlockSuccess()
                        }
                        InterstitialManager.getInstance().reset()
                    } catch (exception: java.lang.Exception) {
                        Log.d("skuTest", "Error : ${exception.message}")
                    }
                }
            }
        }
    }

    /**
     * Non-zero codes, such as a user cancel, are ignored. Every returned purchase is passed on,
     * and acknowledgePurchase filters by state.
     */
    private fun handlePurchasesResult(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            0 -> if (purchases != null) {
                for (purchase in purchases) {
                    acknowledgePurchase(purchase)
                }
            }
        }
    }

    /**
     * Applies the same purchased-and-unacknowledged filter as acknowledgePurchase before handing
     * the purchase over.
     */
    private fun handleSubsPurchases(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        when (billingResult.responseCode) {
            0 -> for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged
                ) {
                    acknowledgePurchase(purchase)
                }
            }
        }
    }

    // Looks up owned in-app purchases and restores the no-ads flag from them.
    class RestoreListener(
        private val billingClient: BillingClient,
        private val activity: ActivityPurchase
    ) : BillingClientStateListener {
        /**
         * An empty result writes 0 and reports no purchase. Otherwise each purchased entry whose
         * first product is the no-ads id writes 1 and shows the success toast; a non-empty list
         * with no match leaves prefs unchanged and shows nothing.
         */
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == 0) {
                // The string "inapp" is the value of ProductType.INAPP, so only one-time products
                // are returned.
                billingClient.queryPurchasesAsync("inapp") { billingResult, purchaseHistoryRecordList ->
                    if (purchaseHistoryRecordList.isEmpty()) {
                        Log.d("TestRed", "No product")

                        activity.prefs?.setNoAds(0)
                        activity.runOnUiThread {
                            showNoPurchaseFound(activity)
                        }

                    } else {
                        for (purchase in purchaseHistoryRecordList) {
                            if (purchase.products[0] == "noads_purchase_id" &&
                                purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                            ) {
                                activity.prefs?.setNoAds(1)
                                activity.runOnUiThread {
                                    showRestoreSuccess(activity)
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Nothing reconnects here, so a dropped restore connection ends the restore without a
         * message.
         */
        override fun onBillingServiceDisconnected() {
        }

        /**
         * Called on the UI thread; finishing closes the purchase screen once the purchase is
         * restored.
         */
        private fun showRestoreSuccess(activity: ActivityPurchase) {
            Toast.makeText(
                activity,
                "Purchase Restored Successfully",
                Toast.LENGTH_SHORT
            ).show()
            activity.finish()
        }

        /**
         * The activity stays open, so the user can still buy the product.
         */
        private fun showNoPurchaseFound(activity: ActivityPurchase) {
            Toast.makeText(
                activity,
                "No Purchase Found",
                Toast.LENGTH_SHORT
            ).show()
        }

    }
}
