/*
 * Renders each story as one row of the item layout with its title, and shows a not-favourite icon
 * for stories whose favourite flag is 0.
 */
package ir.pelrotro.book;

import a.varzesh.t.d.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.pelrotro.database.Dastan;

import java.util.List;

public class DastanAdapter extends ArrayAdapter<Dastan> {
	 
	Context c;
	List<Dastan> dastanha;

	/**
	 * Keeps the context for inflating rows and its own reference to the list, so getView indexes
	 * the same entries the adapter counts.
	 */
	public DastanAdapter (Context context, List<Dastan> dastanha) {
   
		super(context, android.R.id.content, dastanha);
		this.c = context;
		this.dastanha = dastanha;      
	}	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View row = null;

		LayoutInflater inflater = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				// A new row is inflated on every call, so each row starts with the icon its layout
				// declares.
				row = inflater.inflate(R.layout.item, null);

		Dastan dastan = dastanha.get(position);
		
		
		//namayeshe onvan
		TextView tvDastan = (TextView) row.findViewById(R.id.itm_namDastan);
		tvDastan.setText(dastan.getOnvan());
	
		
		// A fav value other than 0 keeps the layout's icon; the not-favourite drawable is looked
		// up by name at run time.
		if(dastan.getFav() == 0){
			ImageView img = (ImageView) row.findViewById(R.id.itm_isfav);
			int imgId = c.getResources().getIdentifier("itm_nofav", "drawable", c.getPackageName());
			img.setImageResource(imgId);
		}
		
		return row;
	}
}
