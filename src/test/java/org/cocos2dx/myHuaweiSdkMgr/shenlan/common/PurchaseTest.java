/*
 * Checks the purchase side: startBuy's request, the payment result path, signature checking,
 * delivery records and the not-signed-in resolution. CipherUtil and DeliveryUtils are tested
 * directly. The rest goes through myHuaweiSdk, with IapClient's static lists supplying owned
 * purchases and recording purchase requests.
 */
package org.cocos2dx.myHuaweiSdkMgr.shenlan.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.support.api.client.Status;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class PurchaseTest extends AppStarter {
    @Test
    public void startBuyAsksIapForTheItemAndStopsAtTheSignatureCheck() throws Exception {
        start();
        // The arguments are expected to become the request's payload, name and amount, with CNY
        // and CN filled in and a 22-character product id.
        sdk.startBuy("order-7", "钻石", "6.00");
        idle();
        PurchaseIntentWithPriceReq req = IapClient.purchaseRequests.get(0);
        assertEquals(22, req.getProductId().length());
        assertEquals("钻石 6.00 CNY CN order-7", req.getProductName() + " " + req.getAmount() + " "
                + req.getCurrency() + " " + req.getCountry() + " " + req.getDeveloperPayload());
        // The purchase intent's signature check is expected to fail once and open no payment
        // screen.
        assertEquals(1, logged("createPurchaseIntentWithPrice验证失败"));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void paymentResultRereadsOnFailureAndDeliversNothingUnverified() throws Exception {
        start();
        String purchase = "{\"productId\":\"p1\",\"purchaseToken\":\"t1\",\"purchaseState\":0,\"developerPayload\":\"order-7\"}";
        // One owned purchase whose signature is just the Base64 of a plain word, which no key
        // signed.
        IapClient.inAppPurchaseDataList.add(purchase);
        IapClient.inAppSignature.add(Base64.encodeToString("forged".getBytes(), Base64.NO_WRAP));
        // A failed payment result (returnCode -1) is expected to re-read owned purchases, which
        // takes that log count from one, logged at start, to two.
        sdk.setResult(myHuaweiSdk.REQ_CODE_BUYWITHPRICE, Activity.RESULT_OK, new Intent().putExtra("returnCode", -1));
        idle();
        assertEquals(2, logged("obtainOwnedPurchases, success"));
        // A returnCode 0 result carries its own data, so no further read happens. This result and
        // the earlier re-read both fail verification, so nothing is delivered, the purchase stays
        // in the list and onPaySuccess never logs.
        sdk.setResult(myHuaweiSdk.REQ_CODE_BUYWITHPRICE, Activity.RESULT_OK, new Intent().putExtra("returnCode", 0)
                .putExtra("inAppPurchaseData", purchase).putExtra("inAppDataSignature", "forged"));
        idle();
        assertEquals(2, logged("obtainOwnedPurchases, success"));
        assertEquals(2, logged("delivery: 验证失败"));
        assertFalse(DeliveryUtils.isDelivered(activity, "t1"));
        assertEquals(1, IapClient.inAppPurchaseDataList.size());
        assertEquals(0, logged("onPaySuccess"));
    }

    @Test
    public void doCheckAcceptsOnlyTheKeysOwnSignatureOfTheData() throws Exception {
        // A fresh 2048-bit RSA pair signs the data with SHA256withRSA. doCheck must accept only
        // that data under that key, and reject changed data, another key and an empty signature.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        String data = "{\"purchaseToken\":\"t1\"}";
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        String sign = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
        String key = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        String otherKey = Base64.encodeToString(generator.generateKeyPair().getPublic().getEncoded(), Base64.NO_WRAP);
        assertTrue(CipherUtil.doCheck(data, sign, key));
        assertFalse(CipherUtil.doCheck(data.replace("t1", "t2"), sign, key));
        assertFalse(CipherUtil.doCheck(data, sign, otherKey));
        assertFalse(CipherUtil.doCheck(data, "", key));
    }

    @Test
    public void aTokenIsDeliveredOnlyOnceRecordedAndTheRecordIsWritten() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(DeliveryUtils.isDelivered(context, "t1"));
        assertTrue(DeliveryUtils.deliverProduct(context, "p1", "t1"));
        assertTrue(DeliveryUtils.isDelivered(context, "t1"));
        assertFalse(DeliveryUtils.isDelivered(context, "t2"));
        // The shared_prefs file holding t1 shows that commit wrote the record; this expects only
        // one preferences file to exist.
        File[] written = new File(context.getDataDir(), "shared_prefs").listFiles();
        assertTrue(new String(Files.readAllBytes(written[0].toPath()), StandardCharsets.UTF_8).contains("t1"));
    }

    @Test
    public void notSignedInOpensTheSignInResolutionWhoseSuccessBuysAgain() throws Exception {
        start();
        Intent signIn = new Intent("iapSignIn");
        // Status 60050 with a resolution intent makes ExceptionHandle open that intent under
        // REQ_CODE_LOGIN.
        IapClient.purchaseIntentError = new ApiException(new Status(60050, signIn));
        sdk.startBuy("order-7", "钻石", "6.00");
        idle();
        ShadowActivity.IntentForResult resolution = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(myHuaweiSdk.REQ_CODE_LOGIN, resolution.requestCode);
        IapClient.purchaseIntentError = null;
        // A successful sign-in result is expected to repeat the purchase request for the same
        // product.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("returnCode", 0));
        idle();
        assertEquals(2, IapClient.purchaseRequests.size());
        assertEquals(IapClient.purchaseRequests.get(0).getProductId(), IapClient.purchaseRequests.get(1).getProductId());
        // Any exception that is not an ApiException maps to -1.
        assertEquals(-1, ExceptionHandle.handle(activity, new IllegalStateException("plain")));
    }
}
