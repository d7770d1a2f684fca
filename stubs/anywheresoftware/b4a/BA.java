// Stand-in for the B4A runtime's BA: written for this project from its generated callers. It keeps
// a module's subs (found by lower-cased name), raises events on them and hands work to Android.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static final Locale cul = Locale.US;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public static boolean debugMode = false;

	public final Context context;
	public final Activity activity;
	public Service service;
	public final BALayout vg;
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	public HashMap<String, Method> htSubs;
	public final Object eventsTarget;
	public final String className;
	private Exception lastException;
	private boolean paused = true;
	private final HashMap<String, ArrayList<ResumableSub>> waiting = new HashMap<String, ArrayList<ResumableSub>>();
	private final HashMap<Integer, IOnActivityResult> results = new HashMap<Integer, IOnActivityResult>();
	private static int nextRequestCode = 1;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		boolean paused = true;
	}

	/** Process BA (context, null, null, …) or activity BA (activity, layout, processBA, …). */
	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		if (applicationContext == null || context.getApplicationContext() != null)
			applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		if (context instanceof Service)
			this.service = (Service) context;
		this.vg = vg;
		this.processBA = processBA;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		this.htSubs = processBA == null ? null : processBA.htSubs;
		this.eventsTarget = null;
		this.className = className;
	}

	/** BA of a class instance: events go to the instance's subs; context follows the parent. */
	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		BA act = parent == null ? null : parent.getActivityBA();
		this.context = act != null ? act.context : (parent != null ? parent.context : applicationContext);
		this.activity = act != null ? act.activity : null;
		this.service = parent == null ? null : parent.service;
		this.vg = act != null ? act.vg : null;
		this.processBA = parent == null ? null : (parent.processBA != null ? parent.processBA : parent);
		this.sharedProcessBA = parent == null ? new SharedProcessBA() : parent.sharedProcessBA;
		this.htSubs = htSubs;
		this.eventsTarget = eventsTarget;
		this.className = className;
	}

	/** The BA of the activity this BA belongs to, or null for services and static code. */
	public BA getActivityBA() {
		if (activity != null)
			return this;
		if (sharedProcessBA.activityBA != null)
			return sharedProcessBA.activityBA.get();
		return null;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers()))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	public void setActivityPaused(boolean value) {
		paused = value;
		if (processBA == null)
			sharedProcessBA.paused = value;
		if (!value) {
			ArrayList<Runnable> waitingForModule = pendingForModule.remove(className);
			if (waitingForModule != null)
				whenResumed.addAll(waitingForModule);
			for (Runnable r : whenResumed)
				handler.post(r);
			whenResumed.clear();
		}
	}

	/** Runs r once the module named className (started for it) runs and is resumed. */
	public static void runWhenModuleRuns(String className, Runnable r) {
		ArrayList<Runnable> l = pendingForModule.get(className);
		if (l == null)
			pendingForModule.put(className, l = new ArrayList<Runnable>());
		l.add(r);
	}
	private static final HashMap<String, ArrayList<Runnable>> pendingForModule = new HashMap<String, ArrayList<Runnable>>();

	/** Posts r on the handler when this BA is next resumed (Common.CallSubDelayed to a paused activity). */
	public void runWhenResumed(Runnable r) {
		whenResumed.add(r);
	}
	private final ArrayList<Runnable> whenResumed = new ArrayList<Runnable>();

	public boolean isActivityPaused() {
		return (processBA == null ? this : processBA).paused;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * Calls the sub named event (lower case) with params. A sub waited for with WaitFor is resumed
	 * instead. Returns the sub's result, or null when it doesn't exist. A paused module gets no event
	 * unless allowDuringPause.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		if (!allowDuringPause && isActivityPaused())
			return null;
		String name = event.toLowerCase(cul);
		ArrayList<ResumableSub> w = waiting.get(name);
		if (w != null && !w.isEmpty()) {
			ResumableSub rs = w.remove(0);
			resumeSub(rs, params);
			return null;
		}
		Method m = htSubs == null ? null : htSubs.get(name);
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + name + " was not found.");
			return null;
		}
		Object target = Modifier.isStatic(m.getModifiers()) ? null : eventsTarget;
		Object old = senderHolder.get();
		senderHolder.set(sender);
		try {
			return m.invoke(target, coerce(m.getParameterTypes(), params));
		} catch (InvocationTargetException e) {
			return handleError(e.getCause() == null ? e : e.getCause());
		} catch (Exception e) {
			return handleError(e);
		} finally {
			senderHolder.set(old);
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, true, event, throwErrorIfMissingSub, params);
			}
		});
	}

	public void waitFor(String event, ResumableSub rs) {
		String name = event.toLowerCase(cul);
		ArrayList<ResumableSub> w = waiting.get(name);
		if (w == null)
			waiting.put(name, w = new ArrayList<ResumableSub>());
		w.add(rs);
	}

	public void resumeSub(ResumableSub rs, Object[] result) {
		try {
			rs.resume(this, result);
		} catch (Exception e) {
			handleError(e);
		}
	}

	/** Converts numbers, strings and booleans to the types the sub declares. */
	static Object[] coerce(Class<?>[] types, Object[] params) {
		if (params == null)
			params = new Object[0];
		Object[] out = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			Object p = i < params.length ? params[i] : null;
			Class<?> t = types[i];
			if (p == null) {
				out[i] = t.isPrimitive() ? (t == boolean.class ? Boolean.FALSE : numberCastTo(t, 0)) : null;
			} else if (t == String.class && !(p instanceof String)) {
				out[i] = ObjectToString(p);
			} else if (t.isPrimitive() && t != boolean.class) {
				out[i] = numberCastTo(t, p instanceof Number ? (Number) p : Double.parseDouble(String.valueOf(p)));
			} else if (t == boolean.class) {
				out[i] = ObjectToBoolean(p);
			} else if (AbsObjectWrapper.class.isAssignableFrom(t) && !t.isInstance(p)) {
				out[i] = wrap(t, p); // a raw object (e.g. a java.util.List) for a wrapper parameter
			} else {
				out[i] = p;
			}
		}
		return out;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	static Object wrap(Class<?> t, Object p) {
		try {
			return AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper) t.getDeclaredConstructor().newInstance(), p);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	static Object numberCastTo(Class<?> t, Number n) {
		if (t == int.class) return n.intValue();
		if (t == long.class) return n.longValue();
		if (t == float.class) return n.floatValue();
		if (t == double.class) return n.doubleValue();
		if (t == short.class) return n.shortValue();
		if (t == byte.class) return n.byteValue();
		if (t == char.class) return (char) n.intValue();
		return n;
	}

	/**
	 * An error in a sub goes to the starter service's Application_Error, as the app's crash
	 * handler expects; without that sub it is thrown on.
	 */
	Object handleError(Throwable e) {
		e.printStackTrace();
		Exception ex = e instanceof Exception ? (Exception) e : new RuntimeException(e);
		setLastException(ex);
		try {
			Class<?> starter = Class.forName(applicationContext.getPackageName() + ".starter");
			BA sba = (BA) starter.getField("processBA").get(null);
			if (sba != null && sba.subExists("application_error") && !inErrorHandler) {
				inErrorHandler = true;
				try {
					java.io.StringWriter sw = new java.io.StringWriter();
					e.printStackTrace(new java.io.PrintWriter(sw));
					anywheresoftware.b4a.objects.B4AException be = new anywheresoftware.b4a.objects.B4AException();
					be.setObject(ex);
					sba.raiseEvent(null, "application_error", be, sw.toString());
				} finally {
					inErrorHandler = false;
				}
				return null;
			}
		} catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException ignored) {
		}
		if (e instanceof RuntimeException)
			throw (RuntimeException) e;
		throw new RuntimeException(e);
	}
	private static boolean inErrorHandler;

	public void setLastException(Exception e) {
		lastException = e;
		if (processBA != null)
			processBA.lastException = e;
	}

	public Exception getLastException() {
		if (lastException == null && processBA != null)
			return processBA.lastException;
		return lastException;
	}

	/** Hooks are for libraries that watch the activity; none here. */
	public boolean runHook(String name, Object target, Object[] args) {
		// Returns false without calling anything, unlike the B4A runtime, which invokes a method
		// of that name when the module defines one.
		return false;
	}

	public interface IOnActivityResult {
		void ResultArrived(int resultCode, Intent intent);
	}

	/** Starts intent for a result, which onActivityResult hands back to callback. */
	public void startActivityForResult(IOnActivityResult callback, Intent intent) {
		BA act = getActivityBA();
		if (act == null || act.activity == null)
			return;
		int code = nextRequestCode++;
		(act.processBA == null ? act : act.processBA).results.put(code, callback);
		act.activity.startActivityForResult(intent, code);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		IOnActivityResult cb = results.remove(requestCode);
		if (cb != null)
			cb.ResultArrived(resultCode, data);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String s) {
		android.util.Log.i("B4A", s);
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1.equalsIgnoreCase(s2);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static Object getEnumFromString(Class cls, String value) {
		return Enum.valueOf(cls, value);
	}

	public static float numberCast(Class<?> cls, int value) {
		return value;
	}

	public static String NumberToString(double value) {
		if (Double.isNaN(value) || Double.isInfinite(value))
			return String.valueOf(value);
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return String.valueOf((long) value);
		String s = java.math.BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
		return s;
	}

	public static String NumberToString(float value) {
		return NumberToString(Double.parseDouble(Float.toString(value)));
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	public static String NumberToString(long value) {
		return String.valueOf(value);
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o).trim());
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		if (o instanceof CharSequence)
			return (CharSequence) o;
		return ObjectToString(o);
	}

	public static long ObjectToLongNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).longValue();
		return (long) Double.parseDouble(String.valueOf(o).trim());
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Boolean)
			throw new NumberFormatException("Boolean is not a number");
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static String ObjectToString(Object o) {
		if (o == null)
			return "null";
		if (o instanceof String)
			return (String) o;
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		if (o instanceof Throwable)
			return "(" + o.getClass().getSimpleName() + ") " + o;
		if (o instanceof AbsObjectWrapper)
			return ObjectToString(((AbsObjectWrapper<?>) o).getObjectOrNull());
		return String.valueOf(o);
	}

	/** Index of the first of options that equals value, -1 when none does. */
	public static int switchObjectToInt(Object value, Object... options) {
		for (int i = 0; i < options.length; i++) {
			Object o = options[i];
			if (value instanceof Number && o instanceof Number) {
				if (((Number) value).doubleValue() == ((Number) o).doubleValue())
					return i;
			} else if (value == null ? o == null : value.equals(o)) {
				return i;
			} else if (value != null && o != null && ObjectToString(value).equals(ObjectToString(o))) {
				return i;
			}
		}
		return -1;
	}

	/** A struct's text: its public fields as name=value pairs. */
	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		boolean first = true;
		for (java.lang.reflect.Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()) || f.getName().startsWith("__"))
				continue;
			try {
				if (!first)
					sb.append(", ");
				first = false;
				String n = f.getName();
				sb.append(n.startsWith("_") ? n.substring(1) : n).append("=").append(ObjectToString(f.get(o)));
			} catch (IllegalAccessException ignored) {
			}
		}
		return sb.append("]").toString();
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface IterableList {
		int getSize();
		Object Get(int index);
	}

	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public boolean completed;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
}
