/*
 * Starts the game activity, records the real screen size and density in static fields of ccalljava
 * for the native game side to read, and sets up an adaptive banner and an interstitial ad.
 * onCreate runs a save-restoring call before the engine activity is created, measures the display,
 * then builds the banner through loadBanner, which asks getAdSize for a width-fitted size and
 * publishes its height. The interstitial loads once at startup and reloads after each close.
 * DisplayIntAd, reached through ccalljava, shows it on the UI thread only if one is ready.
 */
package com.obviria.app_engine;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.savegame.SavesRestoring;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    private AdView adView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so it runs ahead of any engine setup.
        SavesRestoring.DoSmth(AppActivity.this);
        super.setEnableVirtualButton(false);//disable virtual button
        super.onCreate(savedInstanceState);
        // A second instance that is not the task root stops here, leaving the ccalljava fields and
        // the ads as the first instance set them.
        if (!isTaskRoot()) {
            return;
        }

        //get all windows size data, then pass to cocos
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics counts the system bar areas, unlike the getMetrics call in getAdSize, so
        // these are full physical screen pixels.
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        float windowW = metrics.widthPixels;
        float windowH = metrics.heightPixels;
        float density = metrics.density;
        // Must be set before native code sends "displayIntAd", because callJni calls DisplayIntAd
        // on this reference.
        ccalljava.sActivity = this;
        ccalljava.windowW = windowW;
        ccalljava.windowH = windowH;
        ccalljava.density = density;
        Log.d("JavaReceiver", "androidlog:windowW:" + windowW + " windowH:" + windowH + " density:" + density);



        //init ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        //adView init
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // addContentView layers the banner over the existing game view instead of replacing it.
        addContentView(adView, layoutParams);
        loadBanner();



        //init interstitial ad
        mInterstitialAd = new InterstitialAd(AppActivity.this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        // The first load starts here so an ad may already be ready when the game first asks for
        // one.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                Log.d("JavaReceiver", "androidlog:intadLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                // A shown interstitial is used up, so a fresh load after each close keeps one
                // ready for the next DisplayIntAd.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

    }



    /**
     * The adaptive size has to be set on the AdView before loadAd. Loading is asynchronous, and
     * the listener is attached right after the request starts.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize =  getAdSize();
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener(){
           @Override
           public void onAdLoaded(){
               Log.d("JavaReceiver", "androidlog:banadLoaded");
           }
            public void onAdFailedToLoad(int errorCode) {
               Log.d("JavaReceiver", "androidlog:adFailedToLoad errorCode:"+errorCode);
            }

            public void onAdOpened() {

            }

            public void onAdClicked() {

            }

            public void onAdLeftApplication() {

            }

            public void onAdClosed() {

            }
        });
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp, as the adaptive size API expects; for example, 1080 px at density
        // 3.0 gives 360 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        AdSize adSize = AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
        // Stored in dp so the game can read it with "getBanHDip" and allow for the banner's
        // height.
        ccalljava.banHDip = adSize.getHeight();

        Log.d("JavaReceiver", "androidlog:getAdSize widthPixels:" + widthPixels+" density:"+density +
                " adWidth:"+ adWidth +" adSize:"+adSize.getWidth()+"x"+adSize.getHeight());
        return adSize;
    }


    public void DisplayIntAd(){
        // Callers such as callJni may run off the main thread, so the check and show are posted to
        // the UI thread.
        runOnUiThread(new Runnable() {
            public void run() {
                Log.d("JavaReceiver", "androidlog:diaplayintad:" + mInterstitialAd.isLoaded());
                // If no ad has loaded yet, the request is dropped and nothing is queued.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
    }


}
