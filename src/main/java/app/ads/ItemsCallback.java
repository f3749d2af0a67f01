/*
 * Callback receiving product-details lists and changed-purchase lists, both as raw Lists.
 */
package app.ads;

import java.util.List;

public interface ItemsCallback {

    void onSkuDetailsReceived(List skuDetailsList);
    void onPurchasesChanged(List purchases);
}
