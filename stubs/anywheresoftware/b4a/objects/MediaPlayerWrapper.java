// Stand-in for the B4A runtime's media player: written for this project from its generated callers
// (wscreenwecker, wringtoneoverview, clsshowfiles). It hands on to android.media.MediaPlayer; files
// come from the assets, a folder, or a content:// uri (folder RingtoneManagerWrapper.GetContentDir()).
// The end of playback raises <event>_complete on the module that initialised it.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.RingtoneManagerWrapper;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
	private boolean loaded;
	private boolean stopped;

	public void Initialize2(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(BA.cul) + "_complete";
		final MediaPlayer mp = new MediaPlayer();
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer m) {
				if (ba.subExists(event))
					ba.raiseEvent(MediaPlayerWrapper.this, event);
			}
		});
		setObject(mp);
		loaded = false;
		stopped = false;
	}

	/** Loads and prepares a sound: dir is File.getDirAssets(), a folder, or the content dir with a uri. */
	public void Load(String dir, String fileName) {
		try {
			load(dir, fileName);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private void load(String dir, String fileName) throws IOException {
		MediaPlayer mp = getObject();
		mp.reset();
		loaded = false;
		Context ctx = BA.applicationContext;
		if (dir.equals(File.getDirAssets())) {
			AssetFileDescriptor fd = ctx.getAssets().openFd(fileName);
			try {
				mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			} finally {
				fd.close();
			}
		} else if (dir.equals(RingtoneManagerWrapper.CONTENT_DIR) || fileName.startsWith("content://")) {
			mp.setDataSource(ctx, Uri.parse(fileName));
		} else {
			mp.setDataSource(new java.io.File(dir, fileName).getPath());
		}
		mp.prepare();
		loaded = true;
		stopped = false;
	}

	public void Play() {
		prepareAgain();
		getObject().start();
	}

	public void Pause() {
		getObject().pause();
	}

	/** Stops playback; a later Play starts again from the beginning. */
	public void Stop() {
		MediaPlayer mp = getObject();
		if (loaded && !stopped) {
			mp.stop();
			stopped = true;
		}
	}

	public boolean IsPlaying() {
		return getObject().isPlaying();
	}

	/** Length in milliseconds. */
	public int getDuration() {
		return getObject().getDuration();
	}

	/** Position in milliseconds. */
	public int getPosition() {
		return getObject().getCurrentPosition();
	}

	public void setPosition(int ms) {
		prepareAgain();
		getObject().seekTo(ms);
	}

	/** After Stop the player must be prepared again before it can play or seek. */
	private void prepareAgain() {
		if (!stopped)
			return;
		try {
			getObject().prepare();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		stopped = false;
	}

	public void SetVolume(float left, float right) {
		getObject().setVolume(left, right);
	}

	/** Frees the player; it can't be used again. */
	public void Release() {
		if (IsInitialized())
			getObject().release();
	}
}
