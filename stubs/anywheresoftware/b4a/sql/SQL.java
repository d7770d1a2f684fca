// Stand-in for the B4A SQL library: written for this project from its generated callers.
// Hands everything on to android.database.sqlite.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
	private SQLiteDatabase db;

	/** Opens dir/file (a real folder, not the assets); creates it only when createIfNecessary. */
	public void Initialize(String dir, String file, boolean createIfNecessary) {
		int flags = SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0);
		db = SQLiteDatabase.openDatabase(new java.io.File(anywheresoftware.b4a.objects.streams.File.hostPath(dir), file).getPath(), null, flags);
	}

	public boolean IsInitialized() {
		return db != null && db.isOpen();
	}

	private SQLiteDatabase db() {
		if (db == null)
			throw new RuntimeException("Object should first be initialized (SQL).");
		return db;
	}

	public void ExecNonQuery(String statement) {
		db().execSQL(statement);
	}

	/** args: a List of the values bound to the statement's '?' in order. */
	public void ExecNonQuery2(String statement, List args) {
		Object[] a = args == null || !args.IsInitialized() ? new Object[0] : args.getObject().toArray();
		db().execSQL(statement, a);
	}

	public Cursor ExecQuery(String query) {
		return ExecQuery2(query, null);
	}

	/**
	 * The cursor is filled at once (getCount), so the statement has run when this returns: some
	 * callers run DELETE statements through it.
	 */
	public Cursor ExecQuery2(String query, String[] args) {
		Cursor c = db().rawQuery(query, args);
		c.getCount();
		return c;
	}

	/** The first column of the first row as text, null when there is no row. */
	public String ExecQuerySingleResult(String query) {
		return ExecQuerySingleResult2(query, null);
	}

	public String ExecQuerySingleResult2(String query, String[] args) {
		Cursor c = db().rawQuery(query, args);
		try {
			if (!c.moveToFirst() || c.getColumnCount() == 0)
				return null;
			return c.getString(0);
		} finally {
			c.close();
		}
	}

	public void BeginTransaction() {
		db().beginTransaction();
	}

	public void TransactionSuccessful() {
		db().setTransactionSuccessful();
	}

	public void EndTransaction() {
		db().endTransaction();
	}

	public void Close() {
		if (db != null)
			db.close();
		db = null;
	}

	/** Wraps a query's Cursor: rows by setPosition, columns by name or (the *2 members) by index. */
	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {

		public int getRowCount() {
			return getObject().getCount();
		}

		public int getPosition() {
			return getObject().getPosition();
		}

		public void setPosition(int row) {
			getObject().moveToPosition(row);
		}

		public int getColumnCount() {
			return getObject().getColumnCount();
		}

		public String GetColumnName(int index) {
			return getObject().getColumnName(index);
		}

		private int col(String name) {
			return getObject().getColumnIndexOrThrow(name);
		}

		public String GetString(String column) {
			return getObject().getString(col(column));
		}

		public int GetInt(String column) {
			return getObject().getInt(col(column));
		}

		public long GetLong(String column) {
			return getObject().getLong(col(column));
		}

		public double GetDouble(String column) {
			return getObject().getDouble(col(column));
		}

		public byte[] GetBlob(String column) {
			return getObject().getBlob(col(column));
		}

		public String GetString2(int index) {
			return getObject().getString(index);
		}

		public int GetInt2(int index) {
			return getObject().getInt(index);
		}

		public long GetLong2(int index) {
			return getObject().getLong(index);
		}

		public double GetDouble2(int index) {
			return getObject().getDouble(index);
		}

		public byte[] GetBlob2(int index) {
			return getObject().getBlob(index);
		}

		public void Close() {
			if (getObjectOrNull() != null)
				getObject().close();
		}
	}
}
