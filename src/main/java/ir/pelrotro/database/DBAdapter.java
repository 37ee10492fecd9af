package ir.pelrotro.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the stories from the database file "dastanha" and writes their favourite and read flags
 * back. A first run creates the file with an empty table, which MainActivity then replaces with
 * the bundled asset "mydb" of the same schema and version.
 */
public class DBAdapter {

	/**
	 * The file name is shared with the bundled asset "mydb", which MainActivity copies over this
	 * file.
	 */
	static final String DATABASE_NAME = "dastanha";
	static final int DATABASE_VERSION = 1;
	static final String TABLE = "dastan";
	static final String[] COLUMNS = {"id", "onvan", "nevisande", "matn", "fav", "khande"};

	SQLiteOpenHelper helper;
	SQLiteDatabase db;

	public DBAdapter(Context context) {
		helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

			@Override
			public void onCreate(SQLiteDatabase db) {
				// Runs only when the file does not exist yet. This schema must match "mydb". New
				// rows start with fav and khande at 0, meaning not favourite and not read.
				db.execSQL("CREATE TABLE dastan (id INTEGER PRIMARY KEY, onvan TEXT, nevisande TEXT,"
						+ " matn TEXT, fav INTEGER DEFAULT 0, khande INTEGER DEFAULT 0)");
			}

			// Version 1 never reaches this. Raising DATABASE_VERSION without filling this in
			// leaves an existing table as it is.
			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public void open() {
		// Must run before any query or update, since db stays null until then.
		db = helper.getWritableDatabase();
	}

	public void close() {
		helper.close();
	}

	public List<Dastan> getAllDastanha() {
		return query(null, null);
	}

	public List<Dastan> findFavDastanha() {
		return query("fav = 1", null);
	}

	/** Stories whose column ("onvan" or "nevisande") contains the text; empty text matches all. */
	public List<Dastan> findDastanha(String text, String column) {
		return query(column + " LIKE ?", new String[] {"%" + text + "%"});
	}

	public void updateDastan(Dastan dastan) {
		ContentValues values = new ContentValues();
		values.put("fav", dastan.fav);
		values.put("khande", dastan.khande);
		// Only the two flags are written; title, author and text are never changed here.
		db.update(TABLE, values, "id = ?", new String[] {String.valueOf(dastan.id)});
	}

	List<Dastan> query(String selection, String[] args) {
		List<Dastan> dastanha = new ArrayList<Dastan>();
		// Rows come in id order, so list positions follow ids. With the bundled ids 1 to 4,
		// position 3 is id 4.
		Cursor cursor = db.query(TABLE, COLUMNS, selection, args, null, null, "id");
		while (cursor.moveToNext())
			dastanha.add(new Dastan(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
					cursor.getString(3), cursor.getInt(4), cursor.getInt(5)));
		cursor.close();
		return dastanha;
	}
}
