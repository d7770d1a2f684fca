// Stand-in for the library activity b4a.example.iimage: written for this project from its callers.
// The project only asks whether it is shown (mostCurrent) and runs its _process_globals; it shows
// the image the starting Intent's data points at, full screen.
package b4a.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;

public class iimage extends Activity implements B4AActivity {
	public static iimage mostCurrent;

	public static String _process_globals() {
		return "";
	}

	public static Class<?> getObject() {
		return iimage.class;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView image = new ImageView(this);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		if (getIntent() != null && getIntent().getData() != null)
			image.setImageURI(getIntent().getData());
		setContentView(image);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mostCurrent = this;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mostCurrent == this)
			mostCurrent = null;
	}

	public void addMenuItem(B4AMenuItem item) {
	}
}
