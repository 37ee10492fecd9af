package ir.pelrotro.book;

import static org.junit.Assert.assertTrue;

import a.varzesh.t.d.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, and the test of it: Robolectric stands in for the device, starts the launcher
 * activity that the manifest declares, the way Android does, and prints its buttons' words.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Taken from the manifest's launcher entry, so the test follows the manifest rather than
		// naming an activity.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity shown = Robolectric.buildActivity(launcher, launch).setup().get();
		// Each id must be a Button in the launcher's layout, or the cast below fails.
		for (int id : new int[] {R.id.Button01, R.id.dar, R.id.main_about}) {
			Button button = (Button) shown.findViewById(id);
			// isShown is true only when the button and all its parents are visible.
			assertTrue(button.isShown() && button.getText().length() > 0);
			System.out.println(button.getText());
		}
	}
}
