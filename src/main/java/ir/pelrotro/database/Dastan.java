package ir.pelrotro.database;

import java.io.Serializable;

/**
 * One story; it is passed between activities as the "thisdastan" extra, and DBAdapter writes its
 * favourite and read flags back to the row with its id.
 */
public class Dastan implements Serializable {

	/**
	 * The update matches on id, so it must be the id of the row this object was read from.
	 */
	long id;
	String onvan;
	String nevisande;
	String matn;
	/**
	 * findFavDastanha matches only the value 1, so any other value counts as not favourite.
	 */
	int fav;
	int khande;

	public Dastan(long id, String onvan, String nevisande, String matn, int fav, int khande) {
		this.id = id;
		this.onvan = onvan;
		this.nevisande = nevisande;
		this.matn = matn;
		this.fav = fav;
		this.khande = khande;
	}

	public String getOnvan() {
		return onvan;
	}

	public String getNevisande() {
		return nevisande;
	}

	public String getMatn() {
		return matn;
	}

	public int getFav() {
		return fav;
	}

	public void setFav(int fav) {
		this.fav = fav;
	}

	public void setKhande(int khande) {
		this.khande = khande;
	}
}
