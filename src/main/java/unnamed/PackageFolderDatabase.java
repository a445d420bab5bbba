/*
 * Opens a prebuilt SQLite table, package_folder, that maps package names to storage folder names
 * and to a folder_link list of subfolders. The file is copied from the assets root on first use,
 * or when the stored version is below 2, and the constructor leaves a static handle open.
 * getInstance must run before either static query; without it the query fails inside its catch and
 * returns an empty list or null.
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
import java.util.ArrayList;

public final class PackageFolderDatabase extends SQLiteOpenHelper {
	
	private static final String DB_FILE = "db_folder_package.db";
	private static final String ASSETS_PATH = "";
	private File databaseFile;
	private Context context;

	private static SQLiteDatabase database;
	private static PackageFolderDatabase instance = null;

	public static PackageFolderDatabase getInstance(Context context) {
		if(instance == null){     
            instance = new PackageFolderDatabase(context);         
        }     
        return instance;
	}

	private PackageFolderDatabase(Context context) {
		super(context, DB_FILE, null, 2);
		this.context = context;
		this.databaseFile = context.getDatabasePath(DB_FILE);
		// When the file is missing, the helper first creates an empty one, since onCreate does
		// nothing, and the copy then overwrites it.
		if (!databaseFile.exists()) {
			getReadableDatabase();
			// Closed before the copy, so the next open reads the copied file.
			close();
			copyDatabaseFromAssets();
		} else {
			// This open runs onUpgrade when the stored file's version is below 2.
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
		// The old file is removed before the copy writes the new one.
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
	
	/**
	 * Returns one entry for each matching row whose folder_name starts with Android/data; other
	 * rows are dropped, and no match or any error gives an empty list.
	 */
	public static ArrayList<FolderEntry> queryFoldersByPackage(String packageName) {
		ArrayList<FolderEntry> result = new ArrayList<>();
		String query = "SELECT * FROM package_folder " + 
					   "WHERE package_name = ?";
		try {
			Cursor cursor = database.rawQuery(query, new String[] {packageName});
			if (cursor.moveToFirst()) {
				do {
					// getColumnIndex returns -1 for a missing column, which makes getString throw
					// into the catch.
					String folder = cursor.getString(cursor.getColumnIndex("folder_name"));
					if (folder.startsWith("Android/data")) {
						result.add(new FolderEntry(packageName, folder, 
								cursor.getString(cursor.getColumnIndex("folder_link"))));
					}
				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (Exception ex) {
			
		}
		return result;
	}
	
	/**
	 * Returns the first row for the folder name, or null when no row matches or the query fails.
	 */
	public static FolderEntry queryPackageByFolder(String folderName) {
		String query = "SELECT * FROM package_folder " + 
				   "WHERE folder_name = ?";
		try {
			Cursor cursor = database.rawQuery(query, new String[] {folderName});
			if (cursor.moveToFirst()) {
				FolderEntry f = new FolderEntry(cursor.getString(cursor.getColumnIndex("package_name")), 
						folderName, cursor.getString(cursor.getColumnIndex("folder_link")));
				cursor.close();
				return f;
			}
			cursor.close();
			return null;
			
		} catch (Exception ex) {
			return null;
		}
	}

}
