// Stand-in for the B4A runtime's Spinner: written for this project from its generated callers.
// An android.widget.Spinner over an ArrayAdapter of strings. A selection made by the user raises
// ItemClick(position, value) on the initialising module; a selection set by code raises nothing.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private int index = -1;
	private float textSize = 0;
	private int textColor = 0;
	private boolean textColorSet;
	private String prompt = "";

	@Override
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new Spinner(ba.context));
		getObject().setAdapter(newAdapter());
		super.innerInitialize(ba, eventName, true);
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == index)
					return;
				index = position;
				if (ba.subExists(eventName + "_itemclick"))
					ba.raiseEvent(getObject(), eventName + "_itemclick", position, adapter().getItem(position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	private ArrayAdapter<String> newAdapter() {
		ArrayAdapter<String> a = new ArrayAdapter<String>(getObject().getContext(), android.R.layout.simple_spinner_item) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return style(super.getView(position, convertView, parent));
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				return style(super.getDropDownView(position, convertView, parent));
			}
		};
		a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return a;
	}

	private View style(View v) {
		if (v instanceof TextView) {
			if (textSize > 0)
				((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			if (textColorSet)
				((TextView) v).setTextColor(textColor);
		}
		return v;
	}

	@SuppressWarnings("unchecked")
	private ArrayAdapter<String> adapter() {
		return (ArrayAdapter<String>) getObject().getAdapter();
	}

	public void Add(String item) {
		adapter().add(item);
		if (index < 0)
			index = 0;
	}

	public void AddAll(List items) {
		for (int i = 0; i < items.getSize(); i++)
			adapter().add(BA.ObjectToString(items.Get(i)));
		if (index < 0 && adapter().getCount() > 0)
			index = 0;
	}

	public void Clear() {
		getObject().setAdapter(newAdapter());
		index = -1;
	}

	public int getSize() {
		return adapter().getCount();
	}

	public String GetItem(int position) {
		return adapter().getItem(position);
	}

	public int getSelectedIndex() {
		return index;
	}

	public void setSelectedIndex(int position) {
		index = position;
		if (position >= 0 && position < adapter().getCount())
			getObject().setSelection(position);
	}

	/** The selected text, "" when the list is empty. */
	public String getSelectedItem() {
		return index >= 0 && index < adapter().getCount() ? adapter().getItem(index) : "";
	}

	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
		getObject().setPrompt(prompt);
	}

	public float getTextSize() {
		return textSize;
	}

	public void setTextSize(float size) {
		textSize = size;
		adapter().notifyDataSetChanged();
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int color) {
		textColor = color;
		textColorSet = true;
		adapter().notifyDataSetChanged();
	}
}
