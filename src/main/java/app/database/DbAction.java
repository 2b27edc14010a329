package app.database;

/**
 * 执行数据库操作时，对收集的SQL命令进行处理的接口
 * 
 */
public interface DbAction {
	/**
	 * 通过数据库会话进行数据库添加删除更新的操作
	 * 
	 * @param db
	 *            数据库会话
	 */
	public void execute(DbSession db);
}
