// Stand-in for the B4A runtime's List: written for this project from its generated callers.
// A wrapper around a java.util.ArrayList.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {

	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	public void AddAll(List other) {
		getObject().addAll(other.getObject());
	}

	public void Clear() {
		getObject().clear();
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	public int getSize() {
		return getObject().size();
	}

	/** Index of the first item equal to value (numbers compare by value), -1 when none is. */
	public int IndexOf(Object value) {
		java.util.List<Object> l = getObject();
		for (int i = 0; i < l.size(); i++) {
			Object o = l.get(i);
			if (value == null ? o == null : value.equals(o))
				return i;
			if (value instanceof Number && o instanceof Number && ((Number) value).doubleValue() == ((Number) o).doubleValue())
				return i;
		}
		return -1;
	}

	public void InsertAt(int index, Object item) {
		getObject().add(index, item);
	}

	public void RemoveAt(int index) {
		getObject().remove(index);
	}

	public void Set(int index, Object item) {
		getObject().set(index, item);
	}

	/** Numbers sort by value when all items are numbers; otherwise items sort by their text. */
	public void Sort(boolean ascending) {
		java.util.List<Object> l = getObject();
		boolean numbers = true;
		for (Object o : l)
			numbers &= o instanceof Number;
		Comparator<Object> c;
		if (numbers)
			c = (a, b) -> Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
		else
			c = (a, b) -> BA.ObjectToString(a).compareTo(BA.ObjectToString(b));
		Collections.sort(l, ascending ? c : c.reversed());
	}
}
