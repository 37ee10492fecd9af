/*
 * Drives the app from the start screen through Robolectric, building each next activity from the
 * intent the previous one started, so extras pass along as on a device. JUnit makes a new instance
 * per test, so each test begins with a freshly set-up Splash. Checks go through the views, the
 * list adapters and, for saved flags, straight to the database file.
 */
package ir.pelrotro.book;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import a.varzesh.t.d.R;

import android.app.Activity;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The list, about, exit, favourites, search, reading and sharing, used from the start screen the
 * way a user uses them, on the bundled stories.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryBookTest {

	/**
	 * Set up here rather than in each test, so every test starts on the start screen.
	 */
	ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();

	/**
	 * Takes the intent the activity started most recently, so each call sees a new one; it is null
	 * if nothing was started.
	 */
	static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Clicking Button01 is what starts the list; building from that intent keeps any extras it
	 * carries.
	 */
	ActivityController<MainActivity> openList() {
		splash.get().findViewById(R.id.Button01).performClick();
		return Robolectric.buildActivity(MainActivity.class, next(splash.get())).setup();
	}

	/**
	 * Passes the adapter's own row id so the click handler gets the same arguments as a tap; the
	 * story screen is then built from whatever intent the list started.
	 */
	static ActivityController<ShowDastan> openStory(ListActivity list, int position) {
		ListView view = list.getListView();
		view.performItemClick(null, position, view.getItemIdAtPosition(position));
		return Robolectric.buildActivity(ShowDastan.class, next(list)).setup();
	}

	static int count(ListActivity list) {
		return list.getListAdapter().getCount();
	}

	/**
	 * A null convertView makes the adapter build a new row from its current data, so no recycled
	 * view hides a change.
	 */
	static View row(ListActivity list, int position) {
		return list.getListAdapter().getView(position, null, list.getListView());
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Gives the drawable resource the icon was loaded from, so it can be compared with R.drawable
	 * ids.
	 */
	static int drawable(View parent, int id) {
		return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** fav and khande of the story with this id, as stored. */
	static int[] stored(int id) {
		// Opened read-only and apart from the app's helper, so assertions see only what was
		// written to the file.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
				.getDatabasePath("dastanha").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		Cursor cursor = db.rawQuery("SELECT fav, khande FROM dastan WHERE id = ?", new String[] {"" + id});
		// Assumes the id exists; with no row, getInt would throw.
		cursor.moveToFirst();
		int[] flags = {cursor.getInt(0), cursor.getInt(1)};
		cursor.close();
		db.close();
		return flags;
	}

	@Test
	public void firstRunListsEveryBundledStory() {
		MainActivity list = openList().get();
		// Row 0 is the lowest id, since DBAdapter orders by id; no story starts as a favourite.
		assertEquals(4, count(list));
		assertEquals("روباه و انگور", text(row(list, 0), R.id.itm_namDastan));
		assertEquals(R.drawable.itm_nofav, drawable(row(list, 0), R.id.itm_isfav));
	}

	@Test
	public void aboutShowsDialog() {
		splash.get().findViewById(R.id.dar).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("درباره ما", shadowOf(dialog).getTitle());
	}

	@Test
	public void exitFinishesAndExits() {
		SecurityManager before = System.getSecurityManager();
		// checkPermission is a no-op so every other call, including restoring the old manager,
		// still works; checkExit throws so System.exit becomes a catchable exception.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			splash.get().findViewById(R.id.main_about).performClick();
			fail();
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
		// The exception stops the click handler at System.exit, so isFinishing being true shows
		// finish() ran before it.
		assertTrue(splash.get().isFinishing());
	}

	@Test
	public void favouritesAndAllAreKeptOnReturn() {
		ActivityController<MainActivity> list = openList();
		ActivityController<ShowDastan> show = openStory(list.get(), 1);
		show.get().findViewById(R.id.show_fav).performClick();
		// The flag reaches the database only when the story screen is destroyed, as
		// readingShowsTheStoryAndMarksItRead checks.
		show.pause().stop().destroy();
		list.get().findViewById(R.id.main_fav).performClick();
		// The count is read only after a pause and resume, the path a user's return takes.
		list.pause().resume();
		assertEquals(1, count(list.get()));
		assertEquals("خرگوش و لاک‌پشت", text(row(list.get(), 0), R.id.itm_namDastan));
		list.get().findViewById(R.id.main_all).performClick();
		list.pause().resume();
		assertEquals(4, count(list.get()));
	}

	@Test
	public void searchByTitleOrAuthor() {
		MainActivity list = openList().get();
		list.findViewById(R.id.main_josteju).performClick();
		ActivityController<Search> search = Robolectric.buildActivity(Search.class, next(list)).setup();
		EditText et = (EditText) search.get().findViewById(R.id.search_et);
		assertEquals(4, count(search.get()));
		et.setText("انگور");
		// A title filter takes effect while typing, without a resume.
		assertEquals(1, count(search.get()));
		((RadioButton) search.get().findViewById(R.id.search_rdNevisnade)).setChecked(true);
		et.setText("ازو");
		search.pause().resume();
		assertEquals(3, count(search.get()));
		View shown = openStory(search.get(), 2).get().getWindow().getDecorView();
		assertEquals("شیر و موش", text(shown, R.id.show_namedastan));
		et.setText("'");
		// The quote is bound as a LIKE argument, so it just matches nothing rather than failing
		// the query.
		assertEquals(0, count(search.get()));
	}

	@Test
	public void readingShowsTheStoryAndMarksItRead() {
		MainActivity list = openList().get();
		ActivityController<ShowDastan> show = openStory(list, 3);
		View shown = show.get().getWindow().getDecorView();
		assertEquals("فیل در تاریکی", text(shown, R.id.show_namedastan));
		assertEquals("مولوی", text(shown, R.id.show_nevisande));
		TextView matn = (TextView) shown.findViewById(R.id.show_dastan);
		assertTrue(matn.getText().toString().startsWith("فیلی را"));
		assertTrue(matn.getMovementMethod() instanceof ScrollingMovementMethod);
		// Still {0, 0} while the story is open: khande is written on destroy.
		assertArrayEquals(new int[] {0, 0}, stored(4));
		show.pause().stop().destroy();
		assertArrayEquals(new int[] {0, 1}, stored(4));
	}

	@Test
	public void favouriteTogglesIconAndIsStored() {
		ActivityController<MainActivity> list = openList();
		ActivityController<ShowDastan> show = openStory(list.get(), 0);
		View shown = show.get().getWindow().getDecorView();
		View fav = shown.findViewById(R.id.show_fav);
		fav.performClick();
		assertEquals(R.drawable.itm_isfav, drawable(shown, R.id.show_fav));
		fav.performClick();
		assertEquals(R.drawable.itm_nofav, drawable(shown, R.id.show_fav));
		// Three clicks go off, on, off, on, so fav ends at 1; with khande 1 from opening,
		// stored(1) gives {1, 1}.
		fav.performClick();
		show.pause().stop().destroy();
		assertArrayEquals(new int[] {1, 1}, stored(1));
		list.pause().resume();
		assertEquals(R.drawable.itm_isfav, drawable(row(list.get(), 0), R.id.itm_isfav));
		assertEquals(R.drawable.itm_nofav, drawable(row(list.get(), 1), R.id.itm_isfav));
		// Reopening reads the stored flag, so the icon starts as a favourite.
		shown = openStory(list.get(), 0).get().getWindow().getDecorView();
		assertEquals(R.drawable.itm_isfav, drawable(shown, R.id.show_fav));
	}

	@Test
	public void shareSendsTheStoryAndAReturnKeepsSaving() {
		// List position 2 is id 3, as positions 0 and 3 map to ids 1 and 4 in the other tests.
		ActivityController<ShowDastan> show = openStory(openList().get(), 2);
		View shown = show.get().getWindow().getDecorView();
		shown.findViewById(R.id.show_share).performClick();
		Intent chooser = next(show.get());
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("اشتراک ...", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("شیر و موش\n" + text(shown, R.id.show_dastan), send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("شیر و موش", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// Stands for coming back from the chooser; a later favourite click must still be saved on
		// destroy.
		show.pause().resume();
		shown.findViewById(R.id.show_fav).performClick();
		show.pause().stop().destroy();
		assertArrayEquals(new int[] {1, 1}, stored(3));
	}
}
