package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Singleton over a database file bundled in assets under fonts/ and copied into the app's database
 * directory.
 */
public final class FontDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "brurh.otf";
    private Context context;
    private static FontDatabaseHelper instance;
    private File dbFile;
    private static SQLiteDatabase database;

    public static FontDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new FontDatabaseHelper(context);
        }
        return instance;
    }

    private FontDatabaseHelper(Context context) {
        // Version 3: a lower stored version triggers onUpgrade, which deletes the file and copies
        // the asset again.
        super(context, DATABASE_NAME, null, 3);
        this.context = context;
        dbFile = context.getDatabasePath(DATABASE_NAME);
        // Database doesn't exist yet, create it.
        if (! dbFile.exists()) {
            // Opening first creates the file and its directory, so the copy below has a target
            // path.
            getReadableDatabase();
            // Closed before the copy, so the next open reads the copied file.
            close();
            // Copy the bundled database file from the assets folder.
            copyAssetDatabase();
        } else {
            getReadableDatabase();
            // An upgrade replaced the file under this open handle: closed, so the next open reads
            // the fresh copy.
            close();
        }
        openDatabase();
    }
    private SQLiteDatabase openDatabase() {
        // Reopens when the database was never opened, or after close() closed it and cleared it.
        if (database == null || !database.isOpen()) {
            database = getReadableDatabase();
        }
        return database;
    }
    @Override
    public void close() {
        super.close();
        if(database!=null){
            database.close();
            database = null;
        }
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Database version is upgraded, delete it first.
        context.deleteDatabase(DATABASE_NAME);
        dbFile = context.getDatabasePath(DATABASE_NAME);
        copyAssetDatabase();
    }

    // Copy the bundled database file from the assets folder.
    private boolean copyAssetDatabase() {
        // Returns false on any failure; the error goes to ErrorReporter and the caller carries on.
        boolean result = false;
        InputStream is = null;
        OutputStream os = null;
        try {
            // Create an InputStream to read the bundled database.
            is = context.getAssets().open("fonts/" + DATABASE_NAME);
            // Target file in the databases folder.
            File dbFile = context.getDatabasePath(DATABASE_NAME);

            // Create an OutputStream ready to copy the database.
            os = new FileOutputStream(dbFile);

            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            os.flush();
            os.close();
            is.close();
            result = true;
        }catch (Exception e){
            e.toString();
            ErrorReporter.report(e);
            try {
                if (os != null) os.close();
                if (is != null) is.close();
            } catch (Exception ignored) {
            }
        }
        return result;
    }
    public String lookupVirusName(String fileSHA256) {
        String virusName;
        // Stored hashes are encrypted, so the lookup key is encrypted the same way before
        // matching.
        fileSHA256 = CryptoUtil.encrypt(fileSHA256);
        openDatabase();
        try {
            String sql = "SELECT * FROM virus WHERE sha256 = ?";
            Cursor cursor = database.rawQuery(sql, new String[]{fileSHA256});
            if(cursor.moveToFirst()){
                virusName=CryptoUtil.decrypt(cursor.getString(cursor.getColumnIndex("virus_name")));
            }else{
                virusName="";
            }
            cursor.close();
        }catch (Exception ex){
            // No matching row and any failure both give an empty string.
            virusName="";
            ex.toString();
        }
        return virusName;
    }
}
