/*
 * Creates and upgrades a local SQLite database from scripts in the app's assets, reaching them
 * through AppEnvironment.appContext. On first creation the database's .sql script is split into
 * statements and run. On each open the probe table is looked up, and the create script runs again
 * if that table is missing. On a version increase, one XML upgrade script runs per version step.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import app.common.AppEnvironment;
import app.common.Constants2;
import app.common2.CommonUtils2;
import app.common2.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;

/**
 * 本地数据库版本管理和创建类
 * 
 */
class SqliteHelper extends SQLiteOpenHelper {

	private String dbName = null;

	private String probeTable = null;

	SqliteHelper(String dbName, String probeTable, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(AppEnvironment.appContext, dbName, factory, version);
		this.dbName = dbName;
		this.probeTable = probeTable;
	}

	/**
	 * 创建数据库
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		runCreateScript(db);
	}

	/**
	 * 读取assets目录下的建表语句脚本并执行建表动作
	 * 
	 * @param db
	 *            要执行创建表的数据库
	 */
	private void runCreateScript(SQLiteDatabase db) {
		Context context = AppEnvironment.appContext;

		if (context == null) {
			Log.e(this.getClass().getSimpleName(), "创建数据库失败，没有可用的context。dbName: "
					+ this.dbName);
			return;
		}

		String sql = null;
		InputStream inputStream = null;
		try {
			// The asset name is the value CommonUtils2.getMetaData returns for the database name
			// when that value is non-empty, and otherwise the database name itself; ".sql" is
			// appended to it.
			String assetName = CommonUtils2.getMetaData(context, this.dbName);

			if (assetName == null || assetName.length() == 0) {
				assetName = this.dbName;
			}

			inputStream = context.getResources().getAssets()
					.open(assetName + ".sql");

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int i = -1;
			// Reading stops at the end of the stream (-1) or at the first zero byte, because the
			// loop requires a positive value.
			while ((i = inputStream.read()) > 0) {
				baos.write(i);
			}

			sql = baos.toString();
		} catch (IOException e) {
			Log.e(this.getClass().getSimpleName(), "创建数据库失败，"
					+ "建表sql打开失败。", e);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException ignored) {
				}
			}
		}

		if (!TextUtils.isEmpty(sql)) {
			// Each piece between semicolons runs as its own statement, and blank pieces, such as
			// the text after the final semicolon, are skipped. The first failing statement ends
			// the loop, so the statements after it do not run.
			String[] sqlArray = sql.split(";");
			try {
				for (String execSql : sqlArray) {
					if (StringUtils.isBlank(execSql))
						continue;

					db.execSQL(execSql);
				}
			} catch (SQLException ex) {
				Log.e(this.getClass().getSimpleName(), "创建数据库失败，"
						+ "建表sql执行失败。", ex);
			}
		}
	}

	/**
	 * 重写数据库打开方法，判断是否数据库丢失，如果丢失之后重新创建数据库
	 */
	@Override
	public void onOpen(SQLiteDatabase db) {

		super.onOpen(db);

		try {
			// The probe and any re-creation share one transaction. runCreateScript logs its own
			// SQL and IO failures, so those failures still let the transaction be marked
			// successful.
			db.beginTransaction();

			if (!this.tableExists(db)) {
				this.runCreateScript(db);
			}

			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 侦测表是否存在于数据库中
	 * 
	 * @param db
	 *            数据库
	 * @return 是否存在
	 */
	private boolean tableExists(SQLiteDatabase db) {
		boolean isExists = true;
		// 如果侦测表名称为空，则返回存在
		if (TextUtils.isEmpty(this.probeTable)) {
			// With no probe table set, the database is treated as complete, and onOpen never runs
			// the create script again.
			return isExists;
		}

		Cursor cursor = null;

		try {
			String sql = "select * from sqlite_master where tbl_name=?";
			String[] tblNames = { this.probeTable };
			cursor = db.rawQuery(sql, tblNames);

			int count = cursor.getCount();

			if (count == 0) {
				isExists = false;
			} else {
				isExists = true;
			}
		} catch (Exception e) {
			// Any query failure is treated as a missing table, which makes onOpen run the create
			// script.
			isExists = false;
		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
		}

		return isExists;
	}

	/**
	 * 重写数据库版本升级检测回调函数，判断当前版本号是否与原版本号相同，如果不相同执行升级脚本
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Steps one version at a time; for example, going from 3 to 5 runs the scripts for 4 and
		// then 5. When newVersion is not above oldVersion, the loop runs nothing.
		for (int tempVersion = oldVersion + 1; tempVersion <= newVersion; tempVersion++) {
			this.runUpgradeScript(db, tempVersion);
		}
	}

	/**
	 * 执行数据库升级，升级脚本放在assets/DBUpgradeScripts_{新版本号}_{数据库名}.xml或assets/DBUpgradeScripts_{新版本号}.xml中
	 * 
	 * @param db
	 *            执行的数据库
	 * @param version
	 *            要升级到的版本号
	 */
	private void runUpgradeScript(SQLiteDatabase db, int version) {
		// The per-database script takes precedence, e.g. DBUpgradeScripts_4_PelrimexCommonDb.xml
		// before DBUpgradeScripts_4.xml. If neither exists the step is skipped.
		String scriptName = String.format(
				Constants2.StringConstants.DB_UPGRADE_SCRIPT_FORMAT, version
						+ "_" + this.dbName);

		String publicScriptName = String.format(
				Constants2.StringConstants.DB_UPGRADE_SCRIPT_FORMAT, version);

		InputStream inputStream = null;
		try {
			String[] filesInAssets = AppEnvironment.appContext.getResources()
					.getAssets().list("");

			if (!Arrays.asList(filesInAssets).contains(scriptName)) {
				if (Arrays.asList(filesInAssets).contains(publicScriptName)) {
					scriptName = publicScriptName;
				} else {
					scriptName = null;
				}
			}

			if (!TextUtils.isEmpty(scriptName)) {
				inputStream = AppEnvironment.appContext
						.getResources().getAssets().open(scriptName);

				// 读取并执行数据库脚本
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(inputStream, "UTF-8");

				String currentTag = "";
				for (int eventType = parser.next(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser
						.next()) {
					switch (eventType) {
					case XmlPullParser.START_TAG:
						currentTag = parser.getName();
						break;
					case XmlPullParser.END_TAG:
						currentTag = "";
						break;
					case XmlPullParser.TEXT:
						// Only text directly inside a sql element is executed, after trimming. Any
						// end tag clears the current name, so text that follows a closed nested
						// element is skipped.
						if (currentTag.equals("sql")) {
							String sql = parser.getText().trim();
							db.execSQL(sql);
						}
						break;
					}
				}
			}
		} catch (Exception e) {
			// A failure ends this version's script without rethrowing, so onUpgrade goes on with
			// the next version.
			Log.e(this.getClass().getSimpleName(), "数据库升级脚本执行出现异常", e);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException ignored) {
				}
			}
		}
	}
}
