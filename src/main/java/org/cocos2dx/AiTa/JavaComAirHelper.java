/*
 * Static helpers that control the shared ComAir5 decoder and player and show toasts and dialogs in
 * the device language. The Handler fields use the no-argument constructor, so they bind to the
 * looper of the thread that first loads this class; AiTa.onCreate first touches it on the UI
 * thread. initContext must run before any handler fires, because the toasts and dialogs are built
 * on s_context. Dialog text and exit behaviour depend on AiTa.languageInit and on AiTa's static
 * volume fields.
 */
package org.cocos2dx.AiTa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class JavaComAirHelper {
	int i32Cmd,i32Count,i32Cmd1,i32Count1;
	int temp1,temp2,tempCount;
	public static AiTa obj;
	public JavaComAirHelper(){
		
	}
	static Context s_context;
	public static void initContext(Context c)
	{
		s_context=c;
	}
	/**
	 * Title and text are stored, but exitHandler builds its own strings from the device language.
	 */
	public static void doExit(String title,String text){
		Message msg = new Message();
		msg.what = 1;
		msg.obj = text;
		s_title=title;
		s_text=text;
		exitHandler.sendMessage(msg);
	}
	private static String s_title,s_text;
	
	/**
	 * Shows msg.obj as a short toast; it must be a String, or the cast fails.
	 */
	static Handler toastHandler=new Handler()
	{
		 public void handleMessage(Message msg) 
		{
			String text=(String)msg.obj;
			Toast.makeText(s_context, text, Toast.LENGTH_SHORT).show();
		}
	};
	static Handler exitHandler =new Handler(){
		public void handleMessage(Message msg) 
		{
			String title;
			String text;
			String quit;
			String cancle;
			// Index 0 selects Chinese text, index 2 Portuguese, and every other index, including
			// the fallback 1, English.
			if(AiTa.languageInit()==0)
			{
				title = "提示";
				text = "是否退出程序";
				quit = "是";
				cancle = "否";
			}
			else if(AiTa.languageInit()==2)
			{
				title = "Pronto";
				text = "Deseja sair?";
				quit = "Sim";
				cancle = "N\u95bc\u80a9\u5e48";
			}
			else
			{
				title = "Prompt";
				text = "Do you want to quit?";
				quit = "YES";
				cancle = "NO";
			}
			
			
    		AlertDialog.Builder ad = new AlertDialog.Builder(s_context);
    		ad.setTitle(title);
    		ad.setMessage(text);
    		ad.setPositiveButton(quit,new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					Log.d("curVol",String.valueOf(AiTa.curVol));
					// The volume is restored before System.exit, because exiting this way may skip
					// onDestroy.
					AiTa.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, AiTa.curVol, 0);
					System.exit(0);
				}
			}
    		);
    		ad.setNegativeButton(cancle, new DialogInterface.OnClickListener() {
    			
    			public void onClick(DialogInterface dialog, int which) {
    				dialog.dismiss();
    			}
    		}
    		);
    		ad.create().show();			
		}
	};
	
	/**
	 * Pauses decoding, plays the first command at once, plays the second on a Timer thread 300 ms
	 * later, and resumes decoding at 2000 ms. For example, ("5","7") plays 5 now, 7 at 0.3 s, and
	 * listens again at 2 s. A non-numeric argument makes parseInt throw, in this call for the
	 * first one and on the timer thread for the second.
	 */
	public static void doAction(String i32cmd1, final String i32cmd2 )
	{   stopRecord();
		Message msg = new Message();

		msg.what = 123;
		msg.obj = (i32cmd1 + "," + i32cmd2);
		AiTa.m_ComAir5.PlayComAirCmd(Integer.parseInt(i32cmd1) , 1.0F);
		
		Timer timer1 = new Timer();
		TimerTask task1 = new TimerTask() {
			@Override
			public void run() 
			{
				AiTa.m_ComAir5.PlayComAirCmd(Integer.parseInt(i32cmd2) , 1.0F);
			}
		};
		timer1.schedule(task1, 300);
		
		Timer timer2 = new Timer();
		TimerTask task2 = new TimerTask() {
			@Override
			public void run() 
			{
				startRecord();
			}
		};
		timer2.schedule(task2, 2000);

	}
	
	public static void startRecord(){
		 // The callback is registered again on every start, so commands keep reaching AiTa after
		 // doAction resumes decoding.
		 AiTa.m_ComAir5.SetDisplayCommandValueHelper(AiTa.displayer);
         AiTa.m_ComAir5.StartComAir5DecodeProcess();
	}
	public static void stopRecord(){
         AiTa.m_ComAir5.StopComAir5DecodeProcess();
	}
	
	public static String getLanguage()
	{
		// Returns the ISO language code of the default locale, such as "zh" or "en".
		return Locale.getDefault().getLanguage();
	}
	
	static Handler restartHandler =new Handler(){
			public void handleMessage(Message msg) {
			AlertDialog.Builder ad = new AlertDialog.Builder(s_context);
			// Uses the same language choice as exitHandler, but its only button ends the process.
			if(AiTa.languageInit() == 0){
				ad.setTitle("\u95c1\u572d\u7caf\u9354\u6945\u59b5\u951f\ufffd");
				ad.setMessage("\u95c2\u4f79\u5f43\u7ec9\u64ae\u5e46\u6434\uff47\u77d9\u940e\uff4e\u4e9e\u7eb0\u5d89\u67db\u59d8\ue104\ue017\u7f01\u3126\u7161\u93ae\u4ecb\u2026\u93ba\u65c2\uff1c");
				ad.setPositiveButton("\u7f01\u7ee2\u53ce\u9360\u682d\u60be\u951f\ufffd",new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						System.exit(0);
					}
				});
				ad.create().show();	
			}else if(AiTa.languageInit() == 2){
				ad.setTitle("Prompt");
				ad.setMessage("Voc\u95c1\u5321\u62f7 deve reiniciar a aplica\u95bc\u60e7\ufffd\u71b7\u76b8o!");		
				ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
    			
					public void onClick(DialogInterface dialog, int which) {
						System.exit(0);
					}
				});
				ad.create().show();					
			}else{
				
				ad.setTitle("Prompt");
				ad.setMessage("You should restart the application!");		
				ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
    			
					public void onClick(DialogInterface dialog, int which) {
						System.exit(0);
					}
				});
				ad.create().show();
				
			}
				
			}
		};
		
	public static void reStartSystem() 
	{
		  // restartHandler reads nothing from the message, so an empty one is enough.
		  Message msg = new Message();
		  restartHandler.sendMessage(msg);
	}
	
	/**
	 * Shows the number as a short toast through toastHandler on its looper.
	 */
	public static void doToast(int i32cmd1)
	{
		Message msg = new Message();
		msg.what = 12;
		msg.obj = String.valueOf(i32cmd1);
		toastHandler.sendMessage(msg);
	}

	
}
