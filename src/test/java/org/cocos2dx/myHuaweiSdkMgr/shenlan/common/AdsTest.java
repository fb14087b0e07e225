/*
 * Checks the ad side of myHuaweiSdk after a normal start: reward video callbacks, native ad
 * layouts by creative type, the banner and the interstitial. HiAd.adErrorCode set to 3 makes a
 * load fail and 0 lets it succeed, while HiAd.creativeType picks the native ad's type. Results are
 * read from log counts, the sdk's private layouts and InterstitialAd.shown.
 */
package org.cocos2dx.myHuaweiSdkMgr.shenlan.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.MediaView;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.openalliance.ad.inter.HiAd;

import org.junit.Test;

public class AdsTest extends AppStarter {
    @Test
    public void rewardVideoReportsItsGiftStringOnRewardOrFailedLoad() throws Exception {
        start();
        // The callback reports the gift string set before the load. A shown reward logs
        // onVideoSuccess with it, a failed load logs onVideoFail with the newer one, and each
        // happens exactly once.
        sdk.setGiftString("金币");
        sdk.loadRewardAd();
        idle();
        sdk.showRewardAdView();
        idle();
        assertEquals(1, logged("onVideoSuccess: 金币"));
        assertEquals(0, logged("onVideoFail: 金币"));
        HiAd.adErrorCode = 3;
        sdk.setGiftString("钥匙");
        sdk.loadRewardAd();
        idle();
        assertEquals(1, logged("onVideoFail: 钥匙"));
        assertEquals(0, logged("onVideoSuccess: 钥匙"));
    }

    /** The native view's parts in order: Title, Media, download Button, Image; '?' for one not bound to the ad. */
    private static String parts(NativeView view) {
        String title = view.getNativeAd().getTitle();
        StringBuilder parts = new StringBuilder();
        for (int i = 0; i < view.getChildCount(); i++) {
            View part = view.getChildAt(i);
            // Button is checked before TextView because a Button is a TextView and would otherwise
            // be read as a title. Example: the medium layout reads TM, and the download layout
            // reads TMB.
            if (part instanceof Button) {
                parts.append('B');
            } else if (part instanceof TextView) {
                parts.append(title.equals(((TextView) part).getText().toString()) ? 'T' : '?');
            } else if (part instanceof MediaView) {
                parts.append(((MediaView) part).getDrawable() != null ? 'M' : '?');
            } else if (part instanceof ImageView) {
                parts.append(title.equals(part.getContentDescription()) ? 'I' : '?');
            }
        }
        return parts.toString();
    }

    @Test
    public void nativeAdShowsTheViewOfItsCreativeType() throws Exception {
        start();
        LinearLayout layout = (LinearLayout) field("adMiniLayout");
        // Each pair is a creative type and the parts its view must show. Each load is expected to
        // replace the layout's single child with a view of the new type.
        String[][] cases = {{"102", "I"}, {"3", "TM"}, {"106", "TMB"}, {"7", "TI"}, {"108", "TIII"}};
        for (String[] c : cases) {
            HiAd.creativeType = Integer.parseInt(c[0]);
            sdk.loadNativeInstAd();
            idle();
            assertEquals(1, layout.getChildCount());
            NativeView view = (NativeView) layout.getChildAt(0);
            assertEquals(HiAd.creativeType, view.getNativeAd().getCreativeType());
            assertEquals(c[0], c[1], parts(view));
        }
        View shown = layout.getChildAt(0);
        // Type 99, absent from the list above, must leave the previous view in place as the same
        // instance rather than clearing the layout.
        HiAd.creativeType = 99;
        sdk.loadNativeInstAd();
        idle();
        assertEquals(1, layout.getChildCount());
        assertSame(shown, layout.getChildAt(0));
    }

    @Test
    public void bannerShowsLoadedInPlaceOfTheNativeAdAndHides() throws Exception {
        start();
        sdk.loadNativeInstAd();
        idle();
        LinearLayout nativeLayout = (LinearLayout) field("adMiniLayout");
        LinearLayout bannerLayout = (LinearLayout) field("adBannerLayout");
        assertEquals(1, nativeLayout.getChildCount());
        // Showing the banner is expected to empty the native layout, make the banner layout
        // visible and load its BannerView; hiding it sets GONE.
        sdk.showBanner();
        idle();
        assertEquals(View.VISIBLE, bannerLayout.getVisibility());
        assertTrue(((BannerView) bannerLayout.getChildAt(0)).isLoaded());
        assertEquals(0, nativeLayout.getChildCount());
        sdk.hideBanner();
        assertEquals(View.GONE, bannerLayout.getVisibility());
    }

    @Test
    public void interstitialShowsOnceLoadedAndNotWhenTheLoadFails() throws Exception {
        start();
        // A failed load (code 3) must not show the interstitial; a successful load shows it
        // exactly once.
        HiAd.adErrorCode = 3;
        sdk.loadInterstitialAd();
        idle();
        assertEquals(0, InterstitialAd.shown);
        HiAd.adErrorCode = 0;
        sdk.loadInterstitialAd();
        idle();
        assertEquals(1, InterstitialAd.shown);
    }
}
