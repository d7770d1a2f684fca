// Stand-in for the B4A Reflection library: written for this project from its generated callers.
// Reaches Java and Android members by name through java.lang.reflect; Target is the object worked on.
package anywheresoftware.b4a.agraham.reflection;

import android.app.Activity;
import android.content.Context;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
	public Object Target;

	/** The activity now shown in ba's process, null when there is none. */
	public Activity GetActivity(BA ba) {
		BA act = ba.getActivityBA();
		return act == null ? null : act.activity;
	}

	public Context GetContext(BA ba) {
		return ba.context != null ? ba.context : BA.applicationContext;
	}

	public Object GetStaticField(String className, String field) throws Exception {
		Field f = Class.forName(className).getDeclaredField(field);
		f.setAccessible(true);
		return f.get(null);
	}

	/** args and types may be null for no arguments; types are class names as in RunMethod2. */
	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		Class<?>[] t = classes(types);
		Method m = Class.forName(className).getMethod(method, t);
		return invoke(m, null, convert(args == null ? new Object[0] : args, t));
	}

	/** Calls the method on Target without arguments. */
	public Object RunMethod(String method) throws Exception {
		return invoke(Target.getClass().getMethod(method), Target, new Object[0]);
	}

	/** Calls the method on Target with one argument given as text and converted to type. */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Class<?>[] t = classes(new String[] { type });
		return invoke(Target.getClass().getMethod(method, t), Target, convert(new Object[] { arg }, t));
	}

	private static Object invoke(Method m, Object target, Object[] args) throws Exception {
		try {
			m.setAccessible(true);
		} catch (RuntimeException ignored) {
		}
		try {
			return m.invoke(target, args);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof Exception ? (Exception) t : e;
		}
	}

	/** "java.lang.int" and the like stand for the primitive types. */
	private static Class<?>[] classes(String[] types) throws ClassNotFoundException {
		if (types == null)
			return new Class<?>[0];
		Class<?>[] r = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++) {
			String n = types[i];
			switch (n) {
			case "java.lang.int": r[i] = int.class; break;
			case "java.lang.long": r[i] = long.class; break;
			case "java.lang.boolean": r[i] = boolean.class; break;
			case "java.lang.float": r[i] = float.class; break;
			case "java.lang.double": r[i] = double.class; break;
			case "java.lang.short": r[i] = short.class; break;
			case "java.lang.byte": r[i] = byte.class; break;
			case "java.lang.char": r[i] = char.class; break;
			default: r[i] = Class.forName(n);
			}
		}
		return r;
	}

	/** Text arguments for number, boolean and char parameters are parsed. */
	private static Object[] convert(Object[] args, Class<?>[] types) {
		Object[] r = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			Object a = args[i];
			Class<?> t = i < types.length ? types[i] : Object.class;
			if (a instanceof String && t != String.class && t != Object.class && t != CharSequence.class) {
				String s = ((String) a).trim();
				if (t == int.class || t == Integer.class) a = (int) Double.parseDouble(s);
				else if (t == long.class || t == Long.class) a = (long) Double.parseDouble(s);
				else if (t == double.class || t == Double.class) a = Double.parseDouble(s);
				else if (t == float.class || t == Float.class) a = Float.parseFloat(s);
				else if (t == short.class || t == Short.class) a = (short) Double.parseDouble(s);
				else if (t == byte.class || t == Byte.class) a = (byte) Double.parseDouble(s);
				else if (t == boolean.class || t == Boolean.class) a = Boolean.parseBoolean(s);
				else if (t == char.class || t == Character.class) a = s.charAt(0);
			}
			r[i] = a;
		}
		return r;
	}
}
