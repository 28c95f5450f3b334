/*
 * Hosts the native game as its Android activity and loads the two native libraries its native
 * methods bind to. onCreate wires the decoder callback, starts decoding, raises music volume to
 * the maximum after saving the old level, and locks the screen to portrait. Each decoded command
 * is handed back on the UI thread to the native comAir5Call. The static fields displayer,
 * m_ComAir5, audioManager and curVol are shared with JavaComAirHelper, which reads them from its
 * own static methods.
 */
package org.cocos2dx.AiTa;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.umeng.socialize.Config;
import com.umeng.socialize.UMShareAPI;

import generalplus.com.GPLib.ComAir5Wrapper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AiTa extends Cocos2dxActivity {

	/**
	 * Static copy of the instance callback, so that the static startRecord can register it again
	 * after each pause.
	 */
	public static ComAir5Wrapper.DisplayCommandValueHelper displayer;
	public static JavaComAirHelper helper;
	public static WXLogIn wxLogIn;
	public static AiTa obj;
	public static AudioManager audioManager;
	/**
	 * Music volume as it was before onCreate raised it; onDestroy and the exit dialog both restore
	 * it.
	 */
	public static int curVol = 0;
	public int languageIndex = 0 ;
    public  static  ComAir5Wrapper m_ComAir5 = new ComAir5Wrapper();
    public Bundle bud;
    private static String DBGTag = "GPComAir5MainActivity";
    int i32Cmd, i32Count, i32StatusValue;
    protected Object hud;
    int temp1,temp2,tempCount;
static {
        System.loadLibrary("GPComAir5Lib");
        System.loadLibrary("cocos2dcpp");

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	  super.onCreate(savedInstanceState);
    	  bud=savedInstanceState;
		 
    	  JavaComAirHelper.initContext(this);
    	  // startRecord registers whatever AiTa.displayer holds, so this assignment must come
    	  // before it.
    	  displayer=displayHelper;
    	  JavaComAirHelper.startRecord();
    	 
    	  WXLogIn.initContext(this, getContext());
		 
    	// init the manage of audio 
		 audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
  	     int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
  	     curVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
  	     // The old level is saved first so it can be put back; flag 0 changes the volume without
  	     // showing any volume UI.
  	     audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
  	     
  	     // set the orientation of screen
  	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  	 Config.DEBUG = false;
 	UMShareAPI.get(this);
  	     
    }
    /**
     * Called by the decoder with each command; val is final so the Runnable can capture it for the
     * UI thread.
     */
    ComAir5Wrapper.DisplayCommandValueHelper displayHelper=new ComAir5Wrapper.DisplayCommandValueHelper()
	{
		public void getCommand(int count,final int val)
		{
			i32Cmd=val;
			i32Count=count;
			
				runOnUiThread(new Runnable()
				{
					public void run()
					{
						comAir5Call(val);
					}
				});
			
		}
	};
	//通知Cocos2dx 由活动在取得气流信号后发来通知
	public native void comAir5Call(int cmd);

	protected void onDestroy(){
		super.onDestroy();
		// Puts back the level saved in onCreate.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, curVol, 0);	
	}

    /**
     * Maps the device language to the index the dialogs use: zh gives 0, en gives 1, pt gives 2,
     * and any other code, such as "fr", also gives 1.
     */
    public static int languageInit(){
    	int languageIndex = 0;
    	
		if(JavaComAirHelper.getLanguage().equals("zh"))
		{
			languageIndex = 0;
		}
		else if(JavaComAirHelper.getLanguage().equals("en"))
		{
			languageIndex = 1;
		}
		else if(JavaComAirHelper.getLanguage().equals("pt"))
		{
			languageIndex = 2;
		}
		else
		{
			languageIndex = 1;
		}
		return languageIndex;
    }
    
    /**
     * Passes the native side a 1-based code, always one more than languageInit returns: zh gives
     * 1, en gives 2, pt gives 3, and anything else gives 2.
     */
    public static void languageTarget(){
		if(JavaComAirHelper.getLanguage().equals("zh"))
		{
			setLanguage(1);
		}
		else if(JavaComAirHelper.getLanguage().equals("en"))
		{
			setLanguage(2);
		}
		else if(JavaComAirHelper.getLanguage().equals("pt"))
		{
			setLanguage(3);
		}
		else
		{
			setLanguage(2);
		}
    }
    
    public static native void setLanguage(int languageCode);  
    
        
    public static Handler handler3 = new Handler(){
		public void handleMessage(Message msg) 
		{
		}
		
	};
	
	/**
	 * Toggles between portrait and reverse portrait; any other current orientation goes to
	 * portrait.
	 */
	public void rotaScreen(){
		if(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
		{ 

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT); 
		}else{
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		}
	}

}
