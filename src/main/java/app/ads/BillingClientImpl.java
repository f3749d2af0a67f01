/*
 * Connects to the Play Store's in-app billing service, queries product details, starts purchases
 * and processes their results. The constructor stores the public key and calls startConnection,
 * which moves the shared BillingServiceConnection from its idle state to connecting and binds the
 * service. querySkuDetails, launchPurchase and acknowledgePurchase hand their service calls to
 * that connection's submit with a time limit and post results through its handler.
 * onPurchasesUpdated verifies each purchase signature, then acknowledges and keeps the valid
 * purchases. It then grants premium for four product ids through the HelperHolder's BillingHelper,
 * or shows a toast for a cancellation or another error.
 */
package app.ads;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClient.ConnectionState;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.internal.play_billing.zza;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingClientImpl
{
   /**
    * The key is static, so every instance shares the key last written by a constructor;
    * onPurchasesUpdated checks each purchase signature against it.
    */
   public static String publicKey;
   public final HelperHolder callbacks;
   public final BillingServiceConnection connection;
   
   /**
    * Valid purchases accumulate here across every onPurchasesUpdated call and are never removed in
    * this class. Later results, including non-OK ones, therefore still act on purchases verified
    * earlier.
    */
   public final List purchases = new ArrayList();
   
   /**
    * This listener is handed to acknowledgement calls and is fixed to PurchaseListener.DEFAULT.
    */
   public final PurchaseListener listener = PurchaseListener.DEFAULT;
   
   public boolean acknowledgeEnabled = false;
   
   public BillingClientImpl(BaseActivity activity, HelperHolder callbacks)
   {
      this.callbacks = callbacks;
      publicKey = "YOUR_BASE64_PUBLIC_KEY";
      connection = new BillingServiceConnection(null, true, activity, this);
      // The connection attempt starts at construction, and StartupTask is wrapped in a
      // ConnectionStartTask that receives the attempt's result.
      startConnection(new StartupTask(this));
   }
   
   /**
    * The connection's state picks the path. A ready connection finishes with OK, one still
    * connecting finishes with IN_PROGRESS and a closed one finishes with DISCONNECTED. Any other
    * state starts a new bind, and after a successful bind the start task is left to the
    * ServiceConnectionCallback.
    */
   public final void startConnection(Runnable task)
   {
      BillingServiceConnection bsc = this.connection;
      ConnectionStartTask startTask = new ConnectionStartTask(this, task);
      if (bsc.isReady())
      {
         BillingLogger.debug("BillingClient", "Service connection is valid. No need to re-initialize.");
         startTask.finish(BillingResponses.OK);
      }
      else if (bsc.state == ConnectionState.CONNECTING)
      {
         BillingLogger.warn("BillingClient", "Client is already in the process of connecting to billing service.");
         startTask.finish(BillingResponses.IN_PROGRESS);
      }
      else if (bsc.state == ConnectionState.CLOSED)
      {
         BillingLogger.warn("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
         startTask.finish(BillingResponses.DISCONNECTED);
      }
      else
      {
         // Marking CONNECTING before binding makes a second startConnection call in the meantime
         // report IN_PROGRESS instead of binding twice.
         bsc.state = ConnectionState.CONNECTING;
         
         // the purchase update receiver is registered only once
         PurchaseUpdateReceiver receiver = bsc.serviceContext.receiver;
         if (!receiver.registered)
         {
            bsc.serviceContext.context.registerReceiver(receiver.owner.receiver, new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED"));
            receiver.registered = true;
         }
         
         BillingLogger.debug("BillingClient", "Starting in-app billing setup.");
         bsc.serviceConnection = new ServiceConnectionCallback(bsc, startTask);
         Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
         intent.setPackage("com.android.vending");
         // Only the first service that resolves for the bind action is used. A null or empty list,
         // a missing serviceInfo, a package other than com.android.vending, or a null name all
         // fall through to the SERVICE_UNAVAILABLE result below.
         List resolveInfo = bsc.context.getPackageManager().queryIntentServices(intent, 0);
         if (resolveInfo != null)
         {
            if (!resolveInfo.isEmpty())
            {
               ServiceInfo serviceInfo = ((ResolveInfo) resolveInfo.get(0)).serviceInfo;
               if (serviceInfo != null)
               {
                  String packageName = serviceInfo.packageName;
                  String name = serviceInfo.name;
                  if ("com.android.vending".equals(packageName) && name != null)
                  {
                     ComponentName componentName = new ComponentName(packageName, name);
                     Intent service = new Intent(intent);
                     service.setComponent(componentName);
                     service.putExtra("playBillingLibraryVersion", bsc.billingVersion);
                     if (bsc.context.bindService(service, bsc.serviceConnection, Context.BIND_AUTO_CREATE))
                     {
                        BillingLogger.debug("BillingClient", "Service was bonded successfully.");
                        // Returning here leaves startTask unfinished for
                        // ServiceConnectionCallback, which was given it when created.
                        return;
                     }
                     else
                     {
                        BillingLogger.warn("BillingClient", "Connection to Billing service is blocked.");
                     }
                  }
                  else
                  {
                     BillingLogger.warn("BillingClient", "The device doesn't have valid Play Store.");
                  }
               }
            }
         }
         
         // Every failed bind path ends here, and resetting the state to DISCONNECTED lets a later
         // startConnection try again.
         bsc.state = ConnectionState.DISCONNECTED;
         BillingLogger.debug("BillingClient", "Billing service unavailable on device.");
         startTask.finish(BillingResponses.SERVICE_UNAVAILABLE);
      }
   }
   
   /**
    * Asks the connected service (API 3) for the products' details; the listener gets them on the
    * calling thread. A failed call leaves them unloaded.
    */
   public void querySkuDetails(ArrayList<String> skus, SkuDetailsResponseListener listener)
   {
      BillingServiceConnection bsc = this.connection;
      Handler handler = bsc.getHandler();
      bsc.submit(() -> {
         try
         {
            Bundle request = new Bundle();
            // Products go to the service as the ITEM_ID_LIST list inside one Bundle, and each
            // DETAILS_LIST entry comes back as a JSON string that is parsed into a SkuDetails.
            request.putStringArrayList("ITEM_ID_LIST", skus);
            // zzk is the service's getSkuDetails(apiVersion, packageName, type, skusBundle)
            Bundle response = bsc.service.zzk(3, bsc.context.getPackageName(), "inapp", request);
            List<SkuDetails> details = new ArrayList<>();
            // getStringArrayList returns null when DETAILS_LIST is absent. The resulting
            // exception, like a failed service call or a JSONException from SkuDetails, ends in
            // the catch below, which only logs.
            for (String json : response.getStringArrayList("DETAILS_LIST"))
            {
               details.add(new SkuDetails(json));
            }
            handler.post(() -> listener.onSkuDetailsResponse(BillingResponses.OK, details));
         }
         catch (Exception e)
         {
            BillingLogger.warn("BillingClient", "querySkuDetails failed: " + e);
         }
         // The lambda returns null because submit expects a result; unlike launchPurchase, no
         // timeout action is passed alongside the 30000 ms limit.
         return null;
      }, 30000L, null, handler);
   }
   
   /**
    * Asks the connected service (API 3) for the product's buy intent and starts it through the
    * library's ProxyBillingActivity, whose PURCHASES_UPDATED broadcast brings the result to
    * onPurchasesUpdated. A purchase that can't start reports its failure there too.
    */
   public void launchPurchase(Activity activity, String sku)
   {
      BillingServiceConnection bsc = this.connection;
      // Without a ready connection, the failure is reported at once on the caller's thread rather
      // than posted.
      if (!bsc.isReady())
      {
         onPurchasesUpdated(BillingResponses.DISCONNECTED, null);
         return;
      }
      Handler handler = bsc.getHandler();
      // The 5000 ms limit is shorter than the query's, and when it passes the timeout action
      // reports SERVICE_TIMEOUT through onPurchasesUpdated with no purchases.
      bsc.submit(() -> {
         BillingResult result;
         try
         {
            // zzf is the service's getBuyIntent(apiVersion, packageName, sku, type, developerPayload)
            Bundle response = bsc.service.zzf(3, bsc.context.getPackageName(), sku, "inapp", null);
            // The response code and the debug message are read from the service's bundle and
            // combined into one BillingResult.
            result = BillingResponses.result(zza.zza(response, "BillingClient"), zza.zzh(response, "BillingClient"));
            // Only an OK result starts the purchase screen; any other code falls through to the
            // failure post below, carrying that result.
            if (result.getResponseCode() == BillingResponseCode.OK)
            {
               Intent intent = new Intent(activity, ProxyBillingActivity.class).putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
               // The activity is started through the connection's handler rather than from inside
               // submit's task.
               handler.post(() -> activity.startActivity(intent));
               return null;
            }
         }
         catch (Exception e)
         {
            result = BillingResponses.DISCONNECTED;
         }
         // The copy is needed because the posted lambda can only capture an effectively final
         // variable, and result is assigned in two places.
         BillingResult failure = result;
         handler.post(() -> onPurchasesUpdated(failure, null));
         return null;
      }, 5000L, () -> onPurchasesUpdated(BillingResponses.result(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service."), null), handler);
   }
   
   /**
    * Called to signal that the inventory update has been completed.
    *
    * @param billingResult response code from BillingClient
    * @param purchases    List of updated purchases if present
    */
   public void onPurchasesUpdated(BillingResult billingResult, List purchases)
   {
      // 0 = OK
      if (billingResult.getResponseCode() == 0)
      {
         // The purchases list must be non-null when the code is OK, because only OK results walk
         // it; launchPurchase passes null only with non-OK codes.
         for (Iterator iterator = purchases.iterator(); iterator.hasNext(); )
         {
            Object obj = iterator.next();
            Purchase purchase = (Purchase) obj;
            if (purchase != null)
            {
               String signedData = purchase.getOriginalJson();
               String signature = purchase.getSignature();
               boolean isValid;
               // A key still containing CONSTRUCT_YOUR throws instead of verifying, which stops
               // the whole call at the first purchase.
               if (publicKey.contains("CONSTRUCT_YOUR"))
               {
                  throw new RuntimeException("Please update your app's public key at: BASE_64_ENCODED_PUBLIC_KEY");
               }
               else
               {
                  try
                  {
                     isValid = SignatureVerifier.verify(publicKey, signedData, signature);
                  }
                  catch (IOException e)
                  {
                     // An IOException during verification counts as an invalid signature, so the
                     // purchase is neither acknowledged nor kept.
                     isValid = false;
                  }
               }
               
               if (isValid)
               {
                  // Each valid purchase is acknowledged and then added to the accumulated list
                  // that the premium checks below read.
                  this.acknowledgePurchase(purchase);
                  this.purchases.add(purchase);
               }
            }
         }
      }
         
         // This part runs for every response code, not only OK, and reads the accumulated
         // purchases field rather than the list passed in.
         HelperHolder that = this.callbacks;
         List verifiedPurchases = this.purchases;
         int responseCode = billingResult.getResponseCode();
         BillingHelper helper = that.helper;
         // Nothing further happens in debug mode, when the helper has no connection, or when the
         // helper's context is null.
         if (!helper.debugMode)
         {
            if (((BillingClientImpl) helper.connection) != null)
            {
               Context context = helper.context;
               if (context == null)
               {
                  return;
               }
               
               if (verifiedPurchases != null)
               {
                  // 0 = OK
                  if (responseCode == 0)
                  {
                     Iterator skusIterator = verifiedPurchases.iterator();
                     
                     while (skusIterator.hasNext())
                     {
                        Purchase purchase = (Purchase) skusIterator.next();
                        ArrayList skusList = purchase.getSkus();
                        // Any of these four product ids grants premium; other products stay in the
                        // list but do nothing here.
                        if (skusList.contains("remove_ads") || skusList.contains("sale_25") || skusList.contains("sale_50") || skusList.contains("sale_70"))
                        {
                           // Once isPremium is set, matching purchases are skipped here.
                           if (!PremiumManager.isPremium)
                           {
                              BillingHelper currentHelper = that.helper;
                              PremiumManager premiumManager;
                              premiumManager = (PremiumManager) currentHelper.billingClient;
                              if (premiumManager != null)
                              {
                                 currentHelper.context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("is_premium_purchased", true).apply();
                                 premiumManager.grantPremium();
                                 int purchaseState;
                                 // A missing purchaseState reads as 1, which maps to purchased.
                                 // For example, raw 4 gives 2 and triggers an acknowledgement,
                                 // while raw 0 gives 1 and acknowledges nothing here.
                                 purchaseState = fields(purchase).optInt("purchaseState", 1);
                                 
                                 // raw state 4 maps to pending (2), any other state to purchased (1)
                                 if ((purchaseState != 4 ? 1 : 2) == 2)
                                 {
                                    ((BillingClientImpl) that.helper.connection).acknowledgePurchase(purchase);
                                 }
                              }
                           }
                        }
                     }
                     // Returning here skips the generic error toast at the end.
                     return;
                  }
                  
                  // 1 = user cancelled
                  if (responseCode == 1)
                  {
                     Toast.makeText(context, LanguageUtils.getCurrentLanguage().purchaseCancelledMessage, Toast.LENGTH_LONG).show();
                     return;
                  }
                  
                  // 7 = item already owned
                  if (responseCode == 7)
                  {
                     // An already-owned result grants premium from the accumulated purchases in
                     // the same way as the OK branch.
                     Iterator skusIterator = verifiedPurchases.iterator();
                     
                     while (skusIterator.hasNext())
                     {
                        Purchase purchase = (Purchase) skusIterator.next();
                        ArrayList skusList = purchase.getSkus();
                        if (skusList.contains("remove_ads") || skusList.contains("sale_25") || skusList.contains("sale_50") || skusList.contains("sale_70"))
                        {
                           if (!PremiumManager.isPremium)
                           {
                              BillingHelper currentHelper = that.helper;
                              PremiumManager premiumManager;
                              premiumManager = (PremiumManager) currentHelper.billingClient;
                              if (premiumManager != null)
                              {
                                 currentHelper.context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("is_premium_purchased", true).apply();
                                 premiumManager.grantPremium();
                                 int purchaseState;
                                 purchaseState = fields(purchase).optInt("purchaseState", 1);
                                 
                                 // raw state 4 maps to pending (2), any other state to purchased (1)
                                 if ((purchaseState != 4 ? 1 : 2) == 2)
                                 {
                                    ((BillingClientImpl) that.helper.connection).acknowledgePurchase(purchase);
                                 }
                              }
                           }
                        }
                     }
                     return;
                  }
                  
                  // Any other code shows the error message with the numeric code appended; for
                  // example, a SERVICE_TIMEOUT from launchPurchase ends the text with -3.
                  Toast.makeText(context, LanguageUtils.getCurrentLanguage().purchaseErrorMessage + responseCode, Toast.LENGTH_LONG).show();
               }
            }
         }
   }
   
   /**
    * Only a purchase whose JSON has acknowledged set to false is processed; when the field is
    * missing it defaults to true, and the call does nothing.
    */
   public void acknowledgePurchase(Purchase purchase)
   {
      if (!fields(purchase).optBoolean("acknowledged", true))
      {
         JSONObject json = fields(purchase);
         
         // The token field wins over purchaseToken. When neither is present, optString yields an
         // empty string rather than null, and the isEmpty check below catches it.
         String token = json.optString("token", json.optString("purchaseToken"));
         if (token != null)
         {
            AcknowledgeParams obj = new AcknowledgeParams();
            obj.token = token;
            
            BillingServiceConnection bsc = this.connection;
            
            PurchaseListener purchaseListener = this.listener;
            // The checks run in order: ready connection, non-empty token, then acknowledgement
            // support. Only when all three pass is an AcknowledgeCallable submitted, with a 30000
            // ms limit and a TimeoutFallback; a null return from submit disconnects.
            if (!bsc.isReady())
            {
               BillingResult result = BillingResponses.DISCONNECTED;
               Objects.requireNonNull(purchaseListener);
            }
            else
            {
               if (TextUtils.isEmpty(( obj).token))
               {
                  BillingLogger.warn("BillingClient", "Please provide a valid purchase token.");
                  BillingResult result = BillingResponses.DEVELOPER_ERROR;
                  Objects.requireNonNull(purchaseListener);
               }
               else
               {
                  if (!bsc.acknowledgeSupported)
                  {
                     BillingResult result = BillingResponses.FEATURE_NOT_SUPPORTED;
                     Objects.requireNonNull(purchaseListener);
                  }
                  else
                  {
                     if ((bsc.submit(new AcknowledgeCallable(bsc, obj, purchaseListener), 30000L, new TimeoutFallback(purchaseListener), bsc.getHandler()) == null))
                     {
                        bsc.disconnect();
                        Objects.requireNonNull(purchaseListener);
                     }
                  }
               }
            }
         }
         else
         {
            throw new IllegalArgumentException("Purchase token must be set");
         }
      }
   }
   
   /**
    * The purchase's fields, parsed from its original JSON as Purchase itself does.
    */
   private static JSONObject fields(Purchase purchase)
   {
      try
      {
         return new JSONObject(purchase.getOriginalJson());
      }
      catch (JSONException e)
      {
         // Purchase's constructor already parsed this JSON, so this cannot happen.
         throw new IllegalStateException(e);
      }
   }
}
