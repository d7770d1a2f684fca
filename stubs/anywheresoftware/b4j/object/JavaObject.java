// Stand-in for the B4A JavaObject library: written for this project from its generated callers.
// Reaches Java and Android members by name through java.lang.reflect.
package anywheresoftware.b4j.object;

import android.content.Context;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class JavaObject extends AbsObjectWrapper<Object> {
	private static final String SUPPORT_FILE_PROVIDER = "android.support.v4.content.FileProvider";

	/** Wraps the class itself: RunMethod then calls its static methods. */
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(classFor(className));
		return this;
	}

	/**
	 * The support library isn't on the class path here, so its FileProvider is taken from androidx
	 * when that is present, else from SharedFileUris below.
	 */
	private static Class<?> classFor(String className) throws ClassNotFoundException {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			if (!SUPPORT_FILE_PROVIDER.equals(className))
				throw e;
			try {
				return Class.forName("androidx.core.content.FileProvider");
			} catch (ClassNotFoundException e2) {
				return SharedFileUris.class;
			}
		}
	}

	/** The FileProvider's getUriForFile for files of the "shared" folder, when no FileProvider is there. */
	public static class SharedFileUris {
		public static Uri getUriForFile(Context context, String authority, java.io.File file) {
			return Uri.parse("content://" + authority + "/shared/" + Uri.encode(file.getName()));
		}
	}

	/** Wraps the current activity of ba's process, or ba's context when no activity is shown. */
	public void InitializeContext(BA ba) {
		BA act = ba.getActivityBA();
		if (act != null && act.activity != null)
			setObject(act.activity);
		else
			setObject(ba.context != null ? ba.context : BA.applicationContext);
	}

	/** A new instance of className, by the constructor that fits args (null: no arguments). */
	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		Constructor<?> best = null;
		for (Constructor<?> c : classFor(className).getConstructors()) {
			if (fits(c.getParameterTypes(), a) && (best == null || moreSpecific(c.getParameterTypes(), best.getParameterTypes())))
				best = c;
		}
		if (best == null)
			throw new NoSuchMethodException("No constructor of " + className + " takes " + a.length + " such arguments.");
		try {
			setObject(best.newInstance(a));
		} catch (InvocationTargetException e) {
			throw unwrap(e);
		}
		return this;
	}

	/**
	 * Calls the public method name whose parameters fit args (by count and runtime types; the most
	 * specific when several do). On a wrapped class only static methods are looked at.
	 */
	public Object RunMethod(String name, Object[] args) throws Exception {
		Object o = getObject();
		boolean isStatic = o instanceof Class;
		Class<?> cls = isStatic ? (Class<?>) o : o.getClass();
		Object[] a = args == null ? new Object[0] : args;
		Method best = null;
		for (Method m : cls.getMethods()) {
			if (!m.getName().equals(name) || (isStatic && !Modifier.isStatic(m.getModifiers())))
				continue;
			if (fits(m.getParameterTypes(), a) && (best == null || moreSpecific(m.getParameterTypes(), best.getParameterTypes())))
				best = m;
		}
		if (best == null)
			throw new NoSuchMethodException(cls.getName() + "." + name + " with " + a.length + " such arguments.");
		try {
			best.setAccessible(true);
		} catch (RuntimeException ignored) {
		}
		try {
			return best.invoke(isStatic ? null : o, a);
		} catch (InvocationTargetException e) {
			throw unwrap(e);
		}
	}

	private static Exception unwrap(InvocationTargetException e) {
		Throwable t = e.getCause();
		if (t instanceof Exception)
			return (Exception) t;
		return e;
	}

	static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			if (!fits(types[i], args[i]))
				return false;
		}
		return true;
	}

	private static boolean fits(Class<?> t, Object arg) {
		if (arg == null)
			return !t.isPrimitive();
		return box(t).isInstance(arg);
	}

	/** True when every type of a can be passed where b's is asked for. */
	private static boolean moreSpecific(Class<?>[] a, Class<?>[] b) {
		for (int i = 0; i < a.length; i++) {
			if (!box(b[i]).isAssignableFrom(box(a[i])))
				return false;
		}
		return true;
	}

	static Class<?> box(Class<?> t) {
		if (!t.isPrimitive())
			return t;
		if (t == int.class) return Integer.class;
		if (t == long.class) return Long.class;
		if (t == boolean.class) return Boolean.class;
		if (t == double.class) return Double.class;
		if (t == float.class) return Float.class;
		if (t == short.class) return Short.class;
		if (t == byte.class) return Byte.class;
		if (t == char.class) return Character.class;
		return Void.class;
	}
}
