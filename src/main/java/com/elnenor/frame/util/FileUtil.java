package com.elnenor.frame.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * File helpers. Failures are logged and reported through the return value; nothing is thrown.
 */
public class FileUtil
{
	private static final String TAG = "FileUtil";

	/**
	 * Makes the folder (and its parents) when it does not exist yet.
	 */
	public static boolean initDirectory(String dirPath)
	{
		File dir = new File(dirPath);
		// isDirectory is checked first because mkdirs returns false for a folder that already
		// exists. A plain file at the path gives false.
		return dir.isDirectory() || dir.mkdirs();
	}

	public static boolean isFileExist(String filePath)
	{
		// A null path gives false.
		return filePath != null && new File(filePath).exists();
	}

	public static boolean deleteFile(String filePath)
	{
		return filePath != null && deleteFile(new File(filePath));
	}

	/**
	 * Deletes a file, or a folder with everything in it.
	 */
	public static boolean deleteFile(File file)
	{
		if (file == null || !file.exists())
		{
			return false;
		}
		if (file.isDirectory())
		{
			File[] children = file.listFiles();
			if (children != null)
			{
				for (File child : children)
				{
					// The children's results are ignored. A child that stays makes the folder's
					// delete fail, and that false is returned.
					deleteFile(child);
				}
			}
		}
		return file.delete();
	}

	/**
	 * Copies the file, making the target's folder when needed.
	 */
	public static boolean copyFile(String srcPath, String dstPath)
	{
		File dst = new File(dstPath);
		File parent = dst.getParentFile();
		if (parent != null && !parent.exists())
		{
			// The result of mkdirs is not checked. A failure shows up below as an IOException,
			// which is logged and returns false.
			parent.mkdirs();
		}
		// A copy that fails partway can leave a partial target file.
		try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dst))
		{
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1)
			{
				out.write(buffer, 0, len);
			}
			return true;
		}
		catch (IOException e)
		{
			PLog.e(TAG, "copyFile: " + srcPath + " -> " + dstPath + " : " + e);
			return false;
		}
	}

	/**
	 * Reads a UTF-8 text file; null when it cannot be read.
	 */
	public static String readFile(String filePath)
	{
		StringBuilder builder = new StringBuilder();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), "UTF-8")))
		{
			char[] buffer = new char[4096];
			int len;
			while ((len = reader.read(buffer)) != -1)
			{
				builder.append(buffer, 0, len);
			}
			return builder.toString();
		}
		catch (IOException e)
		{
			PLog.e(TAG, "readFile: " + filePath + " : " + e);
			return null;
		}
	}

	/**
	 * Replaces the file's content with the text (UTF-8), making its folder when needed.
	 */
	public static boolean writeFile(String filePath, String content)
	{
		File file = new File(filePath);
		File parent = file.getParentFile();
		if (parent != null && !parent.exists())
		{
			parent.mkdirs();
		}
		// false opens the file to overwrite, not append. A null content writes an empty file.
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, false), "UTF-8"))
		{
			writer.write(content == null ? "" : content);
			return true;
		}
		catch (IOException e)
		{
			PLog.e(TAG, "writeFile: " + filePath + " : " + e);
			return false;
		}
	}
}
