package org.cocos2dx.AiTa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AiTaTest {
	/**
	 * Captured when the test object is built, before any test changes the JVM-wide default locale.
	 */
	private final Locale locale = Locale.getDefault();
	private final AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);

	/**
	 * Tests set the default locale directly, and that setting would leak into later tests without
	 * this reset.
	 */
	@After
	public void restoreLocale() {
		Locale.setDefault(locale);
	}

	/** Starts the activity that the launcher intent names, as a fresh process would, with the music volume at 3. */
	private ActivityController<? extends Activity> launch() throws Exception {
		// Static fields outlive an activity, so this one is cleared to start from the state a new
		// process has.
		AiTa.displayer = null;
		// A known non-maximum level lets tests tell a raise to maximum apart from the restore to 3
		// on destroy.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("org.cocos2dx.AiTa");
		// The activity class comes from the manifest's launcher entry rather than a fixed name, so
		// the test starts whatever the launcher starts.
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, intent).setup();
	}

	private static List<String> logs(String tag) {
		// Runs queued main-thread tasks first, so messages posted from other threads are logged
		// before the read.
		ShadowLooper.idleMainLooper();
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void launchMaxesVolumeInPortraitAndStartsDecoding() throws Exception {
		Activity activity = launch().get();
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(3, AiTa.curVol);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertEquals(List.of("decode start"), logs("ComAir5Wrapper"));
	}

	@Test
	public void heardCommandsReachTheGameInOrder() throws Exception {
		launch();
		// Commands are delivered from a separate thread, as a decoder callback would be, and their
		// order must survive the hop to the main thread.
		Thread decoder = new Thread(() -> {
			AiTa.m_ComAir5.receive(1, 5);
			AiTa.m_ComAir5.receive(1, 9);
		});
		decoder.start();
		decoder.join();
		assertEquals(List.of("comAir5Call 5", "comAir5Call 9"), logs("cocos2dcpp"));
	}

	@Test
	public void doActionPlaysBothCommandsWithoutHearingThem() throws Exception {
		launch();
		JavaComAirHelper.doAction("12", "34");
		// At this point only the first command has played, and decoding is stopped.
		assertEquals(List.of("decode start", "decode stop", "play 12"), logs("ComAir5Wrapper"));
		AiTa.m_ComAir5.receive(1, 7);
		Thread.sleep(1000);
		// After 1000 ms the second command has played.
		assertEquals(List.of("decode start", "decode stop", "play 12", "play 34"), logs("ComAir5Wrapper"));
		Thread.sleep(1500);
		// After 2500 ms in total, decoding has restarted.
		assertEquals(List.of("decode start", "decode stop", "play 12", "play 34", "decode start"), logs("ComAir5Wrapper"));
		AiTa.m_ComAir5.receive(1, 8);
		// Now that decoding is back on, 8 is delivered and is the only game call.
		assertEquals(List.of("comAir5Call 8"), logs("cocos2dcpp"));
	}

	@Test
	public void doToastShowsTheNumber() throws Exception {
		launch();
		JavaComAirHelper.doToast(42);
		ShadowLooper.idleMainLooper();
		assertEquals("42", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitPromptSpeaksTheDeviceLanguageAndNoDismisses() throws Exception {
		launch();
		// Each row gives a language code, then the expected title, message, positive and negative
		// text; German expects the English strings.
		String[][] prompts = {
			{"zh", "提示", "是否退出程序", "是", "否"},
			{"en", "Prompt", "Do you want to quit?", "YES", "NO"},
			{"pt", "Pronto", "Deseja sair?", "Sim", "N\u95bc\u80a9\u5e48"},
			{"de", "Prompt", "Do you want to quit?", "YES", "NO"},
		};
		for (String[] prompt : prompts) {
			Locale.setDefault(new Locale(prompt[0]));
			JavaComAirHelper.doExit("title", "text");
			ShadowLooper.idleMainLooper();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(prompt[1], shadowOf(dialog).getTitle());
			assertEquals(prompt[2], shadowOf(dialog).getMessage());
			assertEquals(prompt[3], dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
			assertEquals(prompt[4], dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
			// The negative button must close the dialog without quitting, so the loop can go on to
			// the next language.
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			ShadowLooper.idleMainLooper();
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void restartPromptHasOneButtonAndNoCancel() throws Exception {
		launch();
		Locale.setDefault(Locale.ENGLISH);
		JavaComAirHelper.reStartSystem();
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("You should restart the application!", shadowOf(dialog).getMessage());
		assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
	}

	@Test
	public void languageIndexesAndNativeCodes() throws Exception {
		launch();
		String[] languages = {"zh", "en", "pt", "de"};
		List<Integer> indexes = new ArrayList<>();
		for (String language : languages) {
			Locale.setDefault(new Locale(language));
			indexes.add(AiTa.languageInit());
			AiTa.languageTarget();
		}
		// Index per language in order: zh gives 0, en 1, pt 2, and de falls back to English's 1.
		assertEquals(List.of(0, 1, 2, 1), indexes);
		// The native code is the index plus one, for example en gives index 1 and "setLanguage 2".
		assertEquals(List.of("setLanguage 1", "setLanguage 2", "setLanguage 3", "setLanguage 2"), logs("cocos2dcpp"));
	}

	@Test
	public void rotaScreenFlipsPortraitAndResetsOtherOrientations() throws Exception {
		AiTa activity = (AiTa) launch().get();
		activity.rotaScreen();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, activity.getRequestedOrientation());
		activity.rotaScreen();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		// Any orientation other than the two portrait ones is expected to come back as portrait.
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		activity.rotaScreen();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
	}

	@Test
	public void destroyGivesTheVolumeBack() throws Exception {
		launch().destroy();
		// Destroying must put back the volume that was there before launch, here the 3 set in
		// launch().
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
