/*
 * Static file and stream helpers: read whole text files or streams, run a command, collect file
 * paths recursively, open and list assets through AppEnvironment.appContext, delete directory
 * trees, append, read and delete files only while external storage is mounted, and join path
 * segments with single slashes. The read helpers join lines without their line breaks. Most
 * helpers catch errors and return null or false, or only log, instead of throwing.
 */
package app.common2;

import app.common.Constants2;
import android.os.Environment;
import android.util.Log;

import app.common.AppEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;

/**
 * 文件IO工具方法
 * 
 */
public class FileUtils {
	
	private FileUtils() {
	}

	/**
	 * 获取指定文件的文本内容
	 * 
	 * @param file 目标文件
	 * 
	 * @return 文件的文本内容
	 */
	public static String readFileToString(File file) {
		String fileContent = null;
		
		try {
			// The result is null when the file is missing or when readStream fails.
			fileContent = readStream(new FileInputStream(file));
		} catch (FileNotFoundException e) {
            Log.e(Constants2.StringConstants.LOG_TAG, "读取文件内容时出错！", e);
		}
		
		return fileContent;
	}

	public static String readStream(InputStream is) {
		StringBuffer sb = new StringBuffer();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			// The stream is decoded as UTF-8 and lines are joined without separators, so "a\nb\n"
			// becomes "ab".
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				sb.append(line);
			}
		} catch (Exception e) {
			Log.e(Constants2.StringConstants.LOG_TAG, "读取文件内容时出错！", e);
			return null;
		}
		return sb.toString();
	}

	/**
	 * 执行一行命令
	 * 
	 * @param cmd
	 * @param waitFor 是否等待任务执行完毕返回
	 */
	public static void execCommand(String cmd, boolean waitFor) {
		try {
			// Runtime.exec(String) splits the command on whitespace. Without waitFor the method
			// returns at once, and all exceptions are ignored.
			Process process = Runtime.getRuntime().exec(cmd);
			if (waitFor) {
				// The output is read to its end first, as a child blocked on a full pipe never
				// exits; destroy then closes the finished process's streams.
				readStream(process.getInputStream());
				readStream(process.getErrorStream());
				process.waitFor();
				process.destroy();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 查找文件夹中的所有文件绝对路径（递归）
	 * 
	 * @param file
	 * @param list 收集到的文件绝对路径
	 */
	public static void collectFilePaths(File file, ArrayList<String> list) {
		// A path that doesn't exist adds nothing, and a plain file adds itself. Directories add
		// their files but never their own paths, and a directory whose listing is null is skipped.
		if (file.exists()) {
			if (file.isDirectory()) {
				File[] files = file.listFiles();
				if (files != null) {
					for (File fileChild : files) {
						if (fileChild.isDirectory()) {
							collectFilePaths(fileChild, list);
						} else {
							list.add(fileChild.getAbsolutePath());
						}
					}
				}
			} else {
				list.add(file.getAbsolutePath());
			}
		}
	}

	public static InputStream openAsset(String assetName) {
		InputStream stream = null;

		try {
			// The result is null when the name is empty, there is no context or the asset can't be
			// opened.
			if (StringUtils.isEmpty(assetName) == false && StringUtils.isEmpty(AppEnvironment.appContext) == false) {
				stream = AppEnvironment.appContext.getResources().getAssets().open(assetName);
			}
		} catch (Exception e) {
		}

		return stream;
	}

	public static String[] listAssets(String path) {
		String[] result = null;
		try {
			if (StringUtils.isEmpty(path) == false && StringUtils.isEmpty(AppEnvironment.appContext) == false) {
				// One trailing slash is removed first, so "fonts/" lists "fonts".
				result = AppEnvironment.appContext.getResources().getAssets().list(path.replaceAll("/$", ""));
			}
		} catch (Exception e) {
		}

		return result;
	}

	/**
	 * 完全删除文件和文件夹
	 * 
	 * @param file
	 * @return
	 */
	public static boolean deleteRecursively(String file) {
		boolean result = false;
		
		try {
			// The contents are deleted first because File.delete fails on a non-empty directory.
			// Neither delete result is checked, so true only means no exception was thrown.
			deleteChildren(file);
			
			String tmp = file.toString();
			File f = new File(tmp);
			f.delete();
			
			result = true;
		} catch (Exception e) {
			result = false;
		}
		
		return result;
	}
	
	/**
	 * 删除文件夹下所有的文件和子文件夹
	 * 
	 * @param path
	 * @return 删除过子文件夹时返回true
	 */
	public static boolean deleteChildren(String path) {
		boolean result = false;
		
		File file = new File(path);
		
		if (file.exists() && file.isDirectory()) {
			String[] tempList = file.list();
			File temp = null;
			
			for (int i = 0; i < tempList.length; i++) {
				// A separator is added only when the path doesn't already end with one.
				if (path.endsWith(File.separator)) {
					temp = new File(path + tempList[i]);
				} else {
					temp = new File(path + File.separator + tempList[i]);
				}
				
				if (temp.isFile()) {
					temp.delete();
				}
				
				if (temp.isDirectory()) {
					// A child directory is emptied and then removed. The result becomes true once
					// any subdirectory has been handled.
					deleteChildren(path + "/" + tempList[i]);
					deleteRecursively(path + "/" + tempList[i]);
					result = true;
				}
			}
		}
		
		return result;
	}

	/**
	 * 写信息到一个文件里
	 * 
	 * @param filename
	 * @param content
	 */
	public static void appendToFile(String filename, String content) {
		try {
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				File file = new File(filename);
				RandomAccessFile raf = new RandomAccessFile(file, "rw");
				// Seeking to the current length makes the write an append. The bytes use the
				// platform default charset.
				raf.seek(file.length());
				raf.write(content.getBytes());
				raf.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据文件的目录, 读取文件内的信息
	 * 
	 * @param filename
	 * @return
	 */
	public static String readTextFile(String filename) {
		String text = null;
		
		try {
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				FileInputStream fileInputStream = new FileInputStream(filename);
				BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
				StringBuilder stringBuilder = new StringBuilder("");
				String line = "";
				
				// Lines are joined without line breaks and decoded with the platform default
				// charset.
				while ((line = bufferedReader.readLine()) != null) { stringBuilder.append(line); }
				
				bufferedReader.close();
				
				text = stringBuilder.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return text;
	}

	/**
	 * 删除文件
	 * 
	 * @param filePath
	 */
	public static void deleteFile(String filePath) {
		try {
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				new File(filePath).delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String joinPaths(String ... paths) {
		String result = null;

		if (paths != null && paths.length != 0) {
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < paths.length; i++) {
				// Each segment is followed by "/" and then every "//" is collapsed. For example,
				// ("a/", "b") gives "a//b/" and then "a/b/", so the result always ends in a slash.
				builder.append(paths[i]).append("/");
			}

			String temp = builder.toString();
			int index = -1;
			
			while ((index = temp.indexOf("//")) >= 0) {
				temp = temp.substring(0, index) + temp.substring(index + 1);
			}

			result = temp;
		}

		return result;
	}

	public static String joinPathTrimmed(String... paths) {
		String v = joinPaths(paths);

		// One trailing slash is removed, so "a/b/" becomes "a/b".
		if (v.endsWith("/")) {
			v = v.substring(0, v.length() - 1);
		}

		return v;
	}
}
