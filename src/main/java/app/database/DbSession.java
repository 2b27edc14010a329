package app.database;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 数据库操作类
 * 
 */
public class DbSession {

	private SqliteHelper helper;

	DbSession(SqliteHelper helper) {
		this.helper = helper;
	}

	/**
	 * 执行查询，返回每行列名到值的映射列表
	 * 
	 * @param sql
	 *            需要执行的Sql
	 * @param selectArgs
	 *            上面sql的参数
	 * @return 查询结果，没有记录时返回null
	 */
	public ArrayList<HashMap<String, String>> query(String sql,
			String... selectArgs) {
		Cursor c = null;
		// Returns null rather than an empty list when no rows match, so callers must check for
		// null.
		c = helper.getReadableDatabase().rawQuery(sql, selectArgs);
		ArrayList<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();
		String[] columns;
		try {
			if (c != null && c.getCount() != 0) {
				while (c.moveToNext()) {
					columns = c.getColumnNames();
					HashMap<String, String> cloumn = new HashMap<String, String>();
					for (int i = 0; i < c.getColumnCount(); i++) {
						// Every column is read as text, and SQL NULL comes back as null.
						cloumn.put(columns[i], c.getString(i));
					}
					result.add(cloumn);
				}
			} else {
				result = null;
			}
			return result;
		} finally {
			// The cursor is closed even if reading a row throws.
			if (c != null && !c.isClosed())
				c.close();
		}
	}

	/**
	 * 执行无返回值的Sql
	 * 
	 * @param sql
	 *            需要执行的Sql
	 * @param args
	 *            上面sql的参数
	 */
	public void execute(String sql, Object... args) {
		// execSQL with bind arguments rejects a null array, so both null and empty use the plain
		// overload.
		if (args == null || args.length == 0) {
			helper.getWritableDatabase().execSQL(sql);
		} else {
			helper.getWritableDatabase().execSQL(sql, args);
		}

	}

	/**
	 * 插入创建记录
	 * 
	 * @param table
	 *            需要执行的表名
	 * @param nullColumnHack
	 *            可以空字段名称
	 * @param values
	 *            需要插入的键值对
	 * @return 插入成功返回记录ID
	 */
	public long insert(String table, String nullColumnHack,
			ContentValues values) {
		// SQLiteDatabase.insert returns -1 on failure instead of throwing.
		return helper.getWritableDatabase().insert(table, nullColumnHack,
				values);
	}

	/**
	 * 删除指定记录
	 * 
	 * @param table
	 *            需要执行的表名
	 * @param whereClause
	 *            删除记录条件
	 * @param whereArgs
	 *            上面where的参数
	 * @return 被修改的行数
	 */
	public long delete(String table, String whereClause, String... whereArgs) {
		long rs = helper.getWritableDatabase().delete(table, whereClause,
				whereArgs);
		return rs;
	}

	/**
	 * 更新指定记录
	 * 
	 * @param table
	 *            需要执行的表名
	 * @param values
	 *            需要更新的值
	 * @param whereClause
	 *            条件
	 * @param whereArgs
	 *            上面Where的参数
	 * @return 被修改的行数
	 */
	public long update(String table, ContentValues values, String whereClause,
			String... whereArgs) {
		long rs = helper.getWritableDatabase().update(table, values,
				whereClause, whereArgs);
		return rs;
	}

	private static final String LAST_INSERT_ID_SQL = "SELECT LAST_INSERT_ROWID() AS id";

	/**
	 * 获取上一次最新增的记录ID
	 * 
	 * @return ID
	 */
	public String getLastInsertId() {
		// LAST_INSERT_ROWID always yields one row, so query never returns null here. The value is
		// per connection and is "0" if nothing has been inserted yet.
		ArrayList<HashMap<String, String>> list = query(LAST_INSERT_ID_SQL);
		return list.get(0).get("id");
	}

	/**
	 * 事务是否被禁用
	 */
	boolean transactionsDisabled = false;

	/**
	 * 启动事务
	 */
	public void beginTransaction() {
		// With transactions disabled, begin, success and end all become no-ops together, so they
		// stay paired.
		if (!transactionsDisabled)
			helper.getWritableDatabase().beginTransaction();
	}

	/**
	 * 设置事务成功
	 */
	public void setTransactionSuccessful() {
		if (!transactionsDisabled)
			helper.getWritableDatabase().setTransactionSuccessful();
	}

	/**
	 * 结束事务
	 */
	public void endTransaction() {
		if (!transactionsDisabled)
			helper.getWritableDatabase().endTransaction();
	}

}
