/*
 * Opens a prebuilt SQLite database that ships in the assets under fonts/ and is copied into the
 * app's database folder on first use, or when the stored version is below 3. getInstance must run
 * before isCleanSign, because the query reads the static handle that the constructor opens.
 * isCleanSign encrypts a signature with CryptoUtil and checks whether that ciphertext is stored in
 * the app_clean table.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class AppCleanDatabase extends SQLiteOpenHelper {
	
	private static final String DB_FILE = "wrurh.otf";
	private static final String ASSETS_PATH = "fonts/";
	private File databaseFile;
	private Context context;

	private static SQLiteDatabase database;
	private static AppCleanDatabase instance = null;

	public static AppCleanDatabase getInstance(Context context) {
		if(instance == null){     
            instance = new AppCleanDatabase(context);         
        }     
        return instance;
	}

	private AppCleanDatabase(Context context) {
		super(context, DB_FILE, null, 3);
		this.context = context;
		this.databaseFile = context.getDatabasePath(DB_FILE);
		// When the file is missing, the helper first creates an empty one, since onCreate does
		// nothing, and the asset copy then overwrites it.
		if (!databaseFile.exists()) {
			getReadableDatabase();
			// Closed before the copy, so the next open reads the copied file.
			close();
			copyDatabaseFromAssets();
		} else {
			// This open runs onUpgrade when the stored file's version is below 3.
			getReadableDatabase();
			// An upgrade replaced the file under this open handle: closed, so the next open reads
			// the fresh copy.
			close();
		}
		// The database is reopened here because close above also set the static handle to null.
		if (database == null || !database.isOpen()) {
			database = getReadableDatabase();
		}
	}
	
	@Override
	public void close() {
		// Closing also sets the static handle to null, so the constructor's final check opens a
		// new one.
		super.close();
		if (database != null) {
			database.close();
			database = null;
		}
	}

	@Override
	public void onCreate(SQLiteDatabase sQLiteDatabase) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The old file is removed before the asset copy writes the new one.
		context.deleteDatabase(DB_FILE);
		databaseFile = context.getDatabasePath(DB_FILE);
		copyDatabaseFromAssets();

	}

	/**
	 * Returns true once every byte is written; on any exception it reports it, closes whichever
	 * streams were opened and returns false.
	 */
	private boolean copyDatabaseFromAssets() {

		AssetManager assetManager = context.getAssets();
		InputStream inputStream = null;
		OutputStream outputStream = null;
		boolean result = false;
		try {
			inputStream = assetManager.open(ASSETS_PATH + DB_FILE);
			outputStream = new FileOutputStream(
					context.getDatabasePath(DB_FILE));

			// transfer bytes from the inputStream to the outputStream
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at the end of the asset, which ends the loop.
			while ((length = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, length);
			}

			// Close the streams
			outputStream.flush();
			outputStream.close();
			inputStream.close();
			return true;

		} catch (Exception e) {
			e.toString();
			ErrorReporter.report(e);
			try {
				if (outputStream != null) outputStream.close();
				if (inputStream != null) inputStream.close();
			} catch (Exception ignored) {
			}
		}
		return result;
	}

	public static boolean isCleanSign(String signature) {
		boolean isClean = false;
		// Encryption uses a fixed key and IV, so equal signatures give equal ciphertext that can
		// be matched against the stored sha1_sign values.
		String sign = CryptoUtil.encrypt(signature);
		String query = "SELECT * FROM app_clean " + "WHERE sha1_sign = ?";
		// Any failure, including a null handle when getInstance has not run, is caught and gives
		// false.
		try {
			Cursor cursor = database.rawQuery(query, new String[] {sign});
			// One matching row is enough to return true.
			if (cursor.moveToFirst()) {
				isClean = true;
			}
			cursor.close();
		} catch (Exception ex) {
			ex.toString();
		}
		return isClean;
	}

}
