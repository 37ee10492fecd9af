/*
 * Start screen with three buttons: one opens the story list, one shows the about layout in a
 * dialog, and one closes this screen and ends the process.
 */
package ir.pelrotro.book;

import a.varzesh.t.d.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Splash extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		
		Button fehr = (Button) findViewById(R.id.Button01);
		
		fehr.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {

				// Splash is not finished, so pressing back from the list returns here.
				startActivity(new Intent(Splash.this, MainActivity.class));
			}
		});
		
		Button dar = (Button) findViewById(R.id.dar);
		
		dar.setOnClickListener(new View.OnClickListener() 
		{			
			@Override
			public void onClick(View v) 
			{			
				final Dialog d = new Dialog(Splash.this);
				d.setContentView(R.layout.activity_about);
				d.setTitle("درباره ما");
				d.show();
			}
		});
		
		
		Button khor = (Button) findViewById(R.id.main_about);
		
		khor.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {

				finish();
				// After finish, System.exit(0) stops the whole process, including any other
				// activities still running in it.
				System.exit(0);
			}
		});
		
	}

}
