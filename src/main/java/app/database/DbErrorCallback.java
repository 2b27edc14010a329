package app.database;

/**
 * 提供在执行数据库操作的过程中出现异常时执行的回调操作
 * 
 */
public interface DbErrorCallback {

	/**
	 * 操作数据库产生异常时操作的接口
	 * 
	 * @param ex
	 *            异常
	 */
	void onError(Exception ex);

}
