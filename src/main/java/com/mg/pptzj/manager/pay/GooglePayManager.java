/*
 * Runs an in-app purchase through Google Play Billing and reports each consumed purchase to the
 * app's server. startPurchase stores the product and fee, connects the shared BillingClient,
 * queries details for one INAPP product and launches the billing flow on the stored context. Play
 * then calls onPurchasesUpdated on this object, which the constructor registered as the client's
 * listener. Each returned purchase is consumed, and only after a successful consume is server
 * request 10404 sent. A successful reply resets the consume count, posts a refresh event and
 * updates VIP status. The instance is shared, so productId and context hold whatever the latest
 * startPurchase set.
 */
package com.mg.pptzj.manager.pay;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.bl.baseutils.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.mg.pptzj.manager.VipStatusManager;
import com.mg.pptzj.network.BizPath;
import com.mg.pptzj.network.NetRequestUtilV2;
import com.mg.pptzj.network.interfaces.BizCallBackListener;
import com.mg.pptzj.rxbus.EventPayload;
import com.mg.pptzj.utils.CommonSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.mg.pptzj.utils.Logger;

public class GooglePayManager implements PurchasesUpdatedListener {

    private Context context;
    private static GooglePayManager instance;
    private BillingClient billingClient;

    /**
     * Read later by reportPurchase, so a second startPurchase before the first purchase is
     * reported changes the product id that is sent.
     */
    private String productId;
    private String lastOrderId;
    private double fee;

    /**
     * Lazy singleton, synchronized so two threads cannot build two billing clients; the context
     * given on later calls is ignored here.
     */
    public static synchronized GooglePayManager getInstance(Context context) {
        if (instance == null) {
            instance = new GooglePayManager(context);
        }
        return instance;
    }

    private GooglePayManager(Context context) {
        this.context = context;

        // The Billing library requires pending purchases to be enabled before build, and this
        // object receives every purchase update.
        billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build();
    }

    private void reportPurchase(String orderId) {
        // The request carries fixed GOOGLE pay code and platform values, the product id from the
        // latest startPurchase and coupon "0".
        HashMap<String, Object> map = new HashMap<>();
        map.put("paycode", "GOOGLE");
        map.put("payplatform", "GOOGLE");
        map.put("productid", this.productId);
        map.put("coupoid", "0");

        NetRequestUtilV2.getInstance().requestBdStream(context, BizPath.BASE.getPath(), "10404", map, new BizCallBackListener() {
            @Override
            public void onSuccess(String s) {
                // Steps run in order: consume count reset to 0, "pay_vip_success" posted on the
                // "refresh" tag, then VIP status updated; an exception in one step skips the later
                // ones and is only printed.
                try {
                    CommonSetting.instance().setConsumeNums(0);
                    RxBus.get().post("refresh", new EventPayload("pay_vip_success"));
                    VipStatusManager.getInstance(context).update("payVip", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String s) {
            }
        });
    }

    /**
     * step 3. consume purchase
     * @param purchase
     */
    private void consumePurchase(Purchase purchase) {
        // The purchase token names the purchase to consume; consuming lets the same INAPP product
        // be bought again.
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String outToken) {
                // A consume that does not return OK leaves the purchase neither consumed nor
                // reported.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Report the consumed purchase to the server
                    reportPurchase(purchase.getOrderId());
                }
            }
        };
        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * step 2. process request
     * @param billingResult
     * @param list
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        Logger.log("onPurchasesUpdated");
        // Any non-OK result, such as a user cancel, or a null list ends here with nothing shown.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && list != null) {
            // Each purchase is handled on its own, so two purchases in one update give two
            // consumes and two server reports.
            for (Purchase purchase : list) {
                consumePurchase(purchase);
            }
        }
    }

    /**
     * step 1. start purchase
     * @param productId
     */
    public void startPurchase(final String productId, final double fee, Context context) {
        // Fields are set before connecting because the callbacks below read them.
        this.context = context;
        this.fee = fee;
        this.productId = productId;

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                Logger.log("onBillingSetupFinished :: " + productId);
                // If setup does not return OK, no query is made and no toast is shown.
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {

                    QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build();

                    ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
                    productList.add(product);
                    QueryProductDetailsParams qParams = QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();

                    billingClient.queryProductDetailsAsync(qParams, new ProductDetailsResponseListener() {
                        @Override
                        public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
                            // Example: a product id unknown to Play returns an empty list, which
                            // falls to the failure toast.
                            if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK
                                    && list != null
                                    && list.size() > 0) {
                                List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
                                // Only the first result is used, matching the single product
                                // queried.
                                productDetailsParamsList.add(
                                        BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(list.get(0)).build()
                                );
                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
                                // Reads the outer field rather than the parameter; the cast needs
                                // that stored context to be an Activity.
                                billingClient.launchBillingFlow((Activity)GooglePayManager.this.context, billingFlowParams);
                            } else {
                                ToastUtils.show(context, "支付失败!");
                            }
                        }
                    });
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect is only logged; the next startPurchase calls startConnection again.
                Logger.log("onBillingServiceDisconnected");
            }
        });
    }
}
