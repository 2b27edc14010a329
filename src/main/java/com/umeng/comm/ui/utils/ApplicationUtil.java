/*
 * Static shared state: a detail-page counter checked against a cap of 20, plus a string-to-UUID
 * map.
 */
package com.umeng.comm.ui.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ApplicationUtil {
	
	//控制最大页面支持个数
	private final static int MaxPageSupportCount = 20;
	
	public static int DetailActivityCount = 0;
	
	public static Map<String, UUID> followUUIDMap = new HashMap();

	public final static String UUIDKey="uuidKey";

	public static boolean overMaxCount(){
		// The test is strictly greater, so a count of exactly 20 is still allowed.
		return DetailActivityCount>MaxPageSupportCount;
	}
}
