/*
 * Lists categories from the local database, each with a title and an asset image, and opens
 * Discription for a tapped row by passing its id. onCreate fills the list through LoadCategory,
 * then, if a password is saved in the default preferences, blocks the screen with a password
 * dialog before starting the ad and search SDKs and the rate prompt. CategoryValues is shared:
 * LoadCategory fills it, and both the adapter and the click listener index into it by list
 * position.
 */
package tormevan.secret_sex_guide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.searchboxsdk.android.StartAppSearch;
import com.startapp.android.publish.StartAppAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends Activity {
	private ListView lvCategory;
	/**
	 * One map per category with keys id (an Integer), title and image, in the same order the
	 * adapter shows them.
	 */
	private ArrayList<HashMap<String, Object>> CategoryValues;
	private HashMap<String, Object> temp;
	private DBConnector db;
	private static final String DATABASE_NAME = "secretsexguide.db";
	String TAG = "myLogs";
	private String password;
	private Context mContext;
	AlertDialog alert;
	private String DevID = "YOUR_DEV_ID"; 
	private String AppID = "YOUR_APP_ID";
	
	 private StartAppAd startAppAd = new StartAppAd(this); //for StartApp
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,WindowManager.LayoutParams.FLAG_FULLSCREEN);           
		super.onCreate(savedInstanceState);
		mContext = getApplicationContext();
		setContentView(R.layout.activity_main);	
		CategoryValues = new ArrayList<HashMap<String, Object>>();
		
		db = new DBConnector(this, DATABASE_NAME);	
		db.getWritableDatabase();
		
		lvCategory = (ListView) findViewById(R.id.lvCategory);
		
        lvCategory.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				
				Intent intent = new Intent(mContext, Discription.class);
				// Sent as a string because Discription reads it with getStringExtra and parses it
				// back.
				intent.putExtra("id", CategoryValues.get(position).get("id").toString());
				startActivity(intent);
				
			}
        });		     
        LoadCategory();
    	password = PreferenceManager.getDefaultSharedPreferences(this)
    			.getString("password","");
    	// An empty or unset password means no lock; any other value forces the dialog before the
    	// list can be used.
    	if(!password.equals("")){
    		showDialog();
    	}
    	StartAppAd.init(this, DevID, AppID);

    	//StartApp Search
        StartAppSearch.init(this, DevID, AppID);		
        
     
        AppRater.app_launched(this);
		
	}
	
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	menu.add(0, 1, 0, "Settings");
        return true;
    }
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
    	switch (item.getItemId()) {
		// Item 1 is the Settings entry added in onCreateOptionsMenu.
		case 1: startActivity(new Intent(mContext, PreferencesActivity.class));
		break;
		default:
			break;
		}      	
    	return super.onMenuItemSelected(featureId, item);
    }

	private void showDialog() {
		final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		View view = getLayoutInflater().inflate(R.layout.dialog, null);
		final EditText etPassword = (EditText) view.findViewById(R.id.etPassword);
		etPassword.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
		alertDialog.setTitle("Enter password");
		alertDialog.setView(view);
		alertDialog.setCancelable(false);
		alertDialog.setPositiveButton("Enter",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int arg1) {
						String EnterPasword = etPassword.getText().toString();
						// A wrong entry opens a new dialog with an empty field, repeating until
						// the case-sensitive match succeeds or the user cancels.
						if (EnterPasword.equals(password)) {
							alert.dismiss();

						} else {
							showDialog();
						}

					}
				});
		alertDialog.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int arg1) {													
						// Cancel closes the activity, so the list stays unreachable without the
						// password.
						finish();																		
					}
				});
		// alert holds the newest dialog, which the Enter listener dismisses on a match.
		alert = alertDialog.show();
	}
	
	
	void LoadCategory()
	{		
    	Cursor myCursor = db.getAllData("category");

	    // On an empty cursor moveToFirst leaves it after last, so the loop adds nothing and the
	    // list stays empty.
	    myCursor.moveToFirst();
	    while (!(myCursor.isAfterLast())) {	
	        // A fresh map each pass is needed because the list stores references; reusing one
	        // would make every row show the last category.
	        temp = new HashMap<String, Object>();
	        
	        temp.put("id" , myCursor.getInt(myCursor.getColumnIndex("_id")));
	        temp.put("title" , myCursor.getString(myCursor.getColumnIndex("name_category")));		        
	        temp.put("image", myCursor.getString(myCursor.getColumnIndex("image")));		           		        
		    CategoryValues.add(temp);
		    myCursor.moveToNext();
	    } 
	    
	    CustomAdapter CustomAdapter = new CustomAdapter(this, R.layout.li_category, CategoryValues);		    
	    lvCategory.setAdapter(CustomAdapter);
	}
	
	public class CustomAdapter extends ArrayAdapter<HashMap<String, Object>> {

		ViewHolder viewHolder;
		public CustomAdapter(Context context, int textViewResourceId, ArrayList<HashMap<String, Object>> Strings) {
			super(context, textViewResourceId, Strings);										
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// A recycled row reuses the holder kept in its tag instead of looking the views up
			// again.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.li_category, null);									
				viewHolder = new ViewHolder();
				viewHolder.Image = (ImageView) convertView.findViewById(R.id.ivImage);					
				viewHolder.Title = (TextView) convertView.findViewById(R.id.title);				
				convertView.setTag(viewHolder);
			} 
			else {
				viewHolder = (ViewHolder)convertView.getTag();
			}

			viewHolder.Title.setText(CategoryValues.get(position).get("title").toString());
			
			Bitmap bitmap;
			
			String imgFilePath = CategoryValues.get(position).get("image").toString();
			
			Log.d(TAG, imgFilePath);
			// An asset that fails to open is only logged, leaving the row's previous image, which
			// on a recycled row is another category's picture.
			try {	
				// Short paths fall back to the placeholder image
				if (imgFilePath.length() < 8)
				{
				 	
					bitmap = BitmapFactory.decodeStream(getAssets().open("image/No.jpg"));
				}
				else
				{
					// Any path of 8 or more characters is opened as-is relative to the assets
					// folder.
					bitmap = BitmapFactory.decodeStream(getAssets().open(imgFilePath));
				}
				
				viewHolder.Image.setImageBitmap(bitmap);
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			
			return convertView;
		}		
		public class ViewHolder {					
			public ImageView Image; 
			public TextView Title; 			 			
		}		
	}
	
	   // StartApp GUI
    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are forwarded so the ad object follows the activity's lifecycle.
        startAppAd.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        startAppAd.onPause();
    }

    @Override
    public void onBackPressed() {
    	// The ad object sees the back press first, then the default handling finishes the
    	// activity.
    	startAppAd.onBackPressed();
    	super.onBackPressed();
    }

}
