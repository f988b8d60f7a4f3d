/*
 * Handles taps on the lesson and main menus, choosing a branch by `action` and casting `target`
 * and `payload` to match it. Action 0 starts a purchase of the SKU string in `payload`. It looks
 * up the SKU's details in the PurchaseManager, checks the billing client's readiness and feature
 * flags, builds an extras Bundle and waits up to 5000 ms for a buy intent, which it hands to
 * ProxyBillingActivity. Any non-zero result is logged and reported through the PurchaseManager.
 * Action 1 shows the context menu of the `payload` view. Any other action saves the `payload`
 * Difficulty to shared preferences and re-highlights the menu.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import l0.EventLogger;

import app.ui.mainmenu.MainMenuFragment;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.lorvoro.mozhi101.shared.MPAppSession;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.play_billing.o2_2;
import com.google.android.gms.internal.play_billing.p_2;
import com.google.android.gms.internal.play_billing.q2_2;
import com.google.android.gms.internal.play_billing.t1_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import model.Difficulty;

import org.json.JSONObject;

import playbilling.BillingClient;
import playbilling.BillingFlowParams;
import playbilling.BillingResult;
import playbilling.BillingResults;
import playbilling.BuyIntentCallable;
import playbilling.QueryTask;
import playbilling.ResultRunnable;
import playbilling.SubscriptionUpdateParams;

import purchase.PurchaseManager;

import screen.BaseScreen;

/**
 * Whoever builds one must pair `target` and `payload` with `action`, because onClick casts them
 * without checking and a mismatch throws ClassCastException.
 */
public final class ActionClickListener implements android.view.View.OnClickListener {
  public final int action;
  /**
   * A BillingErrorHandler when action is 0; a MainMenuFragment for every other action.
   */
  public final Object target;
  /**
   * A String SKU for action 0, a View for action 1, and a Difficulty for any other action.
   */
  public final Object payload;

