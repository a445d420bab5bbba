package com.welrilio.sap.browser.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.welrilio.sap.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * SQLite helper for browsing history. It keeps one row per url per local day and caps the table at
 * the MAX_CNT newest rows by createDate. Every method uses the handle opened in the
 * constructor.
 */
public class Sap_HistoryDatabaseHandler extends SQLiteOpenHelper
{
	private final String TAG = Sap_HistoryDatabaseHandler.class.getSimpleName();

	private static final int DATABASE_VERSION = 2;
	public static final String DATABASE_NAME = "historyManager";
	private static final String TABLE_HISTORY = "history";
	private static final String KEY_ID = "id";
	private static final String KEY_URL = "url";
	private static final String KEY_TITLE = "title";
	private static final String KEY_CREATEDATE = "createDate";

	// 최대 200개의 히스토리만 가지고 있도록 조작함...
	private static final int MAX_CNT = 200;

	/**
	 * Each handler has its own writable database, so closing one handler leaves the others open.
	 */
	private SQLiteDatabase mDatabase;

	// 클래스 최초 생성시에 데이터베이스 오픈해놓는다.
	public Sap_HistoryDatabaseHandler(Context context)
	{
		// Using the application context keeps the helper from holding a reference to the caller's
		// Activity.
		super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
		mDatabase = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// createDate is declared LONG, which gives NUMERIC affinity in SQLite. Stored milliseconds
		// therefore stay integers, and createDate/1000 divides as integers, e.g. 1700000000123
		// becomes 1700000000 seconds.
		String CREATE_HISTORY_TABLE = "CREATE TABLE " + TABLE_HISTORY + "("
				+ KEY_ID + " INTEGER PRIMARY KEY,"
				+ KEY_URL + " TEXT,"
				+ KEY_TITLE + " TEXT,"
				+ KEY_CREATEDATE + " LONG" + ")";
		db.execSQL(CREATE_HISTORY_TABLE);
	}

	/**
	 * Any version change drops the table, so all stored history is lost on upgrade.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_HISTORY);

		// Create tables again
		onCreate(db);
	}

	public boolean isOpen()
	{
		// Returns false when no handler has been constructed yet.
		if (mDatabase != null)
		{
			return mDatabase.isOpen();
		}
		else
		{
			return false;
		}
	}

	@Override
	synchronized public void close()
	{
		if (mDatabase != null)
		{
			mDatabase.close();
		}
		super.close();
	}

	/**
	 * Removes at most one row per call, the first one getHistoryItem finds. Failures are
	 * swallowed.
	 */
	synchronized public void delete(String url)
	{
		try
		{
			String _id = getHistoryItem(url);

			if (_id != null)
			{
				deleteHistoryItem(_id);
			}
		}
		catch (Exception e)
		{

		}
	}

	// 방문한 히스토리를 DB에 저장한다. - 단순 저장이 아니라 중복된 히스토리이면 최신 히스토리로 갱신한다.
	synchronized public void visitHistoryItem(String url, String title, long currentMillis)
	{
		// url must not be null. startsWith runs outside the try, so a null url throws to the
		// caller.
		Log.i(TAG, "Sap_HistoryDatabaseHandler.visitHistoryItem()");

		// 메모 목록 페이지 url 은 저장하지 않는다.
		if (!url.startsWith("http://memo-service.example/app/memo/list.do?v="))
		{
			try
			{
				//======================================================
				// 1. 중복된 히스토리가 있다면 삭제하고 다시 insert 한다.
				//======================================================
				SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMdd");
				// The day stamp comes from the current clock, not from currentMillis. Both it and
				// the SQL use the device's local time zone. A url visited twice on one day keeps
				// only the newer row; visits on two different days keep two rows.
				String currentDayStamp = dateFormatter.format(Calendar.getInstance().getTime());

				// 현재 일자(yyyymmdd) 기준으로 url 이 일치하는 데이터 삭제한다.
				try
				{
					// If this delete fails the insert still runs.
					mDatabase.delete(TABLE_HISTORY, KEY_URL + " = ? AND strftime('%Y%m%d', datetime((" + KEY_CREATEDATE + "/1000), 'unixepoch', 'localtime')) = ?", new String[] { url, currentDayStamp });
				}
				catch (Exception e)
				{
					Log.e(TAG, "Delete duplicate url Fail Exception - " + Log.getStackTraceString(e));
				}


				ContentValues values = new ContentValues();
				values.put(KEY_URL, url);
				values.put(KEY_TITLE, title);
				values.put(KEY_CREATEDATE, currentMillis);

				// The insert comes before trimming, so the new row counts toward the MAX_CNT
				// newest.
				mDatabase.insert(TABLE_HISTORY, null, values);

				// 2. 최신 200개 히스토리 이외의 데이터들은 DB 에서 삭제한다.
				try
				{
					// Keeps the MAX_CNT (200) rows with the largest createDate and deletes every
					// other row. For example, with 200 rows stored, the 201st visit removes the
					// single oldest row.
					final String sql = 	"DELETE FROM history WHERE id IN ( " +
							"SELECT TA.id " +
							"    FROM history AS TA " +
							"  LEFT OUTER JOIN " +
							"  (SELECT id FROM history " +
							"   ORDER BY " + KEY_CREATEDATE + " DESC LIMIT " + MAX_CNT + ") AS TB " +
							"  ON TA.id=TB.id " +
							"   WHERE TB.id IS NULL " +
							")";
					mDatabase.execSQL(sql);
				}
				catch (Exception e)
				{
					Log.e(TAG, "Exclude the top 200 Delete Fail Exception - " + Log.getStackTraceString(e));
					e.getMessage();
				}
			}
			catch (Exception e)
			{
				Log.e(TAG, "visitHistoryItem Exception - " + Log.getStackTraceString(e));
			}
		}
	}

