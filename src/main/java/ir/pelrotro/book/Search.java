/*
 * Searches stories as the user types, querying by title or by author depending on which radio
 * button is checked, and opens a tapped result in ShowDastan. Every edit replaces both the result
 * list and its adapter. onResume repeats the query so changes saved on the story page appear in
 * the results.
 */
package ir.pelrotro.book;

import a.varzesh.t.d.R;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import ir.pelrotro.database.DBAdapter;
import ir.pelrotro.database.Dastan;

import java.util.List;

public class Search extends ListActivity {

	DBAdapter db;
	List<Dastan> dastanha; 
	EditText et;
	RadioButton rd_name;
	ListView lst;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		
		db = new DBAdapter(getBaseContext());
		db.open();
		
		lst = getListView();
		
		
		// set listener
		et = (EditText) findViewById(R.id.search_et);
		
		rd_name = (RadioButton) findViewById(R.id.search_rdName);
		
		
		et.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				
				
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				
				// Runs after each edit, so typing "abc" queries three times: for "a", "ab" and
				// "abc". Unless the name button is checked, the "nevisande" column is searched.
				if(rd_name.isChecked())
					dastanha = db.findDastanha(et.getText().toString(), "onvan");
				else
					dastanha = db.findDastanha(et.getText().toString(), "nevisande");
				
				//namayeshe list
				refreshDisplay();
			}
		});
			
		
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		// The position indexes the list the current adapter was built on. Before any typing,
		// dastanha is filled by onResume, which runs after onCreate.
		Dastan dastan = dastanha.get(position);
		
		// launch dastan activity intent
		Intent next = new Intent(this, ShowDastan.class);
		next.putExtra("thisdastan", dastan);
		startActivity(next);
				
	}

	 public void refreshDisplay() {

			
		 Log.i("FullBook Pelrotro", dastanha.size() + "= tedad dastanha");
		 
		 ArrayAdapter<Dastan> adapter = new DastanAdapter(
				 this, dastanha);		
			
			setListAdapter(adapter);
			
	 }
	 
	 /**
	  * Repeats the current search on return so edits from ShowDastan show up. With empty text it
	  * runs findDastanha with "" as the term.
	  */
	 @Override
	protected void onResume() {
		 
			super.onResume();
			
			if(rd_name.isChecked())
				dastanha = db.findDastanha(et.getText().toString(), "onvan");
			else
				dastanha = db.findDastanha(et.getText().toString(), "nevisande");

			// refresh display
			refreshDisplay();
	 }
	 
	 @Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the connection opened in onCreate.
		db.close();
	 }
}
