/*
 * Wraps the HMS game, sign-in, in-app purchase and ad SDKs behind one lazily created shared object
 * that the game drives through a single host activity. setRootActivity has to come first, because
 * every other call uses the stored activity, and huaweiinit then starts the main chain: init, the
 * IAP environment check with delivery of pending purchases, silent or interactive sign-in, player
 * lookup, session start and a 15-minute player-info heartbeat that can finish the activity. A
 * purchase goes from startBuy through a signed purchase intent to the activity result, which
 * setResult takes, and then through a signature check, delivery, the pay-success callback and
 * consumption. For ads, interstitials show as soon as they load, reward ads report success or
 * failure with the current gift string, and a centered native container and a bottom banner
 * container are laid over the content, with showBanner clearing the native ad.
 */
package org.cocos2dx.myHuaweiSdkMgr.shenlan.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.DislikeAdListener;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.util.IapClientHelper;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.GameTrialProcess;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.result.HuaweiIdAuthResult;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.igame.rwh.wjmf.huawei.R;

import java.io.Serializable;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.myHuaweiSdkMgr.shenlan.callback.IsEnvReadyCallback;
import org.cocos2dx.myHuaweiSdkMgr.shenlan.callback.PurchaseIntentResultCallback;
import org.cocos2dx.myHuaweiSdkMgr.shenlan.callback.QueryPurchasesCallback;
import org.cocos2dx.myHuaweiSdkMgr.shenlan.callback.mySdkCallback;
import org.cocos2dx.myHuaweiSdkMgr.shenlan.util.NativeViewFactory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All SDK state lives in instance fields of this one shared object, and SDK task listeners write
 * them asynchronously, so the order in which callbacks fire decides what later calls see.
 */
public class myHuaweiSdk {
    /**
     * Request codes compared in setResult; BUY and BUYWITHPRICE both lead to purchase-result
     * parsing, and buyWithPrice opens the payment screen under BUYWITHPRICE.
     */
    public static final int REQ_CODE_BUYWITHPRICE = 4001;
    public static final int REQ_CODE_BUY = 4002;
    public static final int REQ_CODE_BUYWITHPRICE_CONTINUE = 4005;
    /**
     * Results under LOGIN or BUYWITHPRICE_CONTINUE retry buyWithPrice for the recorded product
     * when their return code is 0.
     */
    public static final int REQ_CODE_LOGIN = 2001;
    /**
     * Request code of the interactive sign-in screen opened by signInNewWay; setResult routes it
     * to handleSignInResult.
     */
    private static final int SIGN_IN_INTENT = 3000;
    private static final int PAY_PROTOCOL_INTENT = 3001;
    private static final int PAY_INTENT = 3002;
    /**
     * Heartbeat period in milliseconds: 15 * 60 * 1000 = 900000. It is used both for the one-shot
     * check scheduled in setRootActivity and for the repeating timer started after player lookup.
     */
    private static final int HEARTBEAT_TIME = 15 * 60 * 1000;

    /**
     * Created on the first getInstance call and returned unchanged afterwards.
     */
    private static myHuaweiSdk instance = null;
    /**
     * Set to true as soon as init is requested, before the asynchronous init result arrives.
     */
    private boolean hasInit = false;
    /**
     * Filled by getCurrentPlayer; gameBegin, gameEnd and gamePlayExtra return early while it is
     * empty.
     */
    private String playerId;
    /**
     * Transaction id from the GAMEBEGIN response; gameEnd requires it and gamePlayExtra passes it
     * on, possibly still null.
     */
    private String sessionId = null;
    /**
     * Receives pay success and video success or failure; it must be set before a purchase is
     * delivered or a reward ad reports, because those paths call it directly.
     */
    private mySdkCallback _mySdkCallback;
    /**
     * Account from silent or interactive sign-in, given to every players client request.
     */
    private AuthHuaweiId huaweiId = null;

    private Activity _rootActivity = null;
    /**
     * Last product built by startBuy, kept so that a LOGIN or BUYWITHPRICE_CONTINUE result can
     * retry the same item.
     */
    private ProductItem _recordProductItem;
    /**
     * Written by the environment check in queryIsReady: true on success, false on failure.
     */
    private Boolean isCanPay = true;
    /**
     * The handler and timer belong to the heartbeat built in getCurrentPlayer; the handler cancels
     * the timer once the activity is finishing.
     */
    private Handler handler;
    private Timer timer;

    public static myHuaweiSdk getInstance() {
        if (instance == null) {
            instance = new myHuaweiSdk();
        }
        return instance;
    }

