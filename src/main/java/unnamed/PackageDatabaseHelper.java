/*
 * Keeps a local SQLite table of package names, each with a type, a trust value and a virus name.
 * getInstance hands out one shared helper. containsPackage and isTrusted look rows up by name, and
 * updatePackageTrust either changes the row it finds or inserts one. Every lookup swallows its
 * exceptions and falls back to false or to doing nothing, so callers cannot tell a missing row
 * from a database error.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class PackageDatabaseHelper extends SQLiteOpenHelper {
    private static PackageDatabaseHelper instance;

    private static final int VERSION = 1;

    // Table name.
    private static final String PACKAGE_TABLE = "package";

    // Table column names.
    private static final String PACKAGE_ID_COLUMN = "id";
    private static final String PACKAGE_NAME_COLUMN = "package_name";
    private static final String PACKAGE_VIRUS_NAME_COLUMN = "virus_name";
    private static final String PACKAGE_TYPE_COLUMN = "type";
    private static final String PACKAGE_TRUST_COLUMN = "trust";

    /**
     * Builds the helper on the first call and returns that same object afterwards, ignoring the
     * context passed on later calls.
     */
    public static PackageDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PackageDatabaseHelper(context);
        }
        return instance;
    }

    private PackageDatabaseHelper(Context context) {
        super(context, "package_database", null, VERSION);
    }
    /**
     * id is an INTEGER PRIMARY KEY, so SQLite assigns it when an insert omits it, as
     * updatePackageTrust does.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("SQLite", "MyDatabaseHelper.onCrate ... ");
        String sql = "CREATE TABLE " + PACKAGE_TABLE + "("
                + PACKAGE_ID_COLUMN + " INTEGER PRIMARY KEY,"
                + PACKAGE_NAME_COLUMN + " TEXT,"
                + PACKAGE_TYPE_COLUMN + " INTEGER,"
                + PACKAGE_TRUST_COLUMN + " INTEGER,"
                + PACKAGE_VIRUS_NAME_COLUMN +" TEXT"+ " )";


        db.execSQL(sql);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("SQLite", "MyDatabaseHelper.onUpgrade ... ");
        // Only a higher version rebuilds the table, and dropping it discards every stored package
        // row.
        if (newVersion > oldVersion) {
            Log.d("SQLite", "cool! you noticed.");
            db.execSQL("DROP TABLE IF EXISTS " +  PACKAGE_TABLE);
            onCreate(db);
        } else {
            Log.d("SQLite", "Hey! didn't you see me?");
        }
    }
    /**
     * Returns true if at least one row has this name. No row, or any query exception, gives false.
     */
    public boolean containsPackage(String packageName) {
        SQLiteDatabase db = getReadableDatabase();

        String sql = "SELECT * FROM "+ PACKAGE_TABLE +" where "+PACKAGE_NAME_COLUMN+" = ?";
        try {
            Cursor cursor = db.rawQuery(sql, new String[]{packageName});

            if(cursor.moveToFirst()){
                cursor.close();
                return true;
            }
            cursor.close();
        }catch (Exception ex){
        }
        return false;
    }
    /**
     * Finds the package's row by name and rewrites its trust and virus name through that row's id.
     * If no row exists, it inserts one with type 1. Exceptions are dropped, so a failed write goes
     * unnoticed.
     */
    public void updatePackageTrust(String packageName,int trust,String virusName){
        SQLiteDatabase db = getReadableDatabase();
        int id;
        String sql = "SELECT * FROM "+ PACKAGE_TABLE +" where "+PACKAGE_NAME_COLUMN+" = ?";
        try {
            Cursor cursor = db.rawQuery(sql, new String[]{packageName});
            if(cursor.moveToFirst()){
                id= cursor.getInt(cursor.getColumnIndex(PACKAGE_ID_COLUMN));
                cursor.close();
                SQLiteDatabase wdb = PackageDatabaseHelper.this.getWritableDatabase();
                // trust and id are ints written straight into the SQL text, while virusName is a
                // bound argument and is stored exactly as given.
                sql = "UPDATE "+PACKAGE_TABLE +" SET "+ PACKAGE_TRUST_COLUMN+"= "+ trust+" , "+ PACKAGE_VIRUS_NAME_COLUMN+" = ?" +" WHERE "+ PACKAGE_ID_COLUMN +"="+ id;
                wdb.execSQL(sql, new Object[]{virusName});

                wdb.close();
            } else {
                cursor.close();
                // Apps installed before the service ran have no row yet: the trust goes into a new one.
                ContentValues values = new ContentValues();
                values.put(PACKAGE_NAME_COLUMN, packageName);
                values.put(PACKAGE_TYPE_COLUMN, 1);
                values.put(PACKAGE_TRUST_COLUMN, trust);
                values.put(PACKAGE_VIRUS_NAME_COLUMN, virusName);
                getWritableDatabase().insert(PACKAGE_TABLE, null, values);
            }
        }catch (Exception ex){

        }
    }

    /**
     * Returns true only when the first matching row has trust 1. A stored trust of 0 or 2, no row,
     * or a query error all return false.
     */
    public boolean isTrusted(String packageName){
        SQLiteDatabase db = getReadableDatabase();
        String sql = "SELECT * FROM "+ PACKAGE_TABLE +" where "+PACKAGE_NAME_COLUMN+" = ?";
        try {
            Cursor cursor = db.rawQuery(sql, new String[]{packageName});

            if(cursor.moveToFirst()){
                if(cursor.getInt(cursor.getColumnIndex(PACKAGE_TRUST_COLUMN))==1){
                    cursor.close();
                    return true;
                }
                else {
                    cursor.close();
                    return false;
                }
            }
            else {
                cursor.close();
                return false;
            }
        }catch (Exception ex){
            return false;
        }
    }
}
