// Stand-in for the imagechooser class module (b4a.example): written for this project from its
// generated callers. A colour chooser: a plain dialog with a few colour buttons; the colour picked is
// raised as <event>_color("r,g,b") on the module that initialised it.
package b4a.example;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class imagechooser {
	private static final int[] COLORS = {Color.RED, 0xFFFF8000, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
			Color.MAGENTA, Color.GRAY, Color.WHITE, Color.BLACK};

	private BA ba;
	private String eventName;
	private PanelWrapper panel;
	private String header = "";
	/** The dialog on screen, if any. */
	public AlertDialog dialog;

	/** module is the calling module (its class); panel is the screen panel the chooser belongs to. */
	public String _initialize(BA ba, Object module, String eventName, PanelWrapper panel) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		this.panel = panel;
		return "";
	}

	public String _settextheader(String header) {
		this.header = header;
		return "";
	}

	/** color is a colour int as a number string, or "r,g,b"; it is offered first. */
	public String _showcolordialog(String color, boolean hsv, boolean alpha, String tag) {
		show(color);
		return "";
	}

	/** The two colours of the gradient are offered first; the one picked is raised. */
	public String _showgradientdialog(String color1, String color2, boolean hsv, boolean alpha, String tag) {
		show(color1, color2);
		return "";
	}

	private static Integer parse(String c) {
		try {
			if (c.indexOf(",") > -1) {
				String[] s = c.split(",");
				return Color.rgb((int) Double.parseDouble(s[0].trim()), (int) Double.parseDouble(s[1].trim()), (int) Double.parseDouble(s[2].trim()));
			}
			return (int) Double.parseDouble(c.trim());
		} catch (RuntimeException e) {
			return null;
		}
	}

	private void show(String... current) {
		BA act = ba.getActivityBA();
		Activity a = act == null ? null : act.activity;
		if (a == null)
			return;
		ArrayList<Integer> colors = new ArrayList<Integer>();
		for (String c : current) {
			Integer i = c == null ? null : parse(c);
			if (i != null && !colors.contains(i))
				colors.add(i);
		}
		for (int c : COLORS)
			if (!colors.contains(c))
				colors.add(c);
		LinearLayout content = new LinearLayout(a);
		content.setOrientation(LinearLayout.VERTICAL);
		LinearLayout row = null;
		for (int n = 0; n < colors.size(); n++) {
			if (n % 4 == 0) {
				row = new LinearLayout(a);
				content.addView(row);
			}
			final int c = colors.get(n);
			Button b = new Button(a);
			b.setBackgroundColor(c);
			b.setTag(Color.red(c) + "," + Color.green(c) + "," + Color.blue(c));
			b.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
					if (ba.subExists(eventName + "_color"))
						ba.raiseEvent(imagechooser.this, eventName + "_color", (String) v.getTag());
				}
			});
			row.addView(b, new LinearLayout.LayoutParams(0, 100, 1));
		}
		dialog = new AlertDialog.Builder(a).setTitle(header).setView(content).setNegativeButton(android.R.string.cancel, null).show();
	}
}
