package app.database;

/**
 * 执行数据库查询函数，对查询的结果进行处理的接口
 * 
 * @param <T>
 *            查询结果解析的模型类型
 */
public interface DbQuery<T> {
	/**
	 * 通过数据库会话进行数据库查询的操作，在后台线程执行
	 * 
	 * @param db
	 *            数据库会话
	 * @return 查询结果
	 */
	public T run(DbSession db);

	/**
	 * 处理查询的结果的回调接口，在主线程执行
	 * 
	 * @param data
	 *            查询结果
	 */
	public void onResult(T data);
}
