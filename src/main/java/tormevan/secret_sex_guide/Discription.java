/*
 * Shows one category's description full-screen: onCreate opens the database, reads the caller's id
 * extra, and getDiscription queries that row and returns its text_categories column for the text
 * view.
 */
package tormevan.secret_sex_guide;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class Discription extends Activity {
	String TAG = "myLogs";
	private int categoryId;
	private TextView tvDiscription;
	private DBConnector db;
	private static final String DATABASE_NAME = "secretsexguide.db";
	private String imagePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    // Window features must be requested before the layout is set.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
	                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.ac_discription);	
		db = new DBConnector(this, DATABASE_NAME);	
		db.getWritableDatabase();
		tvDiscription = (TextView) findViewById(R.id.tvDiscription);
		// The id arrives as a string, so a missing or non-numeric extra makes parseInt throw here.
		this.categoryId = Integer.parseInt(getIntent().getStringExtra("id"));
		Log.d(TAG, ""+ categoryId);
	   	tvDiscription.setText(getDiscription());		
	}

	private String getDiscription() {
        Cursor myCursor = db.getDiscription(categoryId);
		myCursor.moveToFirst();		
		return myCursor.getString(myCursor.getColumnIndex("text_categories"));
	}
	
}
