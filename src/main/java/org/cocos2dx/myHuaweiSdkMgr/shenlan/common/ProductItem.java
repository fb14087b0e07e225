/*
 * Holds one item's purchase details, which IapRequestHelper.createPurchaseIntentWithPrice copies
 * into a price-based purchase request. The product id is fixed at construction. Every other field
 * starts as null or false and is filled through its setter.
 */
package org.cocos2dx.myHuaweiSdkMgr.shenlan.common;

/** A goods item bought at a price the game sets. */
public class ProductItem {
    /**
     * Final, so an item names one product for its whole life; buying another product takes another
     * item.
     */
    private final String productId;
    private String productName;
    private boolean isCustomized;
    /**
     * Kept as text, such as "6.00", and sent to the request unchanged as its amount.
     */
    private String price;
    private String currency;
    private String country;
    private String currencySymbol;
    private String developerPayload;

    public ProductItem(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setIsCustomized(boolean isCustomized) {
        this.isCustomized = isCustomized;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }
}
