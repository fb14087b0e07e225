// Stand-in for the HMS owned purchases request, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {
    private int priceType;

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
