/*
 * A static bridge for the native side: callJni picks a reply by command string, returning screen
 * metrics or showing the interstitial. AppActivity fills in the values, and until then they read
 * 0.
 */
package com.obviria.app_engine;

import android.util.Log;

public class ccalljava {
    public static AppActivity sActivity;
    public static float windowW = 0;
    public static float windowH = 0;
    public static float density = 0;
    public static float banHDip = 0;

    /**
     * info, x, y, width and height are only logged. "print", unknown commands and a null cmd all
     * return 0, since equals is called on the literals.
     */
    public static float callJni(String cmd, String info, int x, int y, float width, float height){
        Log.d("JavaReceiver", "androidlog:calljni:"+ cmd+" "+info+" "+x+" "+y+" "+width+" "+height);
        if ("print".equals(cmd)){
            return 0;
        }else if("getWindowW".equals(cmd)){
            return windowW;
        }else if("getWindowH".equals(cmd)){
            return windowH;
        }else if("getBanHDip".equals(cmd)){
            return banHDip;
        }else if("getDensity".equals(cmd)){
            return density;
        }else if("displayIntAd".equals(cmd)){
            sActivity.DisplayIntAd();
            return 0;
        }
        return 0;
    }



}