    /**
     * Must run before any other method that uses the activity. It schedules one gamePlayExtra
     * check after HEARTBEAT_TIME, which returns early if no player id exists by then, and then
     * builds the native and banner containers. initBannerLayout reads rootContent, so that
     * assignment has to stay ahead of it.
     */
    public void setRootActivity(Activity activity, Cocos2dxActivity rootContent) {
        this._rootActivity = activity;
        this.rootContent = rootContent;
        // new Handler() binds to the calling thread's looper, so this method must be called on a
        // thread that has one, such as the UI thread.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                gamePlayExtra();
            }
        }, HEARTBEAT_TIME);

        initNativeLayout();
        initBannerLayout();
    }


    /**
     * Turns on HiAd logging at Log.DEBUG level; no other setup step depends on it.
     */
    public void initAdSDK(Context context) {
        HiAd.getInstance(context).initLog(true, Log.DEBUG);
    }

    public void setCallBack(mySdkCallback cb) {
        this._mySdkCallback = cb;
    }

    /**
     * Requests game init with the default game auth parameters and an anti-addiction callback that
     * finishes the activity on exit. The code after the init call runs at once, without waiting
     * for the result, so hasInit, the update check and the buoy client are set up even if init
     * later fails.
     */
    public void huaweiinit() {
        JosAppsClient appsClient = JosApps.getJosAppsClient(_rootActivity);
        AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        AppParams appParams = new AppParams(authParams, new AntiAddictionCallback() {
            @Override
            public void onExit() {
                // exit game
                _rootActivity.finish();
            }
        });
        // Init completes asynchronously. On success it checks the IAP environment, starts silent
        // sign-in and shows the floating window, which needs _buoyClient assigned further down in
        // this method.
        appsClient.init(appParams)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void v) {
                        Log.i("test", "init success ");

                        queryIsReady();

                        huaweisignIn();
                        showFloatWindowNewWay(_rootActivity);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e("test", "init failed, " + e.getMessage());
                        // Only an ApiException carries a status code: 7401 finishes the activity,
                        // 907135003 calls huaweiinit again, and any other failure is only logged.
                        if (e instanceof ApiException) {
                            int errCode = ((ApiException) e).getStatusCode();
                            if (errCode == 7401) {
                                Log.e("test", "has reject the protocol");
                                // 游戏自动退出
                                _rootActivity.finish();
                            }
                            if (errCode == 907135003) {
                                huaweiinit();
                            }
                        }
                    }
                });
        hasInit = true;
        Log.i("test", "初始化成功 | init success");

        checkUpdate();
        _buoyClient = Games.getBuoyClient(_rootActivity);

    }

    /**
     * Registers trial handling with the players client: the activity finishes when the trial times
     * out or when the real-name check reports false, and a true result does nothing.
     */
    public void TestPlay() {//续玩倒计时
        Games.getPlayersClient(_rootActivity).setGameTrialProcess(new GameTrialProcess() {
            @Override
            public void onTrialTimeout() {
                // 游戏自动退出
                _rootActivity.finish();
            }

            @Override
            public void onCheckRealNameResult(boolean isRealName) {
                if (!isRealName) {
                    // 游戏自动退出
                    _rootActivity.finish();
                }

            }
        });
    }

    /**
     * Tries silent sign-in. Success stores the account, sets InitBoo and continues with
     * getCurrentPlayer. An ApiException with status 907135003 retries silent sign-in, and any
     * other status opens the interactive screen, whose result has to reach setResult. Failures
     * that are not ApiException are dropped.
     */
    public void huaweisignIn() {
        Task<AuthHuaweiId> authHuaweiIdTask = HuaweiIdAuthManager.getService(_rootActivity, getHuaweiIdParams()).silentSignIn();
        authHuaweiIdTask.addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
            @Override
            public void onSuccess(AuthHuaweiId authHuaweiId) {
                Log.e("test", "signIn success");
                Log.e("test", "display:" + authHuaweiId.getDisplayName());
                huaweiId = authHuaweiId;
                InitBoo = true;
                getCurrentPlayer();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Log.e("test", "signIn failed:" + apiException.getStatusCode());
                    Log.e("test", "start getSignInIntent");
                    if (apiException.getStatusCode() != 907135003) {
                        signInNewWay();
                    } else {
                        huaweisignIn();
                    }

                }
            }
        });
    }

    /**
     * Routes activity results by request code and must be fed from the host activity's
     * onActivityResult. resultCode is never inspected; each branch reads the outcome from the
     * returned Intent.
     */
    public void setResult(int requestCode, int resultCode, Intent data) {
        if (SIGN_IN_INTENT == requestCode) {
            handleSignInResult(data);
        } else if (requestCode == REQ_CODE_BUY || requestCode == REQ_CODE_BUYWITHPRICE) {
            // Without an Intent there is nothing to parse, so the method returns without querying
            // owned purchases.
            if (data == null) {
                Log.e("test", "data is null");
                return;
            }
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(_rootActivity).parsePurchaseResultInfoFromIntent(data);
            // Return code 0 delivers the purchase carried in the Intent. -1 and 60051 fall back to
            // queryPurchases, which delivers every owned, unconsumed purchase the server lists.
            // Other codes are ignored.
            switch (purchaseResultInfo.getReturnCode()) {
                case -1:
                case 60051:
                    // 支付失败或订单已经存在
                    queryPurchases();
                    break;
                case 0:
                    String purchaseData = purchaseResultInfo.getInAppPurchaseData();
                    String inAppSignature = purchaseResultInfo.getInAppDataSignature();
                    deliverProduct(purchaseData, inAppSignature);
                    break;
                default:
                    break;
            }
        } else if (requestCode == REQ_CODE_LOGIN || requestCode == REQ_CODE_BUYWITHPRICE_CONTINUE) {
            // When the Intent is present, the helper's parsed code is replaced by the returnCode
            // extra, which defaults to -1, so only an explicit 0 resumes the purchase.
            int retCode = IapClientHelper.parseRespCodeFromIntent(data);
            if (data != null) {
                // 后面的数字是默认值
                retCode = data.getIntExtra("returnCode", -1);
            }
            // buyWithPrice reuses _recordProductItem, so this path assumes startBuy has already
            // run in this process.
            if (retCode == 0) {
                // 走到支付流程
                buyWithPrice(_recordProductItem);
            }
        }

    }

    /**
     * Reports a GAMEBEGIN event under a fresh random UUID; on success, the transactionId field of
     * the JSON response becomes sessionId. It needs playerId, which is why getCurrentPlayer calls
     * it right after storing the id.
     */
    public void gameBegin() {
        if (TextUtils.isEmpty(playerId)) {
            Log.e("test", "GetCurrentPlayer first.");
            return;
        }

        String transactionId = UUID.randomUUID().toString();
        Task<String> task = Games.getPlayersClient(_rootActivity, huaweiId).submitPlayerEvent(playerId, transactionId, "GAMEBEGIN");
        task.addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String jsonRequest) {
                if (jsonRequest == null) {
                    Log.e("test", "jsonRequest is null");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(jsonRequest);
                    // A response without a transactionId key throws JSONException here and leaves
                    // the previous sessionId unchanged.
                    sessionId = jsonObject.getString("transactionId");
                } catch (JSONException e) {
                    Log.e("test", "parse jsonArray meet json exception");
                    return;
                }
                Log.e("test", "submitPlayerEvent traceId: " + jsonRequest);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Log.e("test", "rtnCode:" + apiException.getStatusCode());
                }
            }
        });

    }

    /**
     * Reports GAMEEND under the session id from gameBegin. It does nothing until both ids exist,
     * and it does not clear sessionId afterwards.
     */
    public void gameEnd() {
        if (TextUtils.isEmpty(playerId)) {
            Log.e("test", "GetCurrentPlayer first.");
            return;
        }
        if (TextUtils.isEmpty(sessionId)) {
            Log.e("test", "SessionId is empty.");
            return;
        }
        Task<String> task = Games.getPlayersClient(_rootActivity, huaweiId).submitPlayerEvent(playerId, sessionId, "GAMEEND");
        task.addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String traceId) {
                Log.e("test", "submitPlayerEvent traceId: " + traceId);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Log.e("test", "rtnCode:" + apiException.getStatusCode());
                }
            }
        });
    }

    /**
     * Non-cancelable login prompt shown after a failed interactive sign-in. Back presses and
     * outside taps are blocked, so the user must either tap login, which restarts huaweisignIn, or
     * tap exit, which finishes the activity.
     */
    public void showTips() {
        TextView tips = new TextView(_rootActivity);
        tips.setText("登录");
        tips.setTextSize(20);
        tips.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tips.setGravity(Gravity.CENTER);
        TextView content = new TextView(_rootActivity);
        content.setText("请登录华为账号开始游戏");
        content.setTextSize(18);
        content.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        content.setGravity(Gravity.CENTER);
        AlertDialog alertDialog = new AlertDialog.Builder(_rootActivity)
                .setCustomTitle(tips)
                .setView(content)
                .setCancelable(false)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.e("===test", "onClick: ");
                        huaweisignIn();
                    }
                }).setNegativeButton("退出", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.e("===test", "onClick: ");
                        _rootActivity.finish();
                    }
                }).create();
        alertDialog.show();
    }

    public int num;

    /**
     * Both float window methods use _buoyClient, which is assigned only in huaweiinit, so they
     * throw a NullPointerException before it; the activity parameter is not used.
     */
    public void showFloatWindowNewWay(Activity context) {
        _buoyClient.showFloatWindow();
    }

    public void hideFloatWindowNewWay(Activity context) {
        _buoyClient.hideFloatWindow();
    }

    // 检查应用更新，有新版本时弹出更新对话框
    private void checkUpdate() {
        // Asks the update client for a newer version. Only onUpdateInfo acts: it shows the update
        // dialog when the Intent carries ApkUpgradeInfo. The market and store error callbacks are
        // empty.
        JosApps.getAppUpdateClient(_rootActivity).checkAppUpdate(_rootActivity, new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                if (intent != null) {
                    // The status and failure extras default to 100 and 101 when absent, and they
                    // feed only the log line.
                    int status = intent.getIntExtra("status", 100);
                    int rtnCode = intent.getIntExtra("failcause", 101);
                    String rtnMessage = intent.getStringExtra("failreason");
                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    if (info instanceof ApkUpgradeInfo) {
                        JosApps.getAppUpdateClient(_rootActivity)
                                .showUpdateDialog(_rootActivity, (ApkUpgradeInfo) info, false);
                    }
                    Log.e("test", "onUpdateInfo status: " + status + ", rtnCode: " + rtnCode
                            + ", rtnMessage: " + rtnMessage);
                }
            }

            @Override
            public void onMarketInstallInfo(Intent intent) {
            }

            @Override
            public void onMarketStoreError(int responseCode) {
            }

            @Override
            public void onUpdateStoreError(int responseCode) {
            }
        });
    }

    /**
     * Builds fresh default game auth params on each call; silent and interactive sign-in both use
     * them, so they ask for the same account scope.
     */
    private HuaweiIdAuthParams getHuaweiIdParams() {
        return new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
    }

    private void signInNewWay() {
        Intent intent = HuaweiIdAuthManager.getService(_rootActivity, getHuaweiIdParams()).getSignInIntent();//获取登录意图,启动登录界面
        // The result comes back to the activity under SIGN_IN_INTENT and reaches
        // handleSignInResult only through setResult.
        _rootActivity.startActivityForResult(intent, SIGN_IN_INTENT);
    }

    /**
     * Parses the HUAWEIID_SIGNIN_RESULT JSON extra. Status 0 stores the account and continues with
     * getCurrentPlayer, and any other status shows the login prompt. A null Intent, an empty extra
     * or unparsable JSON only logs, and no prompt appears.
     */
    private void handleSignInResult(Intent data) {
        if (null == data) {
            Log.e("test", "signIn inetnt is null");
            return;
        }
        String jsonSignInResult = data.getStringExtra("HUAWEIID_SIGNIN_RESULT");
        if (TextUtils.isEmpty(jsonSignInResult)) {
            Log.e("test", "SignIn result is empty");
            return;
        }
        try {
            HuaweiIdAuthResult signInResult = new HuaweiIdAuthResult().fromJson(jsonSignInResult);
            if (0 == signInResult.getStatus().getStatusCode()) {
                Log.e("test", "Sign in success.");
                Log.e("test", "Sign in result: " + signInResult.getStatus().getStatusCode());
                huaweiId = signInResult.getHuaweiId();
                getCurrentPlayer();
            } else {
                Log.e("test", "Sign in failed: " + signInResult.getStatus().getStatusCode());
                showTips();
            }
        } catch (JSONException json) {
            Log.e("test", "Failed to convert json from signInResult.");
        }
    }

    /**
     * Fetches the signed-in player using huaweiId. Success stores playerId, starts the session
     * through gameBegin and restarts the heartbeat. Failure shows the minor-player dialog unless
     * the status is 7013.
     */
    public void getCurrentPlayer() {
        Task<Player> getPlayerInfoTask = Games.getPlayersClient(_rootActivity, huaweiId).getCurrentPlayer();
        getPlayerInfoTask.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                Log.e("test", "display:" + player.getDisplayName() + "\n" +
                        "playerId:" + player.getPlayerId() + "\n" +
                        "playerLevel:" + player.getLevel() + "\n" +
                        "timestamp:" + player.getSignTs() + "\n" +
                        "playerSign:" + player.getPlayerSign());
                playerId = player.getPlayerId();
                //留存
                gameBegin();

                // new Handler() binds to the looper of the thread running this callback. The Timer
                // fires on its own background thread, so each tick is posted back here before
                // gamePlayExtra runs. A later lookup replaces the timer, and the ticks stop once
                // the activity finishes.
                handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (_rootActivity.isFinishing()) {
                            timer.cancel();
                            return;
                        }
                        gamePlayExtra();
                    }
                };
                // Cancelling the old timer before replacing it keeps repeated lookups from leaving
                // two heartbeats running.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                // The first tick comes after HEARTBEAT_TIME and the next ones every
                // HEARTBEAT_TIME, so with 900000 ms the checks run at 15, 30, 45 minutes and so
                // on.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        handler.sendMessage(message);
                    }
                }, HEARTBEAT_TIME, HEARTBEAT_TIME);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Log.e("test", "rtnCode:" + apiException.getStatusCode());
                }
                if (((ApiException) e).getStatusCode() != 7013) {
                    showTipsWCN();
                }

            }
        });
    }

    /**
     * Non-cancelable dialog whose only button finishes the activity, so the game cannot continue
     * once it is shown.
     */
    public void showTipsWCN() {
        TextView tips = new TextView(_rootActivity);
        tips.setText("未成年提示");
        tips.setTextSize(20);
        tips.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tips.setGravity(Gravity.CENTER);

        TextView content = new TextView(_rootActivity);
        content.setText("您暂时不能开始游戏");
        content.setTextSize(18);
        content.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        content.setGravity(Gravity.CENTER);

        AlertDialog alertDialog = new AlertDialog.Builder(_rootActivity)
                .setCustomTitle(tips)
                .setView(content)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.e("===test", "onClick: ");
                        _rootActivity.finish();
                    }
                }).create();
        alertDialog.show();
    }

    /**
     * Fetches real-name, adult and play-duration info for the current session. Any response
     * reporting a non-adult finishes the activity, whatever the duration; a null response or a
     * failure only logs. Does nothing until playerId is set.
     */
    private void gamePlayExtra() {
        if (TextUtils.isEmpty(playerId)) {
            Log.e("test", "GetCurrentPlayer first.");
            return;
        }
        // sessionId is null until the GAMEBEGIN response has been parsed, and it is passed that
        // way if the check runs first.
        Task<PlayerExtraInfo> task = Games.getPlayersClient(_rootActivity, huaweiId).getPlayerExtraInfo(sessionId);
        task.addOnSuccessListener(new OnSuccessListener<PlayerExtraInfo>() {
            @Override
            public void onSuccess(PlayerExtraInfo extraInfo) {
                if (null != extraInfo) {
                    Log.e("test", "IsRealName: " + extraInfo.getIsRealName() + ", IsAdult: " + extraInfo.getIsAdult()
                            + ", PlayerId: " + extraInfo.getPlayerId() + ", PlayerDuration: " + extraInfo.getPlayerDuration());

                    if (extraInfo.getPlayerDuration() > 60) {//未成年且已玩60+分钟
                        if (!extraInfo.getIsAdult()) {
                            _rootActivity.finish();
                        }
                    }
                    if (!extraInfo.getIsAdult()) {
                        _rootActivity.finish();
                        Log.e("test", "未成年");
                    }
                } else {
                    Log.e("test", "Player extra info is empty.");
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Log.e("test", "rtnCode:" + apiException.getStatusCode());
                }
            }
        });
    }

    /**
     * Creates the IAP client that every purchase call uses and then checks the payment
     * environment. Success records that payment is possible and delivers any purchases left
     * unconsumed. Failure records the opposite and lets ExceptionHandle react to the error.
     */
    private void queryIsReady() {
        mClient = Iap.getIapClient(_rootActivity);
        IapRequestHelper.isEnvReady(mClient, new IsEnvReadyCallback() {
            @Override
            public void onSuccess() {
                isCanPay = true;
                queryPurchases();
            }

            @Override
            public void onFail(Exception e) {
                isCanPay = false;
                Log.e("test", "isEnvReady fail, " + e.getMessage());
                ExceptionHandle.handle(_rootActivity, e);
            }
        });
    }

    /**
     * Minimum gap in milliseconds between two calls that isFastClick accepts.
     */
    private static final long CLICK_INTERVAL = 500;
    /**
     * Assigned only in queryIsReady, so buying, querying and consuming all rely on the init
     * success path having run first.
     */
    IapClient mClient;
    private static long mLastClickTime;

    /**
     * Builds a customized-price product and starts payment. The local id is the time formatted as
     * yyyyMMddhhmmssSSS plus five random digits. nextInt() % 100000 lies in -99999..99999, the
     * sign is dropped and %05d pads the result, so -42 becomes 00042 and the id is 22 characters
     * long. extra becomes the developer payload that deliverProduct later passes to onPaySuccess.
     */
    public void startBuy(String extra, String productName, String priceStr) {
        DateFormat format = new SimpleDateFormat("yyyyMMddhhmmssSSS");
        int num = new SecureRandom().nextInt() % 100000;
        num = (num < 0) ? -num : num;
        String localRand = String.format("%s%05d", format.format(new Date()), num);
        ProductItem goodsInfo = new ProductItem(localRand);
        // Currency and country are fixed to CNY and CN.
        goodsInfo.setProductName(productName);
        goodsInfo.setIsCustomized(true);
        goodsInfo.setPrice(priceStr);
        goodsInfo.setCurrency("CNY");
        goodsInfo.setCountry("CN");
        goodsInfo.setCurrencySymbol("¥");
        goodsInfo.setDeveloperPayload(extra);
        _recordProductItem = goodsInfo;
        buyWithPrice(goodsInfo);
    }

    /**
     * Requests a purchase intent for the item. The payment screen opens under
     * REQ_CODE_BUYWITHPRICE only when the result has a status with a resolution and the payment
     * data passes CipherUtil's signature check; its outcome returns through setResult. A failure
     * goes through ExceptionHandle, and error code 60051 triggers queryPurchases.
     */
    private void buyWithPrice(ProductItem productInfo) {
        IapRequestHelper.createPurchaseIntentWithPrice(mClient, productInfo,
                new PurchaseIntentResultCallback() {
                    @Override
                    public void onSuccess(PurchaseIntentResult result) {
                        if (null == result) {
                            Log.e("test", "createPurchaseIntentWithPrice失败");
                            return;
                        }
                        //校验签名后再跳转到支付界面
                        Status status = result.getStatus();
                        if (null != status) {
                            if (null != status.getResolution()) {
                                if (CipherUtil.doCheck(result.getPaymentData(), result.getPaymentSignature(),
                                        CipherUtil.getPublicKey())) {
                                    IapRequestHelper.startResolutionForResult(
                                            _rootActivity, status, REQ_CODE_BUYWITHPRICE);
                                } else {
                                    Log.e("test", "createPurchaseIntentWithPrice验证失败");
                                }
                                // Returning here skips the generic failure log both when the
                                // screen was launched and when verification rejected the data.
                                return;
                            }
                        }
                        Log.e("test", "createPurchaseIntentWithPrice失败");
                    }

                    @Override
                    public void onFail(Exception e) {
                        Log.e("test", "createPurchaseIntentWithPrice, " + e.getMessage());
                        int errorCode = ExceptionHandle.handle(_rootActivity, e);
                        Log.e("test", "createPurchaseIntentWithPrice, errorCode " + errorCode);
                        switch (errorCode) {
                            case 60051:
                                // 订单已存在，查询已购但未消耗的商品
                                queryPurchases();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    //检查是否有未消耗订单，并发放商品。
    private void queryPurchases() {
        // Lists owned purchases of type 0 and passes each data string, with the signature at the
        // same index, to deliverProduct. The two lists are read in step, so they must have the
        // same length; a null data list means there is nothing to deliver.
        IapRequestHelper.obtainOwnedPurchases(mClient, 0, new QueryPurchasesCallback() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {

                if (null == result) {
                    Log.e("", "obtainOwnedPurchases result is null");
                    return;
                }

                Log.i("test", "obtainOwnedPurchases, success");

                // 判断查询结果中是否存在InAppPurchaseDataList和InAppSignature
                // Determine whether InAppPurchaseDataList and InAppSignature exist in the response.
                if (result.getInAppPurchaseDataList() != null) {
                    List<String> purchaseDataList = result.getInAppPurchaseDataList();
                    List<String> signatureList = result.getInAppSignature();
                    for (int i = 0; i < purchaseDataList.size(); i++) {
                        //parse InappPurchaseData
                        String purchaseDataStr = purchaseDataList.get(i);
                        String signature = signatureList.get(i);
                        deliverProduct(purchaseDataStr, signature);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                Log.e("test", "obtainOwnedPurchases, type=0, " + e.getMessage());
                ExceptionHandle.handle(_rootActivity, e);
            }
        });
    }

    /**
     * Handles one purchase: the signature must verify, the JSON must parse and the purchase state
     * must be 0. A token already marked as delivered is only consumed, so onPaySuccess is not
     * called again for it here. A new token is delivered, reported with its developer payload and
     * then consumed. If delivery fails, nothing is consumed, so a later queryPurchases can find
     * the purchase again.
     */
    private void deliverProduct(String purchaseDataStr, String signature) {
        if (CipherUtil.doCheck(purchaseDataStr, signature, CipherUtil.getPublicKey())) {
            InAppPurchaseData purchaseData;
            try {
                purchaseData = new InAppPurchaseData(purchaseDataStr);
            } catch (JSONException e) {
                Log.e("test", "delivery:" + e.getMessage());
                return;
            }

            if (purchaseData.getPurchaseState() != 0) {
                return;
            }
            String purchaseToken = purchaseData.getPurchaseToken();
            String productId = purchaseData.getProductId();
            if (DeliveryUtils.isDelivered(_rootActivity, purchaseToken)) {
                // 找到对应商品id，表示该商品已经发放，需要进行消耗
                Log.e("test", productId + " has been delivered");
                IapRequestHelper.consumeOwnedPurchase(mClient, purchaseToken);
            } else {
                // 找到对应商品后，进行存储，标记为已发放，然后去执行发放逻辑，最后进行消耗。
                boolean deliverSuccess = DeliveryUtils.deliverProduct(_rootActivity, productId, purchaseToken);
                if (deliverSuccess) {
                    Log.i("test", "delivery success");
                    //发放商品，这里根据返回的商品id进行对应的商品发放。
                    Log.e("test", productId + " delivery success");
                    _mySdkCallback.onPaySuccess(purchaseData.getDeveloperPayload());
                    IapRequestHelper.consumeOwnedPurchase(mClient, purchaseToken);
                } else {
                    Log.e("test", productId + " delivery fail");
                }
            }
        } else {
            Log.e("test", "delivery: 验证失败");
        }
    }


    InterstitialAd interstitialAd;
    private Cocos2dxActivity rootContent = null;
    /**
     * Creates the interstitial once and reuses it. Its listener shows the ad as soon as it loads,
     * so each call both loads and displays an ad; load failures are not reported to the game.
     */
    public void loadInterstitialAd() {
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(_rootActivity);
            interstitialAd.setAdId(_rootActivity.getString(R.string.ad_id_interstitial));
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }
            });
        }
        interstitialAd.loadAd(new AdParam.Builder().build());
    }

    /**
     * Opaque string the game sets for reward ads; each reward callback hands back whatever value
     * it holds when that callback runs.
     */
    private String giftString = "";

    public void setGiftString(String s) {
        this.giftString = s;
    }

    private void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.i("test", "Ad did not load");

        }
    }

    private RewardAd rewardedAd;
    /**
     * Creates the reward ad once and requests a new ad on each call. A failed load reports
     * onVideoFail with giftString, while a successful load is silent, so the game learns readiness
     * only through showRewardAdView.
     */
    public void loadRewardAd() {
        if (rewardedAd == null) {
            rewardedAd = new RewardAd(_rootActivity, _rootActivity.getString(R.string.ad_id_reward));
        }
        RewardAdLoadListener listener = new RewardAdLoadListener() {
            @Override
            public void onRewardAdFailedToLoad(int i) {
                // Call this method when the ad fails to be loaded.
                Log.e("RewardAd", "onRewardAdFailedToLoad----errorCode is :" + i);
               _mySdkCallback.onVideoFail(giftString);//加载广告失败
            }

            @Override
            public void onRewardedLoaded() {
                // Call this method when the ad is loaded.

            }
        };
        rewardedAd.loadAd(new AdParam.Builder().build(), listener);
    }

    /**
     * rewardedAd is created in loadRewardAd, so that method must have run at least once. If no ad
     * is loaded, this returns without any callback.
     */
    public void showRewardAdView() {
        if (rewardedAd.isLoaded()) {
            rewardedAd.show(_rootActivity, new RewardAdStatusListener() {
                // Per-show flag; a reward sets it, so the close that follows does not also report
                // failure.
                private boolean rewarded = false;

                @Override
                public void onRewardAdOpened() {
                    // Call this method when the reward ad is opened.
                }

                @Override
                public void onRewardAdFailedToShow(int i) {
                    // Call this method when the ad fails to be shown.
                    Log.e("RewardAd", "onRewardAdFailedToShow errorCode is :" + i);
                    _mySdkCallback.onVideoFail(giftString);
                }

                @Override
                public void onRewardAdClosed() {
                    // Call this method when the ad is closed. Closing before the reward is a failure.
                    loadRewardAd();
                    // The close always reloads, so after a reward, when onRewarded has already
                    // issued one load, two load requests go out.
                    if (!rewarded) {
                        _mySdkCallback.onVideoFail(giftString);
                    }
                }

                @Override
                public void onRewarded(Reward reward) {
                    rewarded = true;
                    _mySdkCallback.onVideoSuccess(giftString);
                    loadRewardAd();
                }
            });
        }
    }

    /**
     * Returns true for a call less than 500 ms after the last accepted call, and only accepted
     * calls move the timestamp. With the last accepted call at 1000 ms, a call at 1300 returns
     * true and leaves it, and a call at 1600 returns false and moves it to 1600. The timestamp is
     * static, so it is shared beyond any one instance.
     */
    protected static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick;
        if (currentTime - mLastClickTime < CLICK_INTERVAL) {
            isClick = true;
        } else {
            isClick = false;
            mLastClickTime = currentTime;
        }
        return isClick;
    }

    private BuoyClient _buoyClient = null;

    /**
     * Set to true only when silent sign-in succeeds; the interactive sign-in path leaves it
     * unchanged.
     */
    public boolean InitBoo = false;

    /**
     * Returns false while the activity is finishing or destroyed; otherwise it returns true only
     * for a non-null, non-empty map.
     */
    private boolean checkAdMap(Map adMap) {
        if (_rootActivity.isDestroyed() || _rootActivity.isFinishing()) {
            return false;
        }
        return adMap != null && !adMap.isEmpty();
    }

    private LinearLayout adMiniLayout;
    /**
     * Adds a vertical container over the activity content, centered and 90% of the screen width
     * rounded down, so 1080 px gives 972 px. showNativeAd fills it and showBanner clears it.
     */
    private void initNativeLayout() {
        WindowManager wm = (WindowManager) _rootActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        adMiniLayout = new LinearLayout(_rootActivity);
        adMiniLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                (int) Math.floor(width * 0.9),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        _rootActivity.addContentView(adMiniLayout, layoutParams);
    }
    /**
     * Builds a new loader for the image ad slot on each call, with user info enabled, video
     * starting muted and multiple images requested. A loaded ad replaces what the native container
     * shows, and a failure is only logged.
     */
    public void loadNativeInstAd() {
        HiAd.getInstance(_rootActivity).enableUserInfo(true);
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(_rootActivity, _rootActivity.getString(R.string.image_ad_id));
        builder.setNativeAdLoadedListener(
                new NativeAd.NativeAdLoadedListener() {



            // 监听信息流广告加载成功。
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // 展示原生广告。
                // Display a native ad.
                showNativeAd(nativeAd);
            }
        }).setAdListener(new AdListener() {
            @Override
            public void onAdFailed(int errorCode) {
                // 请求广告失败时的错误码，以帮助您定位问题。
                // The error code for requesting an ad failed. This code can help you identify the cause.
                Log.e("NativeAd", "onAdFailed: " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                // 广告加载成功。
                // The native ad is loaded.
            }
        });
        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder()
                .setStartMuted(true)
                .build();
        NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder()
                .setChoicesPosition(2)// 设置AdChoices logo的位置。
                .setVideoConfiguration(videoConfiguration)// 设置NativeView播放视频时的参数控制。
                .setRequestMultiImages(true)
                .build();
        builder.setNativeAdOptions(adConfiguration);
        NativeAdLoader nativeAdLoader = builder.build();
        // 调用广告请求方法加载广告。
        // Call a native ad request method to request an ad.
        nativeAdLoader.loadAd(new AdParam.Builder().build());
    }
    /**
     * Replaces the container's content only when a view was built, so an unsupported creative type
     * leaves the previous ad showing. The dislike listener is empty, so a dislike does not remove
     * the view here.
     */
    private void showNativeAd(NativeAd nativeAd) {
        View adView = createNativeView(nativeAd, adMiniLayout);
        if (adView != null) {

            // 监听用户关闭广告的情况。
            // Listen for a user's dislike about ads.
            nativeAd.setDislikeAdListener(new DislikeAdListener() {
                @Override
                public void onAdDisliked() {
                }
            });
            adMiniLayout.removeAllViews();
            adMiniLayout.addView(adView);
        }
    }

    /**
     * 根据广告的创意类型创建原生广告view，类型不支持时返回null。
     * <p>
     * Create a native ad view for the creative type of the ad, or null if the type is not supported.
     *
     * @param nativeAd
     * @param outerView
     */
    private View createNativeView(NativeAd nativeAd, ViewGroup outerView) {
        int type = nativeAd.getCreativeType();
        Log.i("NativeV", "Native ad createType is " + type);
        // Creative type codes come in pairs, each pair built by the same NativeViewFactory method
        // with outerView; any code not listed yields null.
        switch (type) {
            //纯图
            case 2:
            case 102:
                return NativeViewFactory.createImageOnlyAdView(nativeAd, outerView);
            //大图or视频
            case 3:
            case 6:
                return NativeViewFactory.createMediumAdView(nativeAd, outerView);
            //下载按钮
            case 103:
            case 106:
                return NativeViewFactory.createAppDownloadButtonAdView(nativeAd, outerView);
            //小图
            case 7:
            case 107:
                return NativeViewFactory.createSmallImageAdView(nativeAd, outerView);
            //三小图
            case 8:
            case 108:
                return NativeViewFactory.createThreeImagesAdView(nativeAd, outerView);
            default:
                return null;
        }
    }

    private BannerView bannerView;
    private LinearLayout adBannerLayout;
    /**
     * Adds a full-width horizontal container at the bottom center of rootContent, hides it, and
     * creates a banner inside it without loading an ad; loading waits for showBanner.
     */
    private void initBannerLayout() {
        WindowManager wm = (WindowManager) _rootActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        adBannerLayout = new LinearLayout(rootContent);
        adBannerLayout.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                width,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        rootContent.addContentView(adBannerLayout, layoutParams);
        adBannerLayout.setVisibility(View.GONE);

        createBanner();
    }

    /**
     * Removes and destroys any previous banner before creating a new 320x50 transparent one, so
     * the container holds at most one banner. The refresh interval is set to 60, and every
     * listener callback is empty.
     */
    private void createBanner() {
        if(bannerView != null) {
            adBannerLayout.removeView(bannerView);
            bannerView.destroy();
        }

        bannerView =new BannerView(rootContent);
        bannerView.setAdId(rootContent.getString(R.string.ad_id_banner));
        bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_320_50);
        bannerView.setBackgroundColor(Color.TRANSPARENT);
        adBannerLayout.addView(bannerView);
        bannerView.setBannerRefresh(60);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // 广告关闭时回调。
            }

            @Override
            public void onAdFailed(int errorCode) {
                // 广告请求失败时的错误码，以帮助您分析问题。
            }

            @Override
            public void onAdClicked() {
                // 用户点击广告时回调。
            }

            @Override
            public void onAdLeave() {
                // 用户离开当前App时回调，例如：广告跳转外部浏览器。
            }

            @Override
            public void onAdOpened() {
                // 广告打开时回调，例如：广告打开内置浏览器。
            }

            @Override
            public void onAdLoaded() {
                // 广告加载成功时回调。
            }
        });
    }

    private void loadBanner() {
        // 通过 AdParam 构造广告请求参数，并通过 loadAd 方法进行广告请求。
        // Construct ad request parameters with AdParam and request an ad using the loadAd method.
        AdParam adRequestParam = new AdParam.Builder().build();
        // bannerView exists once setRootActivity has run initBannerLayout, which calls
        // createBanner.
        bannerView.loadAd(adRequestParam);
    }

    /**
     * Only hides the container; the banner keeps its view and refresh setting, and showBanner
     * requests a new ad anyway.
     */
    public void hideBanner() {
        adBannerLayout.setVisibility(View.GONE);
    }

    /**
     * Makes the banner visible, requests a fresh ad and clears any native ad currently shown, so
     * the two ad types are not visible together at that point.
     */
    public void showBanner() {
        adBannerLayout.setVisibility(View.VISIBLE);
        loadBanner();
        adMiniLayout.removeAllViews();
    }

}
