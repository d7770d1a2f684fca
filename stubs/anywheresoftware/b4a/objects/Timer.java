// Stand-in for the B4A runtime's Timer: written for this project from its callers.
// While enabled it raises <event>_tick every interval ms on BA.handler, with the timer as sender.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String eventName;
	private long interval;
	private boolean enabled;

	private final Runnable tick = new Runnable() {
		public void run() {
			if (!enabled)
				return;
			// The next tick is queued first, so a tick sub that disables the timer removes it.
			BA.handler.postDelayed(this, interval);
			if (ba.subExists(eventName + "_tick"))
				ba.raiseEvent(Timer.this, eventName + "_tick");
		}
	};

	/** The timer starts disabled. */
	public void Initialize(BA ba, String eventName, long interval) {
		setEnabledInner(false);
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		this.interval = interval;
	}

	public boolean IsInitialized() {
		return ba != null;
	}

	public boolean getEnabled() {
		return enabled;
	}

	/** Enabling (again) starts a full interval before the next tick. */
	public void setEnabled(boolean enabled) {
		if (ba == null)
			throw new RuntimeException("Timer should first be initialized.");
		setEnabledInner(enabled);
	}

	private void setEnabledInner(boolean value) {
		BA.handler.removeCallbacks(tick);
		enabled = value;
		if (value)
			BA.handler.postDelayed(tick, interval);
	}

	public long getInterval() {
		return interval;
	}

	/** A running timer restarts with the new interval. */
	public void setInterval(long interval) {
		this.interval = interval;
		if (enabled)
			setEnabledInner(true);
	}
}
