// Stand-in for the B4A Phone library: written for this project from its generated callers
// (wscreenwecker, svcalarm, xbackup). Volumes go to the AudioManager, wake locks to the
// PowerManager, and the content chooser to an ACTION_GET_CONTENT activity result.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.PowerManager;

import anywheresoftware.b4a.BA;

public class Phone {
	public static final int STREAM_MUSIC = AudioManager.STREAM_MUSIC;

	private static AudioManager audio() {
		return (AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE);
	}

	public int GetVolume(int stream) {
		return audio().getStreamVolume(stream);
	}

	public int GetMaxVolume(int stream) {
		return audio().getStreamMaxVolume(stream);
	}

	public void SetVolume(int stream, int volume, boolean showUI) {
		audio().setStreamVolume(stream, volume, showUI ? AudioManager.FLAG_SHOW_UI : 0);
	}

	/** Keeps the screen (and the process) awake. One lock for the whole process. */
	public static class PhoneWakeState {
		private static PowerManager.WakeLock keepAlive;

		@SuppressWarnings("deprecation")
		public void KeepAlive(BA ba, boolean brightScreen) {
			ReleaseKeepAlive();
			PowerManager pm = (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
			int level = brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK;
			keepAlive = pm.newWakeLock(level | PowerManager.ACQUIRE_CAUSES_WAKEUP, "B4A:KeepAlive");
			keepAlive.acquire();
		}

		public void ReleaseKeepAlive() {
			if (keepAlive != null && keepAlive.isHeld())
				keepAlive.release();
			keepAlive = null;
		}
	}

	/** Lets the user pick a file; raises <event>_result(success, dir, fileName) on the calling module. */
	public static class ContentChooser {
		private String eventName;

		public void Initialize(String eventName) {
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		public void Show(final BA ba, String mimeType, String title) {
			final String event = eventName + "_result";
			BA act = ba.getActivityBA();
			if (act == null || act.activity == null) {
				ba.raiseEvent(this, event, false, "", "");
				return;
			}
			Intent in = new Intent(Intent.ACTION_GET_CONTENT);
			in.setType(mimeType);
			in.addCategory(Intent.CATEGORY_OPENABLE);
			ba.startActivityForResult(new BA.IOnActivityResult() {
				public void ResultArrived(int resultCode, Intent data) {
					if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
						ba.raiseEvent(ContentChooser.this, event, true, RingtoneManagerWrapper.CONTENT_DIR, data.getData().toString());
					else
						ba.raiseEvent(ContentChooser.this, event, false, "", "");
				}
			}, Intent.createChooser(in, title));
		}
	}
}
