/*
 * Builds a NativeView for a loaded native ad from a fixed choice of parts, one public method per
 * layout. Each of those methods delegates to createNativeView with its own flags and image count.
 * The parts are plain views made in the parent's context and added in a set order, and the view is
 * then bound to the ad. The parent only lends its context, so the caller adds the returned view
 * itself.
 */
package org.cocos2dx.myHuaweiSdkMgr.shenlan.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.ads.nativead.MediaView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeView;

/** Builds the native ad view for each creative type. */
public class NativeViewFactory {
    public static View createImageOnlyAdView(NativeAd nativeAd, ViewGroup parentView) {
        return createNativeView(nativeAd, parentView, false, false, false, 1);
    }

    public static View createMediumAdView(NativeAd nativeAd, ViewGroup parentView) {
        // Title, then media from the first image, giving parts TM; the download-button variant
        // below adds B for TMB.
        return createNativeView(nativeAd, parentView, true, true, false, 0);
    }

    public static View createAppDownloadButtonAdView(NativeAd nativeAd, ViewGroup parentView) {
        return createNativeView(nativeAd, parentView, true, true, true, 0);
    }

    public static View createSmallImageAdView(NativeAd nativeAd, ViewGroup parentView) {
        return createNativeView(nativeAd, parentView, true, false, false, 1);
    }

    public static View createThreeImagesAdView(NativeAd nativeAd, ViewGroup parentView) {
        // Title and the first three images, parts TIII; the ad must hold at least three images.
        return createNativeView(nativeAd, parentView, true, false, false, 3);
    }

    /**
     * A NativeView bound to the ad, holding in this order the title, the media, a download button
     * and the first imageCount images, as asked. Images carry the title for screen readers.
     */
    private static View createNativeView(NativeAd nativeAd, ViewGroup parentView, boolean hasTitle,
                                         boolean hasMedia, boolean hasDownloadButton, int imageCount) {
        Context context = parentView.getContext();
        NativeView nativeView = new NativeView(context);
        if (hasTitle) {
            TextView title = new TextView(context);
            title.setText(nativeAd.getTitle());
            nativeView.addView(title);
        }
        if (hasMedia) {
            MediaView mediaView = new MediaView(context);
            // Media always shows the ad's first image, so this layout needs the ad to carry at
            // least one image.
            mediaView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
            nativeView.addView(mediaView);
        }
        if (hasDownloadButton) {
            Button download = new Button(context);
            download.setText("下载");
            nativeView.addView(download);
        }
        // Adds images 0 through imageCount-1 in the ad's own order; an imageCount of 0 adds none.
        for (int i = 0; i < imageCount; i++) {
            ImageView image = new ImageView(context);
            image.setImageDrawable(nativeAd.getImages().get(i).getDrawable());
            image.setContentDescription(nativeAd.getTitle());
            nativeView.addView(image);
        }
        // Bound after the parts are added; AdsTest reads the ad back through getNativeAd to check
        // the title and the creative type.
        nativeView.setNativeAd(nativeAd);
        return nativeView;
    }
}
