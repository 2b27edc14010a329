package app.net;

import app.common.ApiTypes;

/**
 * Screens implement this to react to connectivity changes and retry loading.
 */
public interface NetworkCallback {
	
	/**
	 * 网络状态变化时执行回调操作
	 * @param nowNetwork 当前网络状态
	 */
	void onNetworkChanged(ApiTypes.NetworkType nowNetwork);
	
	/**
	 * 当由于无网络无法加载内容时提供一种重载方式
	 * 如果当前界面提供了内容加载操作的接口则必须重写本方法，否则该界面由于初始化暂时无网无法加载内容是内容将永远加载不出来了
	 */
	void onReload();
}