	// url 과 일치하는 히스토리 아이템의 id 를 반환한다.
	String getHistoryItem(String url)
	{
		try
		{
			Cursor cursor = mDatabase.query(TABLE_HISTORY, new String[] { KEY_ID, KEY_URL, KEY_TITLE }, KEY_URL + "=?", new String[] { url }, null, null, null, null);

			if (cursor != null)
			{
				// Column 0 is KEY_ID, so the id is returned, not the url. With no match the id is
				// null.
				url = cursor.moveToFirst() ? cursor.getString(0) : null;
				cursor.close();
			}
			else
			{
				url = null;
			}

			return url;
		}
		catch (Exception e)
		{
			return null;
		}
	}


	// 히스토리 리스트를 반환한다.
	// keyword 와 일치하는 히스토리 리스트를 반환한다.
	public List<Sap_HistoryItem> findItemsContaining(String keyword)
	{
		List<Sap_HistoryItem> historyList = new ArrayList<Sap_HistoryItem>();

		try
		{
			StringBuilder selectQuery = new StringBuilder();
			selectQuery.append("SELECT * FROM ").append(TABLE_HISTORY).append(" WHERE ").append(KEY_TITLE).append(" LIKE ?").append(" OR ").append(KEY_URL).append(" LIKE ?");
			// Any % or _ inside keyword acts as a LIKE wildcard. A null keyword becomes the text
			// "null".
			String likeKeyword = "%" + keyword + "%";

			Cursor cursor = mDatabase.rawQuery(selectQuery.toString(), new String[] { likeKeyword, likeKeyword });

			// Walks the cursor from its last row backward and stops after 5 parsed items. Rows
			// that fail to parse are skipped and not counted.
			if (cursor.moveToLast())
			{
				int i = 0;
				do
				{
					try
					{
						Sap_HistoryItem item = new Sap_HistoryItem();
						item.setID(Integer.parseInt(cursor.getString(0)));
						item.setUrl(cursor.getString(1));
						item.setTitle(cursor.getString(2));
						item.setCreateDate(cursor.getLong(3));
						item.setImageId(R.drawable.res_sap_ic_history);

						historyList.add(item);
						i++;
					}
					catch (Exception e)
					{

					}

					if (i >= 5)
					{
						break;
					}
				} while (cursor.moveToPrevious());
			}
			cursor.close();
		}
		catch (Exception e)
		{

		}

		return historyList;
	}


	// 최신 작업 순서대로 리스트를 반환한다.
	public List<Sap_HistoryItem> getLastHundredItems()
	{

		// Returns at most MAX_CNT (200) items, walking from the cursor's last row backward.
		Log.i(TAG, "Sap_HistoryDatabaseHandler.getLastHundredItems()");

		List<Sap_HistoryItem> historyList = new ArrayList<Sap_HistoryItem>();

		try
		{
			String selectQuery = "SELECT  * FROM " + TABLE_HISTORY;

			Cursor cursor = mDatabase.rawQuery(selectQuery, null);

			if (cursor.moveToLast())
			{
				int i = 0;
				do
				{
					try
					{
						Sap_HistoryItem item = new Sap_HistoryItem();
						item.setID(Integer.parseInt(cursor.getString(0)));
						item.setUrl(cursor.getString(1));
						item.setTitle(cursor.getString(2));
						item.setCreateDate(cursor.getLong(3));
						item.setImageId(R.drawable.res_sap_ic_history);
						historyList.add(item);

						Log.i(TAG, "item[" + i + "] = " + item.toString());
					}
					catch (Exception e)
					{

					}

					// Counted whether or not the row parsed, so failed rows still use up the
					// MAX_CNT limit.
					i++;
					if (i >= MAX_CNT)
					{
						break;
					}
				} while (cursor.moveToPrevious());
			}
			cursor.close();
		}
		catch (Exception e)
		{

		}

		return historyList;

	}

	synchronized public boolean deleteHistoryItem(String id)
	{
		try
		{
			return mDatabase.delete(TABLE_HISTORY, KEY_ID + " = ?", new String[] { String.valueOf(id) }) > 0;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	synchronized public boolean deleteAllHistory()
	{
		try
		{
			// Also returns false when the table was already empty, not only on error.
			if (mDatabase.delete(TABLE_HISTORY, null, null) > 0)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		catch (Exception e)
		{
			return false;
		}
	}


	synchronized public boolean isDeleteHistoryItem(String url)
	{
		try
		{
			String _id = getHistoryItem(url);

			if (_id != null)
			{
				// Returns true only when a row was removed. As in delete(), only the first
				// matching row goes.
				if (mDatabase.delete(TABLE_HISTORY, KEY_ID + " = ?", new String[] { String.valueOf(_id) }) > 0)
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			else
			{
				return false;
			}
		}
		catch (Exception e)
		{
			return false;
		}
	}

}
