package app.database;

/**
 * 数据库操作的逻辑条件
 * 
 * 
 */
public interface DbCondition {
	/**
	 * 验证条件是否成立
	 * 
	 * @param db
	 *            当前数据库会话
	 * @return 条件是否成立
	 */
	public boolean check(DbSession db);
}