  public ActionClickListener(final int action, final Object target, final Object payload) {
    this.action = action;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void onClick(View view) {

    switch (action) {

      case 0: {
        BillingErrorHandler handler = (BillingErrorHandler) target;
        BaseScreen baseScreen = handler.fragment;
        int initCode = LessonsMenuFragment.defaultCode;
        // The "purchase" event is logged before the SKU lookup, so it is recorded even when the
        // tap ends up doing nothing.
        baseScreen.eventLogger.logEventName("purchase");

        LessonsMenuFragment fragment = handler.fragment;
        PurchaseManager purchaseManager = fragment.purchaseManager;
        Activity activity = fragment.getHostActivity();
        final String sku = (String) payload;

        // The new handler keeps the handler's own `sku` field, not the `payload` SKU, and is
        // installed on the PurchaseManager only when details for the payload SKU exist.
        BillingErrorHandler error = new BillingErrorHandler(fragment, handler.sku);
        // The map is keyed by SKU string. A null here means no details are loaded for that SKU,
        // and the click ends after logging.
        SkuDetails skuInfo = (SkuDetails) purchaseManager.skuDetails.get(sku);
        if (skuInfo != null) {
          // The error handler is installed before the readiness check, so it is already in place
          // on both the not-ready path and the launch path.
          purchaseManager.errorHandler = error;
          BillingClient playClient = purchaseManager.billingClient;
          boolean ready = playClient.isReady();
          EventLogger logger = purchaseManager.eventLogger;

          // When the client is not ready, no purchase is tried: the failure is logged and
          // reported, a reconnect starts, and the user has to tap again.
          if (!ready) {
            logger.logEventName("iap2_purchase_billing_0");
            purchaseManager.reportFailure();
            purchaseManager.reconnect();
          } else {
            // Exactly one SKU goes into the list, so the size check below is false and the
            // same-type and same-package loops are skipped.
            ArrayList<SkuDetails> skuList = new ArrayList<SkuDetails>();
            skuList.add(skuInfo);
            // build the purchase parameters
            boolean hasSkus = !skuList.isEmpty();
            if (!hasSkus) {
              throw new IllegalArgumentException("Details of the products must be provided.");
            }
            if (!hasSkus) {
              throw null;
            }

            if (skuList.contains(null)) {
              throw new IllegalArgumentException("SKU cannot be null.");
            }
            if (skuList.size() > 1) {
              SkuDetails skuDetails = skuList.get(0);
              String firstType = skuDetails.getType();
              int size = skuList.size();
              for (int i = 0; i < size; i++) {
                SkuDetails skuDetails2 = skuList.get(i);
                // Play Pass subscriptions may mix with any type. For example, a first SKU of type
                // "inapp" followed by one of type "subs" would throw.
                if (!firstType.equals("play_pass_subs")
                        && !skuDetails2.getType().equals("play_pass_subs")
                        && !firstType.equals(skuDetails2.getType())) {
                  throw new IllegalArgumentException("SKUs should have the same type.");
                }
              }
              String packageName = skuDetails.b.optString("packageName");
              int size2 = skuList.size();
              for (int i = 0; i < size2; i++) {
                SkuDetails skuDetails3 = skuList.get(i);
                if (!firstType.equals("play_pass_subs")
                        && !skuDetails3.getType().equals("play_pass_subs")
                        && !packageName.equals(skuDetails3.b.optString("packageName"))) {
                  throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
              }
            }

            BillingFlowParams billingFlowParams = new BillingFlowParams();
            // True when the first SKU's JSON has a non-empty "packageName". It is then counted as
            // an extra parameter, which needs extraParamsSupported on the client.
            billingFlowParams.hasSkuPackageName = hasSkus && !skuList.get(0).b.optString("packageName").isEmpty();
            billingFlowParams.obfuscatedAccountId = null;
            billingFlowParams.obfuscatedProfileId = null;

            boolean hasOldSkuInfo = !TextUtils.isEmpty(null) ? true : !TextUtils.isEmpty(null);
            boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
            if (hasOldSkuInfo && hasExternalTransactionId) {
              throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            // Every update field is left at its default: zero modes and null tokens, so no
            // "prorationMode" key is added to the extras later.
            SubscriptionUpdateParams subscriptionUpdateParams = new SubscriptionUpdateParams();
            subscriptionUpdateParams.oldSkuPurchaseToken = null;
            subscriptionUpdateParams.prorationMode = 0;
            subscriptionUpdateParams.replacementMode = 0;
            subscriptionUpdateParams.originalExternalTransactionId = null;
            billingFlowParams.subscriptionUpdateParams = subscriptionUpdateParams;
            billingFlowParams.skuDetailsList = new ArrayList<>(skuList);
            billingFlowParams.offerPersonalized = false;
            o2_2 emptyIterator = q2_2.k;

            billingFlowParams.productDetailsParamsList = com.google.android.gms.internal.play_billing.b_2.n;

            // launch the billing flow
            boolean clientReady = playClient.isReady();
            // Results are delivered by posting a ResultRunnable with code 4 to this handler.
            Handler uiHandler = playClient.uiHandler;
            BillingResult result;
            // Paths that leave this block normally set both `result` and `logEntry`, and the
            // shared logging and posting at its end handles them. Paths that exit with `break
            // launch` have already handled their own result.
            launch: {
              p3_2 launchLogger;
              t1_2 logEntry;
              // A client that disconnected since the earlier check gives SERVICE_DISCONNECTED, and
              // no buy intent is requested.
              if (!clientReady) {
                launchLogger = playClient.logger;
                result = BillingResults.SERVICE_DISCONNECTED;
                logEntry = com.bumptech.glide.c_2.z(2, 2, result);
              } else {
                ArrayList<SkuDetails> skuList2 = new ArrayList<SkuDetails>();
                skuList2.addAll(billingFlowParams.skuDetailsList);
                q2_2 productDetailsList = billingFlowParams.productDetailsParamsList;
                Iterator skuIterator = skuList2.iterator();
                // The product id and type of the first SKU are what the buy intent is requested
                // for. Any further SKUs only go into the extras as additional SKUs.
                SkuDetails firstSku = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                Iterator productIterator = productDetailsList.iterator();
                androidx.activity.c_2.j(productIterator.hasNext() ? productIterator.next() : null);
                JSONObject skuJson = firstSku.b;
                String productId = skuJson.optString("productId");
                String skuType = firstSku.getType();
                // A "subs" SKU needs subscriptionsSupported on the client, otherwise the result is
                // SUBSCRIPTIONS_NOT_SUPPORTED.
                if (skuType.equals("subs") && !playClient.subscriptionsSupported) {
                  p_2.e("BillingClient", "Current client doesn't support subscriptions.");
                  launchLogger = playClient.logger;
                  result = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
                  logEntry = com.bumptech.glide.c_2.z(9, 2, result);
                } else {
                  // With the values set above, only hasSkuPackageName can make this true. For
                  // example, a SKU whose packageName is non-empty, on a client without
                  // extraParamsSupported, gives EXTRA_PARAMS_NOT_SUPPORTED.
                  boolean hasExtraParams = billingFlowParams.obfuscatedAccountId != null
                          || billingFlowParams.obfuscatedProfileId != null
                          || billingFlowParams.subscriptionUpdateParams.originalExternalTransactionId != null
                          || billingFlowParams.subscriptionUpdateParams.prorationMode != 0
                          || billingFlowParams.subscriptionUpdateParams.replacementMode != 0
                          || billingFlowParams.hasSkuPackageName
                          || billingFlowParams.offerPersonalized;
                  if (hasExtraParams && !playClient.extraParamsSupported) {
                    p_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                    launchLogger = playClient.logger;
                    result = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
                    logEntry = com.bumptech.glide.c_2.z(18, 2, result);
                  } else if (skuList2.size() > 1 && !playClient.multiItemSupported) {
                    p_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                    launchLogger = playClient.logger;
                    result = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
                    logEntry = com.bumptech.glide.c_2.z(19, 2, result);
                  } else if (productDetailsList.isEmpty() || playClient.productDetailsSupported) {
                    int errorCode;
                    // Every exit from this block sets `launchLogger`, `result` and `errorCode`,
                    // and the log entry is built from them after the block.
                    fail: {
                      Callable buyCallable;
                      // Only clients with extraParamsSupported get the extras Bundle and a
                      // BuyIntentCallable. Otherwise a QueryTask is built from just the product id
                      // and type.
                      if (playClient.extraParamsSupported) {
                        boolean pendingPurchases = playClient.pendingPurchasesEnabled;
                        boolean alternativeBilling = playClient.alternativeBillingEnabled;
                        Bundle extraParams = new Bundle();
                        extraParams.putString("playBillingLibraryVersion", playClient.libraryVersion);
                        SubscriptionUpdateParams updateParams = billingFlowParams.subscriptionUpdateParams;
                        int replacementMode = updateParams.replacementMode;
                        // A non-zero replacementMode takes precedence over prorationMode. Both are
                        // written under the same "prorationMode" key.
                        if (replacementMode != 0) {
                          extraParams.putInt("prorationMode", replacementMode);
                        } else {
                          int prorationMode = updateParams.prorationMode;
                          if (prorationMode != 0) {
                            extraParams.putInt("prorationMode", prorationMode);
                          }
                        }

                        if (!TextUtils.isEmpty(billingFlowParams.obfuscatedAccountId)) {
                          extraParams.putString("accountId", billingFlowParams.obfuscatedAccountId);
                        }
                        if (!TextUtils.isEmpty(billingFlowParams.obfuscatedProfileId)) {
                          extraParams.putString("obfuscatedProfileId", billingFlowParams.obfuscatedProfileId);
                        }
                        if (billingFlowParams.offerPersonalized) {
                          extraParams.putBoolean("isOfferPersonalizedByDeveloper", true);
                        }
                        if (!TextUtils.isEmpty(null)) {
                          extraParams.putStringArrayList("skusToReplace",
                                  new ArrayList<>(Arrays.asList(new String[]{null})));
                        }
                        if (!TextUtils.isEmpty(billingFlowParams.subscriptionUpdateParams.oldSkuPurchaseToken)) {
                          extraParams.putString("oldSkuPurchaseToken", billingFlowParams.subscriptionUpdateParams.oldSkuPurchaseToken);
                        }
                        if (!TextUtils.isEmpty(null)) {
                          extraParams.putString("oldSkuPurchaseId", null);
                        }
                        if (!TextUtils.isEmpty(billingFlowParams.subscriptionUpdateParams.originalExternalTransactionId)) {
                          extraParams.putString("originalExternalTransactionId", billingFlowParams.subscriptionUpdateParams.originalExternalTransactionId);
                        }
                        if (!TextUtils.isEmpty(null)) {
                          extraParams.putString("paymentsPurchaseParams", null);
                        }
                        if (pendingPurchases) {
                          extraParams.putBoolean("enablePendingPurchases", true);
                        }
                        if (alternativeBilling) {
                          extraParams.putBoolean("enableAlternativeBilling", true);
                        }
                        List productList;
                        if (!skuList2.isEmpty()) {
                          ArrayList<String> skuDetailsTokens = new ArrayList<String>();
                          ArrayList<String> offerIdTokens = new ArrayList<String>();
                          ArrayList<String> offerIds = new ArrayList<String>();
                          ArrayList<Integer> offerTypes = new ArrayList<Integer>();
                          ArrayList<String> serializedDocids = new ArrayList<String>();
                          boolean hasOfferIdTokens = false;
                          boolean hasOfferIds = false;
                          boolean hasOfferTypes = false;
                          boolean hasSerializedDocids = false;

                          // The offer-token, offer-id, offer-type and docid lists get one entry
                          // per SKU, so their indexes line up. The skuDetailsTokens list only
                          // collects non-empty tokens, so its indexes need not line up.
                          for (SkuDetails skuDetails3 : skuList2) {
                            boolean noToken = skuDetails3.b.optString("skuDetailsToken").isEmpty();
                            JSONObject detailsJson = skuDetails3.b;
                            if (!noToken) {
                              skuDetailsTokens.add(detailsJson.optString("skuDetailsToken"));
                            }
                            String offerIdToken = detailsJson.optString("offerIdToken");
                            if (offerIdToken.isEmpty()) {
                              // Falls back to the snake_case key when the camelCase "offerIdToken"
                              // is absent or empty.
                              offerIdToken = detailsJson.optString("offer_id_token");
                            }
                            String offerId = detailsJson.optString("offer_id");
                            int offerType = detailsJson.optInt("offer_type");
                            String serializedDocid = detailsJson.optString("serializedDocid");
                            offerIdTokens.add(offerIdToken);
                            hasOfferIdTokens |= !TextUtils.isEmpty(offerIdToken);
                            offerIds.add(offerId);
                            hasOfferIds |= !TextUtils.isEmpty(offerId);
                            offerTypes.add(Integer.valueOf(offerType));
                            hasOfferTypes |= offerType != 0;
                            hasSerializedDocids |= !TextUtils.isEmpty(serializedDocid);
                            serializedDocids.add(serializedDocid);
                          }
                          productList = productDetailsList;
                          // Each per-SKU list is attached only when at least one of its entries is
                          // non-empty, or for offer types non-zero.
                          if (!skuDetailsTokens.isEmpty()) {
                            extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                          }
                          if (hasOfferIdTokens) {
                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                          }
                          if (hasOfferIds) {
                            extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                          }
                          if (hasOfferTypes) {
                            extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                          }
                          if (hasSerializedDocids) {
                            extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                          }
                          // SKUs from index 1 onward are sent as "additionalSkus" with their
                          // types, since the first SKU travels as the main product id.
                          if (skuList2.size() > 1) {
                            ArrayList<String> additionalSkus = new ArrayList<String>(skuList2.size() - 1);
                            ArrayList<String> additionalSkuTypes = new ArrayList<String>(skuList2.size() - 1);
                            for (int i2 = 1; i2 < skuList2.size(); i2++) {
                              additionalSkus.add(skuList2.get(i2).b.optString("productId"));
                              additionalSkuTypes.add(skuList2.get(i2).getType());
                            }
                            extraParams.putStringArrayList("additionalSkus", additionalSkus);
                            extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                          }
                        } else {
                          productList = productDetailsList;
                          ArrayList<String> additionalSkus = new ArrayList<String>(productList.size() - 1);
                          ArrayList<String> additionalSkuTypes = new ArrayList<String>(productList.size() - 1);
                          ArrayList<String> skuDetailsTokens = new ArrayList<String>();
                          ArrayList<String> offerIdTokens = new ArrayList<String>();
                          ArrayList<String> serializedDocids = new ArrayList<String>();
                          if (productList.size() > 0) {
                            androidx.activity.c_2.j(productList.get(0));
                            throw null;
                          }
                          extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                          if (!skuDetailsTokens.isEmpty()) {
                            extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                          }
                          if (!serializedDocids.isEmpty()) {
                            extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                          }
                          if (!additionalSkus.isEmpty()) {
                            extraParams.putStringArrayList("additionalSkus", additionalSkus);
                            extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                          }
                        }
                        // Offer tokens need offerTokenSupported on the client, otherwise the
                        // launch fails with OFFER_TOKEN_NOT_SUPPORTED and error code 21.
                        if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !playClient.offerTokenSupported) {
                          launchLogger = playClient.logger;
                          result = BillingResults.OFFER_TOKEN_NOT_SUPPORTED;
                          errorCode = 21;
                          break fail;
                        }
                        boolean hasPackageName;
                        // `hasPackageName` feeds the API-version choice below. A SKU with a
                        // package name can use version 15 when the client supports it.
                        if (!TextUtils.isEmpty(skuJson.optString("packageName"))) {
                          extraParams.putString("skuPackageName", skuJson.optString("packageName"));
                          hasPackageName = true;
                        } else {
                          hasPackageName = false;
                        }
                        if (!TextUtils.isEmpty(null)) {
                          extraParams.putString("accountName", null);
                        }
                        // A "PROXY_PACKAGE" extra on the activity's intent is passed on together
                        // with that package's versionName, or with "package not found" when the
                        // package manager cannot resolve it.
                        Intent intent = activity.getIntent();
                        if (intent == null) {
                          p_2.e("BillingClient", "Activity's intent is null.");
                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                          String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                          extraParams.putString("proxyPackage", stringExtra);
                          try {
                            extraParams.putString("proxyPackageVersion",
                                    playClient.context.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                          } catch (PackageManager.NameNotFoundException unused) {
                            extraParams.putString("proxyPackageVersion", "package not found");
                          }
                        }
                        // pick the buy intent API version supported by the client
                        int apiVersion = playClient.productDetailsSupported && !productList.isEmpty() ? 17
                                : playClient.skuPackageNameSupported && hasPackageName ? 15
                                : playClient.pendingPurchasesEnabled ? 9 : 6;
                        // Version 17 needs product-details support and a non-empty product list,
                        // version 15 needs SKU-package-name support and a package name, and 9
                        // needs pending purchases enabled; otherwise 6 is used. For example, with
                        // an empty product list, skuPackageNameSupported set and a packageName
                        // present, 15 is chosen.
                        buyCallable = new BuyIntentCallable(playClient, apiVersion, productId, skuType, billingFlowParams, extraParams);
                      } else {
                        buyCallable = new QueryTask(playClient, productId, skuType, 1);
                      }

                      // Both the executor call and the get below use a 5000 ms limit. The get
                      // blocks the calling thread until the Bundle arrives or the limit passes.
                      Future future = playClient.execute(buyCallable, 5000L, null, uiHandler);
                      Exception timeoutException;
                      timeout: {
                        try {
                          try {
                            Bundle buyIntent = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                            int responseCode = p_2.a(buyIntent, "BillingClient");
                            String debugMessage = p_2.c(buyIntent, "BillingClient");
                            // A non-zero response code becomes the result, along with the Bundle's
                            // debug message. That path logs and posts the result itself, then
                            // jumps past the shared logging so nothing is reported twice.
                            if (responseCode != 0) {
                              p_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                              BillingResult builder = BillingResult.newBuilder();
                              builder.responseCode = responseCode;
                              builder.debugMessage = debugMessage;
                              result = builder.build();
                              playClient.logger.M(com.bumptech.glide.c_2.z(3, 2, result));
                              // Thread.interrupted() also clears the interrupt flag. The result is
                              // posted only when the thread was not interrupted.
                              if (Thread.interrupted()) {
                                break launch;
                              }
                              uiHandler.post(new ResultRunnable(4, playClient, result));
                              break launch;
                            }
                            // On success the PendingIntent under "BUY_INTENT" is started through
                            // ProxyBillingActivity. The result then becomes OK and no
                            // ResultRunnable is posted from this path.
                            Intent intent2 = new Intent(activity, ProxyBillingActivity.class);
                            intent2.putExtra("BUY_INTENT", (PendingIntent) buyIntent.getParcelable("BUY_INTENT"));
                            activity.startActivity(intent2);
                          } catch (TimeoutException e2) {
                            // A timeout or a cancelled future gives TIMEOUT with error code 4.
                            timeoutException = e2;
                            break timeout;
                          } catch (CancellationException e2) {
                            timeoutException = e2;
                            break timeout;
                          }
                        } catch (Exception e2) {
                          p_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e2);
                          launchLogger = playClient.logger;
                          result = BillingResults.SERVICE_DISCONNECTED;
                          errorCode = 5;
                          break fail;
                        }
                        result = BillingResults.OK;
                        break launch;
                      }
                      p_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", timeoutException);
                      launchLogger = playClient.logger;
                      result = BillingResults.TIMEOUT;
                      errorCode = 4;
                    }
                    logEntry = com.bumptech.glide.c_2.z(errorCode, 2, result);
                  } else {
                    p_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                    launchLogger = playClient.logger;
                    result = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED;
                    logEntry = com.bumptech.glide.c_2.z(20, 2, result);
                  }
                }
              }
              // The shared tail for every early failure: it logs the entry and posts the result
              // unless the thread was interrupted.
              launchLogger.M(logEntry);
              if (!Thread.interrupted()) {
                uiHandler.post(new ResultRunnable(4, playClient, result));
              }
            }

            // Every non-OK outcome, whether unsupported, disconnected, timed out or an error
            // response, is logged as "iap2_launch_0" and reported as a failure. OK needs no action
            // here.
            if (result.responseCode != 0) {
              logger.logEventName("iap2_launch_0");
              purchaseManager.reportFailure();
            }
          }
        }
        return;
      }

      case 1: {
        MainMenuFragment fragment = (MainMenuFragment) target;
        fragment.eventLogger.logEventName("info");

        // The click sound plays before the menu opens.
        MPAppSession.fromActivity(fragment.getHostActivity()).getSoundPlayer().playClick();

        ((View) payload).showContextMenu();
        return;
      }

      default: {
        MainMenuFragment fragment = (MainMenuFragment) target;
        MPAppSession appSession = MPAppSession.fromActivity(fragment.getHostActivity());
        appSession.getSoundPlayer().playClick();

        p3_2 repo = appSession.getRepository();
        Difficulty diff = (Difficulty) payload;
        // The preference stores the constant's name() string, not its ordinal.
        String difficultyName = diff.name();
        SharedPreferences.Editor editor = ((Context) repo.k).getSharedPreferences(p3_2.p, Context.MODE_PRIVATE).edit();
        editor.putString("store_key_difficulty", difficultyName);
        // commit() writes synchronously, so the value is already stored when
        // highlightSelectedDifficulty runs.
        editor.commit();

        fragment.highlightSelectedDifficulty();
        return;
      }
    }
  }
}
