/*
 * Shows one story passed in the starting intent, with its title, author and scrollable text, and
 * lets the user share it as plain text or toggle its favourite flag. Marking the story read and
 * toggling the flag change only the in-memory object. onPause writes that object back to the
 * database, opening and closing the connection just for that update, which is how the list screens
 * see the change when they resume.
 */
package ir.pelrotro.book;

import a.varzesh.t.d.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.pelrotro.database.DBAdapter;
import ir.pelrotro.database.Dastan;

public class ShowDastan extends Activity{

	Context c;
	DBAdapter db;
	
	Dastan dastan;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_dastan);
		
		// The story read from the "thisdastan" extra is marked read at once, before any save, so
		// every visit stores it as read.
		c = getBaseContext();
		
		// create db
		db = new DBAdapter(c);
		
		// get dastan
		dastan = (Dastan)getIntent().getExtras().get("thisdastan");
		
		// set khande
		dastan.setKhande(1);
		
		Log.i("FullBook Pelrotro", "dastan gerefte shod: " + dastan.getOnvan());
		
		//elementha
		TextView txt_matn = (TextView) findViewById(R.id.show_dastan);
		TextView txt_nevisande = (TextView) findViewById(R.id.show_nevisande);
		TextView txt_namedastan = (TextView) findViewById(R.id.show_namedastan);
		
		ImageView img_share = (ImageView) findViewById(R.id.show_share);
		final ImageView img_fav = (ImageView) findViewById(R.id.show_fav);
		
		txt_matn.setText(dastan.getMatn());
		txt_matn.setMovementMethod(new ScrollingMovementMethod());
		
		txt_namedastan.setText(dastan.getOnvan());
		txt_nevisande.setText(dastan.getNevisande());
		
		// For any other value the layout's default icon stays.
		if(dastan.getFav() == 1)
			img_fav.setImageResource(R.drawable.itm_isfav);
		
		// *****share button listener
		img_share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				
				// The shared text is the title, a newline, then the full text; the title also
				// becomes the subject.
				shareIntent.putExtra(Intent.EXTRA_TEXT, dastan.getOnvan() + "\n" + dastan.getMatn());
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, dastan.getOnvan());
				
				startActivity(Intent.createChooser(shareIntent, "اشتراک ..."));

			}
		});
		
		img_fav.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Only the object and the icon change here; the value reaches the database in
				// onPause.
				if(dastan.getFav() == 0){
					dastan.setFav(1);
					img_fav.setImageResource(R.drawable.itm_isfav);
				}else{
					dastan.setFav(0);
					img_fav.setImageResource(R.drawable.itm_nofav);
				}
			}
		});
		
		// -- ****end share button listener
		
		
	}
	
	 @Override
	protected void onPause() {
		 
		super.onPause();
		
		
		// update dastan
		db.open();
		db.updateDastan(dastan);
		 
		db.close();
	 }
	 
	 
	 

	
}
