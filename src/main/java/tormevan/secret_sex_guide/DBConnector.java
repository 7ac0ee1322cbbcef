/*
 * Builds a SQLite database from an asset script the first time the file is opened, then hands out
 * read-only cursors over it. The Context kept by the constructor is what lets onCreate reach the
 * assets.
 */
package tormevan.secret_sex_guide;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DBConnector extends SQLiteOpenHelper {
	// Schema and rows, one SQL statement a line
	private static final String DATA_FILE = "category.sql";
	private Context context;

	public DBConnector(Context context, String name) {
		super(context, name, null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(DATA_FILE), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// Each non-blank line is executed as one complete statement, so a statement split
				// across lines would fail.
				if (line.trim().length() > 0) {
					db.execSQL(line);
				}
			}
			reader.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public Cursor getAllData(String table) {
		return getReadableDatabase().query(table, null, null, null, null, null, null);
	}

	/**
	 * The cursor holds only the text_categories column of the row whose _id matches, and is empty
	 * when no row has that id.
	 */
	public Cursor getDiscription(int id) {
		return getReadableDatabase().query("category", new String[] { "text_categories" }, "_id = ?",
				new String[] { String.valueOf(id) }, null, null, null);
	}
}
