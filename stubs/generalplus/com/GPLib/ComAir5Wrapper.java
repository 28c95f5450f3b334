// Stand-in for the ComAir5 link that talks to the toy by sound (a device): it logs instead of
// listening and playing, and receive() stands for a command heard from the toy.
package generalplus.com.GPLib;

import android.util.Log;

public class ComAir5Wrapper {
	private static final String TAG = "ComAir5Wrapper";
	private volatile DisplayCommandValueHelper helper;
	private volatile boolean decoding;

	public interface DisplayCommandValueHelper {
		void getCommand(int count, int val);
	}

	public void SetDisplayCommandValueHelper(DisplayCommandValueHelper helper) {
		this.helper = helper;
	}

	public void StartComAir5DecodeProcess() {
		decoding = true;
		Log.d(TAG, "decode start");
	}

	public void StopComAir5DecodeProcess() {
		decoding = false;
		Log.d(TAG, "decode stop");
	}

	public void PlayComAirCmd(int cmd, float volume) {
		Log.d(TAG, "play " + cmd);
	}

	/** A command heard from the toy: it reaches the helper only while decoding is started. */
	public void receive(int count, int cmd) {
		DisplayCommandValueHelper h = helper;
		if (decoding && h != null) {
			h.getCommand(count, cmd);
		}
	}
}
