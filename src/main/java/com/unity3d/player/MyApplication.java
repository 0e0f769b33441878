/*
 * Application subclass that starts the game union SDK at launch and, once initSDK is called,
 * pre-initialises the analytics SDK and then the ad SDK. The static act and the initIsReady flag
 * are shared with SplashActivity. Whichever ad-init callback fires ends in ShowSplash, which hands
 * control to the splash screen only if that screen has already set SplashIsReady.
 */
package com.unity3d.player;

import android.app.Application;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class MyApplication extends Application {
    public static MyApplication act;
    public static boolean initIsReady, VivoInitSuceess;
 
   @Override
     public void onCreate() {
         super.onCreate();
         // Assigned before anything else because the consent lookup below is given act; a later
         // assignment would pass null on first launch.
         act = this;
 		Log.d("SplashADTAG","启动游戏");
 		
 		String appId = getString(R.string.APP_ID);
 		// The stored privacy-consent answer is read once here and passed to the union SDK through
 		// its config.
 		boolean pass = SharedInfoService.getInstance(act).getIsAgreeProtocol();
 		
 		VivoConfigInfo config = new VivoConfigInfo();
 		config.setPassPrivacy(pass);
 		VivoUnionSDK.initSdk(this, appId, false, config);
     }

	public void initSDK(){
		Log.e("SplashADTAG","已同意隐私政策，开始初始化广告SDK");
		
		// Runs before initVivoSDK, so the analytics pre-init always precedes ad SDK setup.
		UMConfigure.preInit(this, getString(R.string.UmKey), getString(R.string.Channel)); 
		
		initVivoSDK();
		
	}
	
	public void initVivoSDK(){
 		
 		//配置SDK初始化参数
        VAdConfig config = new VAdConfig.Builder()
            //vivo 分配给媒体的 id
            .setMediaId(getString(R.string.Media_ID))
            //是否打印日志
            .setDebug(false)
            .setCustomController(new VCustomController(){
 
 				@Override
 				public VLocation getLocation() {
 					// Null supplies no app-side location or IMEI to the ad SDK.
 					return null;
 				}
 
                @Override
                public String getImei() {
 					return null;
 				}
 
 				@Override
 				public boolean isCanUseApplist() {
 					// Applist and IMSI use the base class defaults instead of a fixed answer.
 					return super.isCanUseApplist();
 				}

 				@Override
 				public boolean isCanUseImsi() {
 					return super.isCanUseImsi();
 				}

                //是否能使用MAC地址
                @Override
                public boolean isCanUseMac() {
                    return false;
                }

                //是否能使用手机状态权限
 				@Override
                public boolean isCanUsePhoneState() {
                    return true;
                }

                //是否能使用 AndroidId
                @Override
                public boolean isCanUseAndroidId() {
                    return true;
                }

                //是否可以使用精准定位权限
                @Override
                public boolean isCanUseLocation() {
                    return true;
                }

                //是否可以使用 IP 获取权限
                @Override
                public boolean isCanUseIp() {
                    return true;
                }

                //是否可以使用写外部存储权限
                @Override
                public boolean isCanUseWriteExternal() {
                    return true;
                }

                //是否可以使用该个性化推荐权限(true:可以支持个性化推荐能力，false:不支持该个性化推荐能力)
                @Override
                public boolean isCanPersonalRecommend(){
                    return true;
                }

            })
            .build();
 
	 	// Success and failure both call ShowSplash, so a failed ad init still lets the splash flow
	 	// continue.
	 	VivoAdManager.getInstance().init(this, config, new VInitCallback(){

				@Override
				public void suceess() {
					Log.d("SplashADTAG","广告SDK初始化成功");
					
					ShowSplash();
				}

				@Override
				public void failed(VivoAdError error) {
					Log.e("SplashADTAG","广告SDK初始化失败: "+error.toString());
					ShowSplash();
				}

		});
 	}
 	
 	public void ShowSplash(){
 		// Set before the check so that code reading initIsReady later sees init as finished even
 		// when the splash screen was not ready yet.
 		initIsReady=true;
 		if(SplashActivity.SplashIsReady) {
 			Log.e("SplashADTAG","广告SDK初始化完成时已跳转到开屏页面，开始展示开屏广告");
 			SplashActivity.act.initPortraitParams();
 		}
 	}

}
