/*
 * Hosts the Unity player as the activity's whole content view and forwards lifecycle, focus,
 * configuration, key and touch events to it, while layering vivo ads, vivo account login and Umeng
 * analytics on top. onCreate builds the player, sets the static act and noAD, starts login, and
 * preloads banner, reward and interstitial ads; analytics start 20 seconds later. The public Show*
 * entry points route through ShowDelayNative or ShowNATIVE to ShowNative, which loads a native
 * express ad and may schedule a float icon. A failed native ad falls back to the interstitial
 * video. Static flags (isShow, noAD, FloatIconShowing) gate repeat showing across callbacks, and
 * the reward target is held in static fields until the reward video completes.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.privacyview.PrivacyPolicyActivity;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Calendar;

public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents {
    /**
     * Sent to Unity by SetEmail when ShowEmail is set.
     */
    public static final String EmailNum = "1234567890";
    public static boolean LunBo;
    protected UnityPlayer mUnityPlayer;
    /**
     * Read and written only by ShowNATIVE and the delayed Runnable it posts.
     */
    private boolean nativeAllowed = true;
    String TAG = "xxx";
    public boolean dontShowAD = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, or Android throws, so it comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The hook's result is stored back into the "unity" extra before the UnityPlayer is built
        // on the next line.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);
        mUnityPlayer = new UnityPlayer(this, this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        // act must be set here, before VIVO_Login and the ad loads below, because they all pass
        // act as their Activity.
        act = this;
        // Computed once per creation; every method that checks noAD returns early while it is
        // true.
        noAD = GetDate();

        // The Handler is created on the main thread in onCreate, so the deferred analytics init
        // runs on the main looper about 20000 ms later, using whatever act is by then.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                UMConfigure.init(act, act.getString(R.string.UmKey), act.getString(R.string.Channel), UMConfigure.DEVICE_TYPE_PHONE, null);
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);//设置统计模式为手动模式转MANUAL
                UMConfigure.setProcessEvent(true);//设置开启子进程采集

            }
        }, 20*1000);//指定20秒
        // Login starts before the ad preloads; the real-name query follows only after a successful
        // login callback.
        VIVO_Login();

        // Each preload runs only when its placement id resource resolves to non-null.
        if (getString(R.string.BANNER_POS_ID) != null)
            initNewBannerAdParams();

        if (getString(R.string.REWARD_VIDEO_POS_ID) != null)
            loadAd();
        if (getString(R.string.INTERSTITIAL_VIDEO_POS_ID) != null)
            loadVideoAd();
    }

    public Calendar calendar;

    /**
     * Returns true while local time is before a fixed cutoff. It compares year first, then month,
     * then day, then hour, and returns on the first earlier field. Any later moment, including any
     * later year, falls through to false. As a side effect the public calendar field holds the
     * instant that was read.
     */
    private boolean GetDate() {

        //获取当前时间
        calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to compare against ordinary month numbers.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (year < 2024) return true;
        if (year == 2024 && month < 6) return true;
        if (year == 2024 && month == 6 && day < 19) return true;
        if (year == 2024 && month == 6 && day == 19 && hour < 19) return true;
        return false;
    }

    /**
     * Delegates to UnityExit, so the activity only finishes if the SDK exit dialog is confirmed.
     */
    public void Exit() {
        UnityExit();
    }

    public AdParams newBannerAdParams;
    private UnifiedVivoBannerAd vivoBannerAd;
    private View newBannerAdView;

    /**
     * ShowDie, ShowStartGame, ShowPause, ShowYS, ShowCtrl and Time share one body: they do nothing
     * while noAD is true, and otherwise schedule a native ad with no delay.
     */
    public void ShowDie() {
        if (noAD) return;
        Log.e("aaa", "展示原生广告1");
        // The int literal 0 selects the int overload, which skips the ad if isShow is true. A zero
        // delay still posts, so the ad starts on a later main-loop pass after this method returns.
        ShowDelayNative(0);
    }

    public void ShowStartGame() {
        if (noAD) return;
        Log.e("aaa", "展示原生广告1");
        ShowDelayNative(0);
    }

    public void ShowPause() {
        if (noAD) return;
        Log.e("aaa", "展示原生广告1");
        ShowDelayNative(0);
    }

    public void ShowYS() {
        if (noAD) return;
        Log.e("aaa", "展示原生广告1");
        ShowDelayNative(0);
    }

    public void ShowCtrl() {
        if (noAD) return;
        Log.e("aaa", "展示原生广告1");
        ShowDelayNative(0);
    }

    public void Time() {
        if (noAD) return;
        Log.e("aaa", "展示原生广告1");
        ShowDelayNative(0);
    }

    /**
     * Not gated by noAD. It records "ShowADManager" and "RewardCallBack" with an empty value as
     * the target that receives the message when the reward video completes.
     */
    public void ShowVideo() {
        Log.e("aaa", "展示激励广告");
        ShowReward("ShowADManager", "RewardCallBack", "");
    }

    /**
     * Replies to the Unity object GameName through method RevFuncName with EmailNum, or with "-1"
     * when ShowEmail is false. SendGo is not used.
     */
    public void SetEmail(String GameName, String RevFuncName, String SendGo) {
        Log.e(TAG, "配置客服邮箱");
        if (ShowEmail)
            UnityPlayer.UnitySendMessage(GameName, RevFuncName, EmailNum);
        else
            UnityPlayer.UnitySendMessage(GameName, RevFuncName, "-1");
    }

    /**
     * All four flags start as true.
     */
    public static boolean ShowEmail = true, ShowPolicy = true, ShowFloat = true, ShowMoreGame = true;

    /**
     * When ShowPolicy is true, nothing is sent back. Only the disabled case replies, with "-1".
     * SendGo is not used.
     */
    public void SetPolicy(String GameName, String RevFuncName, String SendGo) {
        Log.e(TAG, "配置隐私政策");
        if (ShowPolicy)
            return;
        else
            UnityPlayer.UnitySendMessage(GameName, RevFuncName, "-1");
    }

    /**
     * Same shape as SetPolicy: no reply while ShowMoreGame is true, "-1" otherwise.
     */
    public void SetMoreGame(String GameName, String RevFuncName, String SendGo) {
        Log.e(TAG, "配置更多精彩");
        if (ShowMoreGame)
            return;
        else
            UnityPlayer.UnitySendMessage(GameName, RevFuncName, "-1");
    }

    public void Policy() {
        Log.e(TAG, "打开隐私政策");
        startActivity(new Intent(act, PrivacyPolicyActivity.class));
    }

    /**
     * Shows a toast, then schedules a native ad after 1 s (1 * 1000 ms). Unlike the Show* entry
     * points, it does not check noAD.
     */
    public void MoreGame() {
        Log.e(TAG, "打开更多精彩");
        Toast.makeText(act, "暂未开放", Toast.LENGTH_LONG).show();
        ShowDelayNative(1);
    }


    /**
     * Opens the SDK exit dialog. Confirming finishes this activity, while cancelling leaves the
     * game running untouched.
     */
    public void UnityExit() {
        Log.e(TAG, "退出游戏");
        VivoUnionSDK.exit(act, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                finish();
            }

            @Override
            public void onExitCancel() {

            }
        });
    }

    /**
     * Login is started before the account callback is registered. Only a successful login leads
     * on, to VIVO_Realname. Logout and cancel are ignored.
     */
    public void VIVO_Login() {
        //拉起登录
        VivoUnionSDK.login(act);
        //监听是否登录上
        VivoUnionSDK.registerAccountCallback(act, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String s, String s1, String s2) {
                VIVO_Realname();
            }

            @Override
            public void onVivoAccountLogout(int i) {

            }

            @Override
            public void onVivoAccountLoginCancel() {

            }
        });
    }

    /**
     * Both real-name callbacks are empty, so the query's result is not used anywhere in this
     * class.
     */
    public void VIVO_Realname() {

        //实名返回
        VivoUnionSDK.getRealNameInfo(act, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean isRealName, int age) {
                //获取实名制信息成功时回调。
                //isRealName 已实名返回TRUE  age  实名后年龄
            }

            @Override
            public void onGetRealNameInfoFailed() {
                //获取实名制信息失败时回调。
            }
        });
    }

    /**
     * Writes the text to the error log under a fixed tag; nothing is displayed on screen.
     */
    public void showTip(String text) {
        Log.e("xxx", text);
    }

    /**
     * Static handle to the most recently created instance; SDK calls, UI-thread posts and
     * callbacks go through it rather than through this.
     */
    public static UnityPlayerActivity act;

    /**
     * Forwards the stored target to Unity. It is invoked by the reward video's onVideoCompletion
     * with the static fields that ShowReward set.
     */
    public void RewardCallback(String GameName, String RevFuncName, String SendGo) {
        Log.e(TAG, "回调给予奖励");
        UnityPlayer.UnitySendMessage(GameName, RevFuncName, SendGo);
    }

    /**
     * Throttles native ads to one request per 30 s window. nativeAllowed is cleared when a request
     * is posted and set back by a delayed Runnable. Calls inside the window are dropped, not queued.
     */
    public void ShowNATIVE() {

        if (nativeAllowed) {
            act.runOnUiThread(new Runnable() {
                public void run() {
                    // isShow is checked when the Runnable runs on the UI thread, not when
                    // ShowNATIVE is called.
                    if (!isShow) {
                        ShowNative();
                        Log.e(TAG, "ShowYS: ");
                    }

                }
            });
            // Cleared right after posting, so a second call made before the posted Runnable runs
            // is already dropped.
            nativeAllowed = false;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    nativeAllowed = true;
                    System.out.println(nativeAllowed);
                }
            }, 30 * 1000);//指定30秒
        }

    }

    /**
     * Posts the native load to the UI thread. If float icons are enabled and none is marked as
     * showing, it also schedules a float icon load 2000 ms later. The flag is read now, so two
     * calls within those 2 s both schedule a load; each load destroys the previous icon first.
     */
    private void ShowNative() {
        act.runOnUiThread(new Runnable() {
            public void run() {
                loadNativeExpress();
            }
        });
        if (ShowFloat)
            if (!FloatIconShowing)
                if (getString(R.string.FloatIcon_ID) != null) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            act.runOnUiThread(new Runnable() {
                                public void run() {
                                    LoadVivoFloaticonAD();
                                }
                            });
                        }
                    }, 2 * 1000);//指定2秒
                }
    }

    /**
     * The delay is in whole seconds, for example 1 becomes 1000 ms. The ad is skipped if isShow is
     * true when the timer fires, so a visible native ad is not replaced.
     */
    private void ShowDelayNative(int delay) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                act.runOnUiThread(new Runnable() {
                    public void run() {
                        if (!isShow) {
                            ShowNative();
                            Log.e(TAG, "ShowYS: ");
                        }
                    }
                });
            }
        }, delay * 1000);
    }

    /**
     * The float overload has no isShow check. 1.5f becomes (int)(1500.0f) = 1500 ms.
     */
    private void ShowDelayNative(float delay) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                act.runOnUiThread(new Runnable() {
                    public void run() {
                        ShowNative();
                    }
                });
            }
        }, (int) (delay * 1000));
    }

    /**
     * Reward target, written by ShowReward and read then cleared on video completion. A second
     * ShowReward before completion overwrites the first target.
     */
    public static String GameObjectName, MethodName, CallBackValue;

    /**
     * The target is recorded before anything else, so completion can reach it. With no reward
     * object yet, this call only starts a load and shows nothing, but the stored target stays for
     * the next completion.
     */
    private void ShowReward(String GameName, String RevFuncName, String SendGo) {
        GameObjectName = GameName;
        MethodName = RevFuncName;
        CallBackValue = SendGo;
        if (vivoRewardVideoAd != null) {
            vivoRewardVideoAd.showAd(act);
        } else {
            loadAd();
        }
    }

    /**
     * Called right after each reward message is sent to Unity.
     */
    private void ResetCallBackInfo() {
        GameObjectName = null;
        MethodName = null;
        CallBackValue = null;
    }

    /**
     * Layout used as the banner container; subclasses may return another resource.
     */
    protected int getNewBannerLayoutRes() {
        return R.layout.activity_unified_banner;
    }

    FrameLayout.LayoutParams newBannerLp;

    /**
     * Builds banner params with a 30 s refresh and a full-width, wrap-height layout anchored to
     * the bottom, then loads. newBannerLp must exist before onAdReady calls showNewBannerAd.
     */
    protected void initNewBannerAdParams() {
        String posId = getString(R.string.BANNER_POS_ID);
        AdParams.Builder builder = new AdParams.Builder(posId);
        builder.setRefreshIntervalSeconds(30);
        newBannerAdParams = builder.build();
        newBannerLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        newBannerLp.gravity = Gravity.BOTTOM;
        loadNewBannerAd();
    }

    /**
     * The previous SDK banner is destroyed before a new one is created, so only the latest banner
     * object is kept.
     */
    protected void loadNewBannerAd() {
        if (vivoBannerAd != null)
            vivoBannerAd.destroy();
        vivoBannerAd = new UnifiedVivoBannerAd(this, newBannerAdParams, bannerAdListener);
        vivoBannerAd.loadAd();
    }

    private FrameLayout flContainer;

    /**
     * Each call inflates a fresh container, clears it, adds the ready banner view if any, and lays
     * it over the Unity view with newBannerLp. flContainer keeps only the last container, which is
     * the one destroyNewBannerAd clears.
     */
    protected void showNewBannerAd() {
        flContainer = (FrameLayout) getLayoutInflater().inflate(getNewBannerLayoutRes(), null);
        flContainer.removeAllViews();
        if (newBannerAdView != null)
            flContainer.addView(newBannerAdView);
        act.addContentView(flContainer,newBannerLp);
    }

    /**
     * Only onAdReady acts; the other callbacks just log.
     */
    private UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
            showTip("onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed");
            showTip("onAdFailed");
        }

        @Override
        public void onAdReady(View adView) {
            Log.d(TAG, "onAdReady");
            showTip("onAdReady");
            // The view must be stored before showNewBannerAd, which reads it.
            newBannerAdView = adView;
            showNewBannerAd();
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
            showTip("onAdClick");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
            showTip("onAdClose");
        }
    };

    public void destroyNewBannerAd() {
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
            // the container only exists once a banner has been shown
            if (flContainer != null)
                flContainer.removeAllViews();
        }
    }

    private FrameLayout.LayoutParams nativeLp;//注意使用的是 android.widget.FrameLayout.LayoutParams 包
    /**
     * isShow is true from a non-null native onAdReady until that ad closes or a load fails. It
     * gates ShowNATIVE and ShowDelayNative(int). isPlaying follows the native ad's video play and
     * pause.
     */
    public static boolean isPlaying, isShow, isShowAD = true, noAD = true;
    private LinearLayout ll_native;
    private UnifiedVivoNativeExpressAd nativeExpressAd;
    private VivoNativeExpressView nativeExpressView;

    /**
     * Destroys the previous native view, replaces its container with a new centered one with a
     * 30 px top margin, then loads.
     */
    public void loadNativeExpress() {
        if (nativeExpressView != null)
            nativeExpressView.destroy();
        String codeId = getString(R.string.NATIVE_POS_ID); //native express 广告位id
        AdParams.Builder builder = new AdParams.Builder(codeId);
        // Fixed width 480 and height 314 are passed to the SDK builder.
        builder.setNativeExpressWidth(480); //设置了宽高，代表按设置的值展示
        builder.setNativeExpressHegiht(314); //设置了宽高，代表按设置的值展示
        nativeExpressAd = new UnifiedVivoNativeExpressAd(this, builder.build(), expressListener);
        // Detaching the old container keeps at most one native container from this method in the
        // content view.
        if (ll_native != null && ll_native.getParent() != null)
            ((ViewGroup) ll_native.getParent()).removeView(ll_native);
        // Inflated with a null root, so the layout comes only from nativeLp when it is added.
        ll_native = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_native, null);


        nativeLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nativeLp.gravity = Gravity.CENTER;
        nativeLp.topMargin = 30;
        // The container is attached before loadAd so that onAdReady has ll_native to fill.
        act.addContentView(ll_native, nativeLp);
        nativeExpressAd.loadAd();
    }


    private UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {

        @Override
        public void onAdReady(VivoNativeExpressView adView) {
            Log.e("原生模板广告", "onAdReady................");
            if (adView != null) {
                // isShow is set only when a non-null view arrives; a null view leaves it
                // unchanged.
                isShow = true;
                nativeExpressView = adView;
                nativeExpressView.setMediaListener(naMediaListener);
                // Clears any earlier ad view from the container so only the new one shows.
                ll_native.removeAllViews();
                ll_native.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e("原生模板广告", "onAdFailed................" + vivoAdError);
            // Clearing isShow lets the next ShowDelayNative(int) try again.
            isShow = false;
            // A failed native ad falls back to the preloaded interstitial video.
            showChaPing();
        }

        @Override
        public void onAdClick(VivoNativeExpressView adView) {
            Log.e("原生模板广告", "onAdClick................");
        }

        @Override
        public void onAdShow(VivoNativeExpressView adView) {
            Log.e("原生模板广告", "onAdShow................");
        }

        @Override
        public void onAdClose(VivoNativeExpressView adView) {
            Log.e("原生模板广告", "onAdClose................");
            // The ad view is destroyed, but the empty container stays attached until the next
            // loadNativeExpress detaches it.
            isShow = false;
            ll_native.removeAllViews();
            if (nativeExpressView != null)
                nativeExpressView.destroy();
        }
    };


    private long nativeTime = 0;


    /**
     * Only play and pause change state, by updating the static isPlaying.
     */
    private MediaListener naMediaListener = new MediaListener() {

        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart................");
        }

        @Override
        public void onVideoPause() {
            Log.e(TAG, "onVideoPause................");
            isPlaying = false;
        }

        @Override
        public void onVideoPlay() {
            Log.e(TAG, "onVideoPlay................");
            isPlaying = true;
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.e(TAG, "onVideoError:" + vivoAdError.getCode() + "  " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.e(TAG, "onVideoCompletion................");
        }

        @Override
        public void onVideoCached() {
            Log.e(TAG, "onVideoCached................");
        }
    };

    /**
     * Forces a fresh float icon. Showing happens in onAdReady once the new load succeeds.
     */
    public void ShowFloatIcon() {
        DestoryVivoFloaticonAD();
        LoadVivoFloaticonAD();
    }

    /**
     * Holds the current float icon; it is replaced on each load and reused by click and close
     * reloads.
     */
    public static UnifiedVivoFloatIconAd unifiedVivoFloaticonAd;
    public static boolean FloatIconShowing = false;
    /**
     * FloatTime counts consecutive load failures. With FloatReCallTime 10, failures 1 to 10 each
     * trigger a reload, and the 11th resets FloatTime to 0 and stops retrying.
     */
    public static int FloatTime = 0, FloatReCallTime = 10;

    /**
     * Destroys any existing icon first, then only loads; showing happens in onAdReady.
     */
    public void LoadVivoFloaticonAD() {
        showTip("加载Float");
        DestoryVivoFloaticonAD();
        String codeId = getString(R.string.FloatIcon_ID); //float icon 广告位id
        AdParams adParams = new AdParams.Builder(codeId).build();
        unifiedVivoFloaticonAd = new UnifiedVivoFloatIconAd(this, adParams, floaticonListener);
        unifiedVivoFloaticonAd.loadAd();
    }


    public void ShowVivoFloaticonAD() {
        if (unifiedVivoFloaticonAd != null) {
            unifiedVivoFloaticonAd.showAd(act);
        }
    }

    public void DestoryVivoFloaticonAD() {
        if (unifiedVivoFloaticonAd != null) {
            unifiedVivoFloaticonAd.destroy();
        }
    }

    private UnifiedVivoFloatIconAdListener floaticonListener = new UnifiedVivoFloatIconAdListener() {
        // Marks the icon as showing for 120000 ms, which stops ShowNative from scheduling another
        // icon during that window.
        @Override
        public void onAdShow() {
            Log.e(TAG, "Float 广告曝光");
            FloatIconShowing = true;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    FloatIconShowing = false;
                }
            }, 120 * 1000);//指定120秒
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e(TAG, "onAdFailed 广告加载失败:" + vivoAdError.toString());
            FloatTime++;
            if (FloatTime > FloatReCallTime)
                FloatTime = 0;
            else
                LoadVivoFloaticonAD();
        }

        @Override
        public void onAdReady() {
            Log.e(TAG, "onAdReady 广告加载成功");
            // A success resets the failure streak and shows the icon immediately.
            FloatTime = 0;
            if (unifiedVivoFloaticonAd != null)
                unifiedVivoFloaticonAd.showAd(act);
        }

        @Override
        public void onAdClick() {
            Log.e(TAG, "onAdClick 广告被点击");
            // Click and close both reload the same object, and the next onAdReady shows it again.
            unifiedVivoFloaticonAd.loadAd();
        }

        @Override
        public void onAdClose() {
            Log.e(TAG, "onAdClose 广告被关闭");
            unifiedVivoFloaticonAd.loadAd();
        }
    };

    private UnifiedVivoInterstitialAd vivoInterstitialAd;

    /**
     * Shows the current interstitial video first, then replaces it with a new load. The order
     * matters because loadVideoAd reassigns vivoInterstitialAd.
     */
    public void showChaPing() {
        showVideoAd();
        loadVideoAd();
    }

    /**
     * Rebuilds both video and image params on every call, with the same back-url info on each.
     */
    protected void initAdParams() {
        String codeIdVideo = getString(R.string.INTERSTITIAL_VIDEO_POS_ID);
        String codeIdImg = getString(R.string.INTERSTITIAL_POS_ID);
        AdParams.Builder builderVideo = new AdParams.Builder(codeIdVideo);
        builderVideo.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        videoAdParams = builderVideo.build();

        AdParams.Builder builderImg = new AdParams.Builder(codeIdImg);
        builderImg.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        imageAdParams = builderImg.build();
    }

    private AdParams videoAdParams;
    private AdParams imageAdParams;

    //加载插屏广告
    private void loadImgAd() {
        // The image interstitial shares vivoInterstitialAd with the video one, so loading either
        // type replaces the other.
        initAdParams();
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(act, imageAdParams, interstitialAdListener);
        vivoInterstitialAd.loadAd();
    }

    private void loadVideoAd() {
        initAdParams();
        // The media listener is attached before loadVideoAd starts.
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(act, videoAdParams, interstitialAdListener);
        vivoInterstitialAd.setMediaListener(mediaListener);
        vivoInterstitialAd.loadVideoAd();
    }

    private void showImgAd() {
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showAd();
        }
    }

    private void showVideoAd() {
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showVideoAd(act);
        }
    }

    /**
     * Logs only; no state changes.
     */
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
            showTip("onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "onVideoPause");
            showTip("onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");
            showTip("onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d(TAG, "onVideoError: " + vivoAdError.toString());
            showTip("onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
            showTip("onVideoCompletion");

        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
            showTip("onVideoCached");
        }
    };


    /**
     * Only onAdClose acts, by loading a fresh video interstitial for the next showChaPing.
     */
    private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady");
            showTip("onAdReady");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: " + vivoAdError.toString());
            showTip("onAdFailed" + vivoAdError.toString());
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
            showTip("onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
            showTip("onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
            showTip("onAdClose");
            loadVideoAd();
        }
    };

    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;


    /**
     * Called by every loadAd, so reward params are rebuilt each time.
     */
    protected void initVideoAdParams() {
        String codeId = getString(R.string.REWARD_VIDEO_POS_ID);
        AdParams.Builder builder = new AdParams.Builder(codeId);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        adParams = builder.build();
    }

    private AdParams adParams;

    /**
     * Replaces vivoRewardVideoAd with a new object. Each reward failure calls this again right
     * away; no retry counter is kept here.
     */
    protected void loadAd() {
        initVideoAdParams();
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(act, adParams, rewardVideoAdListener);
        vivoRewardVideoAd.setMediaListener(mediaVideoListener);
        vivoRewardVideoAd.loadAd();
    }

    /**
     * Shows the current reward ad without touching the stored callback target, so a completion
     * sends whatever target was last recorded.
     */
    protected void showRewardAd() {
        if (vivoRewardVideoAd != null) {
            vivoRewardVideoAd.showAd(act);
        }
    }

    private UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady");
            showTip("Reward Video onReady");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: " + vivoAdError.toString());
            showTip("onAdFailed: " + vivoAdError.toString());
            loadAd();
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
            showTip("onAdClick");

        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
            showTip("onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
            showTip("onAdClose");
            // A new reward ad is loaded after each close, because ShowReward can only show an
            // already created object.
            loadAd();
        }

        @Override
        public void onRewardVerify() {
            // Only logs; the reward message to Unity is sent from the media listener's
            // onVideoCompletion instead.
            Log.d(TAG, "onRewardVerify");
            showTip("onRewardVerify");
        }
    };

    private MediaListener mediaVideoListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
            showTip("onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "onVideoPause");
            showTip("onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");
            showTip("onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d(TAG, "onVideoError: " + vivoAdError.toString());
            showTip("onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
            showTip("onVideoCompletion");
            // The reward is sent on video completion, and the target is cleared right after.
            RewardCallback(GameObjectName, MethodName, CallBackValue);
            ResetCallBackInfo();
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
            showTip("onVideoCached");
        }
    };

    @Override
    public void onUnityPlayerUnloaded() {
        // Unloading the player sends the task to the background instead of finishing the activity.
        this.moveTaskToBack(true);
    }

    @Override
    public void onUnityPlayerQuitted() {
        // Quitting the player ends the whole process.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls return the newest intent before the player is told
        // about it.
        setIntent(intent);
        mUnityPlayer.newIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // The player is destroyed first, then the banner, native view and float icon.
        mUnityPlayer.destroy();
        destroyNewBannerAd();
        if (nativeExpressView != null)
            nativeExpressView.destroy();
        DestoryVivoFloaticonAD();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical running level is forwarded as low memory; other trim levels go only to
        // the superclass.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE events go straight to Unity. All other key events take normal dispatch,
        // which reaches onKeyDown and onKeyUp.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the exit dialog, and the key is still passed on to Unity.
        if (keyCode == KeyEvent.KEYCODE_BACK) UnityExit();
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    /*API12*/
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Generic motion events go to Unity unchanged, and Unity's result is returned as handled.
        return mUnityPlayer.injectEvent(event);
    }

    /**
     * Returns the argument unchanged, null included when the intent has no "unity" extra.
     * Subclasses can override it to rewrite the arguments before the player is created.
     */
    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }
}
