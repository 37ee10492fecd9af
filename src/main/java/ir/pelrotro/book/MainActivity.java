/*
 * Lists the stories from the database, switches between all of them and favourites only, and opens
 * a tapped story in ShowDastan. On first start, when the table is empty, it copies a prebuilt
 * database from the assets over the app's database file and reads again. The isAll flag records
 * which list is showing, so onResume requeries that same list and shows what ShowDastan saved.
 * onResume runs after onCreate and again on each return to this screen. The connection opened in
 * onCreate stays open until onDestroy.
 */
package ir.pelrotro.book;

import a.varzesh.t.d.R;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import ir.pelrotro.database.DBAdapter;
import ir.pelrotro.database.Dastan;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class MainActivity extends ListActivity{

	DBAdapter db;
	/**
	 * True while the full list is shown, false for favourites; read by onResume.
	 */
	boolean isAll;
	List<Dastan> dastanha; 
	ListView lst;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		Button btn_josteju = (Button) findViewById(R.id.main_josteju);
		Button btn_all = (Button) findViewById(R.id.main_all);
		Button btn_fav = (Button) findViewById(R.id.main_fav);
		
		isAll = true;
		
		lst = getListView();
		
		
		db = new DBAdapter(getBaseContext());
		db.open();
		
		Log.i("FullBook Pelrotro", "3");
		
		
		dastanha = db.getAllDastanha();
		
		Log.i("FullBook Pelrotro", "4");
		
		// empty database: copy the bundled one from assets
		if(dastanha.size() ==0){
			// Directory that holds the app database named "dastanha", where the asset is written.
			String DB_PATH = this.getDatabasePath("dastanha").getParent();
			InputStream myInput;
			try {
				myInput = this.getBaseContext().getAssets().open("mydb");
				// The copy replaces the database file that db.open() has just created.
				OutputStream myOutput = new FileOutputStream(DB_PATH + "/" + "dastanha");
				
				CopyDB(myInput, myOutput);
				
				Log.i("FullBook Pelrotro", "db copy shod");
				
				// Reading again after the copy picks up the copied rows; if the copy throws, the
				// list stays empty here, and onResume still shows the current list.
				dastanha = db.getAllDastanha();
				
				refreshDisplay();
				
				Log.i("FullBook Pelrotro", dastanha.size() + "= tedad dastanha");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			refreshDisplay();
		}
		
		btn_josteju.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				Intent next = new Intent(getBaseContext(), Search.class);
				startActivity(next);
			}
		});
		
		btn_all.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				dastanha = db.getAllDastanha();
				isAll = true;
				refreshDisplay();
			}
		});
		
		btn_fav.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				dastanha = db.findFavDastanha();
				isAll = false;
				refreshDisplay();
			}
		});
		
		
		
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		// The position indexes dastanha, the list the current adapter was built from, so the list
		// and the adapter must be replaced together, as refreshDisplay does.
		Dastan dastan = dastanha.get(position);
		
		// launch dastan activity intent
		Intent next = new Intent(this, ShowDastan.class);
		// The key must match the one ShowDastan reads the story back with.
		next.putExtra("thisdastan", dastan);
		startActivity(next);
				
	}

	 public void CopyDB(InputStream inputStream, 
	  OutputStream outputStream) 
	  throws IOException {
	  //---copy 1K bytes at a time---
	  byte[] buffer = new byte[1024];
	  int length;
	  // read returns -1 at end of stream, which ends the loop; a 2500-byte asset is written as
	  // 1024, 1024 and 452 bytes.
	  while ((length = inputStream.read(buffer)) > 0){
	   outputStream.write(buffer, 0, length);
	  }
	  inputStream.close();
	  outputStream.close();
	 }

	 
	 /**
	  * Builds a fresh adapter on the current list each time and replaces the old one.
	  */
	 public void refreshDisplay() {

			
		 Log.i("FullBook Pelrotro", dastanha.size() + "= tedad dastanha");
		 
		 ArrayAdapter<Dastan> adapter = new DastanAdapter(
				 this, dastanha);
			
			setListAdapter(adapter);
			
	 }
	 
	 @Override
	protected void onResume() {
		 
			super.onResume();
			
			if(isAll)
				dastanha = db.getAllDastanha();
			else
				dastanha = db.findFavDastanha();

			// refresh display
			refreshDisplay();
	 }
	 
	 @Override
	protected void onDestroy() {
		super.onDestroy();
		db.close();
	 }
}
