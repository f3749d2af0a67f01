/*
 * Global mutable state shared by the sale and premium code. Every field is static, and the class
 * cannot be instantiated.
 */
package app.ads;

/**
 * The running sale and the prices the premium offer shows. saleTime is the sale's end in epoch
 * milliseconds; -1 means not yet set and -2 means none was stored.
 */
public final class SaleState {
    /**
     * "none", "sale_25", "sale_50" or "sale_70".
     */
    public static String saleType = "none";
    /**
     * Starts false, and nothing in this class changes it.
     */
    public static boolean saleActive = false;
    public static long saleTime = -1;
    /**
     * The regular product's price, from its details.
     */
    public static String price = "";
    /**
     * The sale's price label; "$ 0.01" stands for one not yet known.
     */
    public static String priceLabel = "$ 0.01";
    public static String discountLabel = "";
    public static String badgeText = "";
    /**
     * Shown as the price while the product's details are not loaded.
     */
    public static String placeholderPrice = "$ 2.99";
    public static String currentPrice = "";
    /**
     * "none" hides these lines of the offer.
     */
    public static String saleSubtitle = "Limited time offer";
    public static String autoRenew = "none";

    private SaleState() {
    }

    /**
     * The end of a sale that starts now: sales run for a day.
     */
    public static long newSaleTime() {
        // The product is computed in long arithmetic: 24 × 60 × 60 × 1000 = 86,400,000 ms, which
        // is added to the current time.
        return System.currentTimeMillis() + 24L * 60 * 60 * 1000;
    }
}
