/*
 * Performs blocking HTTP GET and POST requests through HttpURLConnection and returns a NetMsg
 * holding the status code and either the response body or, for downloads, the saved file path.
 * Every request method opens a connection into m_urlConn, applies timeouts and caller headers, and
 * checks the received byte count against Content-Length. Every request method then calls ClearAll
 * to disconnect. POST sends either a multipart body built from FormData parts or a urlencoded body
 * built from params. The static helpers derive file names and suffixes from URLs, and any
 * exception makes a request return null instead of throwing.
 */
package cn.garmevio.tianutils;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class NetCore2
{
	/**
	 * ClearAll locks this object, while the request methods lock the instance itself. A ClearAll
	 * call from another thread can therefore run during a request and disconnect it.
	 */
	protected final Object THREAD_LOCK = new Object();
	protected HttpURLConnection m_urlConn;

	/**
	 * Value of Message.what for download progress, with the percentage in arg1.
	 */
	public static final int MSG_PROGRESS = 0x1000;

	//config
	public int DEF_BUF_SIZE = 10240;
	/**
	 * Both timeouts are in milliseconds. DEF_BUF_SIZE, declared above, sets the read chunk size
	 * and is also the smallest buffer allowed for file downloads.
	 */
	public int CONN_TIMEOUT = 60000;
	public int READ_TIMEOUT = 60000;

	/*
	 * 删除文件中的元素
	 * */
	public static String FileNameFilter(String name)
	{
		// A null name is returned unchanged.
		if(name != null)
		{
			int index = name.indexOf("?");
			// Everything from the first '?' onward is dropped, so a name that starts with '?'
			// becomes empty.
			if(index == 0)
			{
				name = "";
			}
			else if(index > 0)
			{
				name = name.substring(0, index);
			}
			// Removes the characters \ / : * ? " < > | so that the result can serve as a file
			// name.
			name = name.replaceAll("[\\\\/:*?\"<>|]", "");
		}
		return name;
	}

	/*
	 * 获取带点的小写后缀名
	 * */
	public static String GetFileSuffix(String url)
	{
		return GetFileSuffix(url, true);
	}

	/*
	 * 获取小写后缀名
	 * */
	public static String GetFileSuffix(String url, boolean dot)
	{
		String newValue = "";
		String[] ss = url.split("[.]");
		if(ss.length > 1)
		{
			if(dot)
			{
				newValue = ".";
			}
			newValue += ss[ss.length - 1].toLowerCase(Locale.ENGLISH);
		}
		return FileNameFilter(newValue);
	}

	/*
	 * 获取路径中的文件名
	 * */
	public static String GetSubFileName(String path)
	{
		String value = "";
		String[] ss = path.split("[/]");
		if(ss.length > 0)
		{
			value = ss[ss.length - 1].toLowerCase(Locale.ENGLISH);
			if(value == null)
			{
				value = "";
			}
		}
		return FileNameFilter(value);
	}

	/**
	 * One multipart part. m_data is either a byte[] sent as is or a String treated as a local file
	 * path. A part whose m_data has any other type gets an empty body, and a part whose m_data is
	 * null is skipped entirely.
	 */
	public static class FormData
	{
		//基本信息
		public String m_name = "";
		public String m_filename = "";
		public Object m_data = null;
		public String m_mimeType = "application/octet-stream";
	}

	/**
	 * The request methods return null instead of a NetMsg when an exception occurs.
	 */
	public static class NetMsg
	{
		/*
		 * 状态码, 200正常，404未找到，500异常
		 * */
		public int m_stateCode = -1;
		/**
		 * Holds the whole response body for in-memory requests, the file path bytes after a
		 * download, and null when the status is not 200.
		 */
		public byte[] m_data;
	}

	/**
	 * Disconnects the connection and nulls m_urlConn, so the field only holds a connection while a
	 * request is in progress.
	 */
	public void ClearAll()
	{
		synchronized(THREAD_LOCK)
		{
			if(m_urlConn != null)
			{
				m_urlConn.disconnect();
			}
			m_urlConn = null;
		}
	}

	public NetMsg HttpGet(String url)
	{
		return HttpGet(url, null);
	}

	/*
	 * HttpGet without file
	 * */
	public synchronized NetMsg HttpGet(String url, HashMap headers)
	{
		NetMsg msg = new NetMsg();
		InputStream dataStream = null;
		try
		{
			URL me = new URL(url);
			// Each call replaces m_urlConn, and the synchronized modifier keeps two requests on
			// one instance from sharing it.
			m_urlConn = (HttpURLConnection)me.openConnection();
			m_urlConn.setRequestMethod("GET");//设置请求方式
			m_urlConn.setDoInput(true);

			m_urlConn.setConnectTimeout(CONN_TIMEOUT);
			m_urlConn.setReadTimeout(READ_TIMEOUT);

			// Asking for identity encoding keeps the received byte count comparable with
			// Content-Length in the check below.
			if(Build.VERSION.SDK_INT < 21)
			{
				//避免HttpURLConnection接收gzip或者deflate压缩的文件
				m_urlConn.setRequestProperty("Accept-Encoding", "identity");
			}

			//headers
			if(headers != null)
			{
				// Headers are applied after the defaults, so a caller entry with the same key
				// replaces them. Keys and values must be Strings, because any other type throws
				// ClassCastException and the method returns null.
				Iterator iterator = headers.entrySet().iterator();
				Map.Entry entry;
				while(iterator.hasNext())
				{
					entry = (Map.Entry)iterator.next();
					m_urlConn.setRequestProperty((String)entry.getKey(), (String)entry.getValue());
				}
			}

			// This call sends the request. For any code other than 200, the NetMsg carries only
			// the code.
			msg.m_stateCode = m_urlConn.getResponseCode();
			if(msg.m_stateCode == 200)
			{
				long totalLen = m_urlConn.getContentLength();
				long readLen = 0;
				// Initial capacity is four read buffers, which is 40960 bytes with the default
				// size.
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(DEF_BUF_SIZE << 2);
				dataStream = m_urlConn.getInputStream();
				byte[] buffer = new byte[DEF_BUF_SIZE];
				int num;
				// read returns -1 only at end of stream, so a read of 0 bytes keeps the loop
				// going.
				while((num = dataStream.read(buffer, 0, DEF_BUF_SIZE)) >= 0)
				{
					byteArrayOutputStream.write(buffer, 0, num);
					readLen += num;
				}
				byteArrayOutputStream.close();
				msg.m_data = byteArrayOutputStream.toByteArray();
				// getContentLength is -1 when the header is absent, and the check is skipped in
				// that case. When the header says 5000 but 4800 bytes arrive, the code becomes 500
				// while m_data still holds the 4800 bytes.
				if(totalLen >= 0)
				{
					if(readLen != totalLen)
					{
						msg.m_stateCode = 500;
					}
				}
			}
		}
		catch(Throwable e)
		{
			e.printStackTrace();
			// Bad URLs, timeouts, I/O errors and non-String headers all end up here, so callers
			// must null-check the result before reading m_stateCode.
			msg = null;
		}
		finally
		{
			if(dataStream != null)
			{
				try
				{
					dataStream.close();
				}
				catch(Throwable e2)
				{
					e2.printStackTrace();
				}
			}
			ClearAll();
		}
		return msg;
	}

	public synchronized NetMsg HttpGet(String url, HashMap headers, String filePath, int bufSize, Handler handler)
	{
		NetMsg msg = new NetMsg();
		// Buffers smaller than DEF_BUF_SIZE are raised to it.
		if(bufSize < DEF_BUF_SIZE)
		{
			bufSize = DEF_BUF_SIZE;
		}
		InputStream dataStream = null;
		BufferedOutputStream out = null;
		try
		{
			URL realUrl = new URL(url);
			m_urlConn = (HttpURLConnection)realUrl.openConnection();
			m_urlConn.setRequestMethod("GET");//设置请求方式
			m_urlConn.setDoInput(true);

			m_urlConn.setConnectTimeout(CONN_TIMEOUT);
			m_urlConn.setReadTimeout(READ_TIMEOUT);

			if(Build.VERSION.SDK_INT < 21)
			{
				//避免HttpURLConnection接收gzip或者deflate压缩的文件
				m_urlConn.setRequestProperty("Accept-Encoding", "identity");
			}

			//headers
			if(headers != null)
			{
				Iterator iterator = headers.entrySet().iterator();
				Map.Entry entry;
				while(iterator.hasNext())
				{
					entry = (Map.Entry)iterator.next();
					m_urlConn.setRequestProperty((String)entry.getKey(), (String)entry.getValue());
				}
			}

			msg.m_stateCode = m_urlConn.getResponseCode();
			// With a null filePath nothing is read or written, and only the status code is
			// returned.
			if(msg.m_stateCode == 200 && filePath != null)
			{
				if(filePath.endsWith(File.separator))
				{
					String fileName = GetSubFileName(m_urlConn.getURL().toString());
					if(fileName != null)
					{
						filePath += fileName;
					}
				}

				long totalLen = m_urlConn.getContentLength();
				long readLen = 0;

				//文件输出流
				out = new BufferedOutputStream(new FileOutputStream(filePath), bufSize);
				dataStream = m_urlConn.getInputStream();
				byte[] buffer = new byte[bufSize];
				int num;
				long writeTime = System.currentTimeMillis();
				while((num = dataStream.read(buffer, 0, bufSize)) >= 0)
				{
					out.write(buffer, 0, num);
					readLen += num;
					long time = System.currentTimeMillis();
					// Progress is reported at most about once every 900 ms, and only when
					// Content-Length is known and positive.
					if(totalLen > 0 && (time - writeTime) > 900)
					{
						if(handler != null)
						{
							Message msg2 = handler.obtainMessage();
							msg2.what = MSG_PROGRESS;
							// Multiplying by 99 caps progress at 99 while the loop runs. For
							// 3,000,000 of 6,000,000 bytes, arg1 is 49.
							msg2.arg1 = (int)(readLen * 99 / totalLen);
							handler.sendMessage(msg2);
						}
						writeTime = time;
					}
				}
				// The stream is closed and then nulled so that the finally block does not close it
				// a second time.
				out.close();
				out = null;

				// The 100% message is sent once the file is complete, even if the length check
				// below then sets the code to 500.
				if(handler != null)
				{
					Message msg2 = handler.obtainMessage();
					msg2.what = MSG_PROGRESS;
					msg2.arg1 = 100;
					handler.sendMessage(msg2);
				}

				// m_data carries the resolved file path rather than the content, so callers learn
				// the file name derived from the URL.
				msg.m_data = filePath.getBytes();

				// Unlike the in-memory requests, a Content-Length of 0 also skips this check.
				if(totalLen > 0)
				{
					if(readLen != totalLen)
					{
						msg.m_stateCode = 500;
					}
				}
			}
		}
		catch(Throwable e)
		{
			e.printStackTrace();
			msg = null;
		}
		finally
		{
			if(out != null)
			{
				try
				{
					out.close();
				}
				catch(Throwable e2)
				{
					e2.printStackTrace();
				}
			}

			if(dataStream != null)
			{
				try
				{
					dataStream.close();
				}
				catch(Throwable e2)
				{
					e2.printStackTrace();
				}
			}
			ClearAll();
		}
		return msg;
	}

	/**
	 * Downloads with a 20 KiB buffer.
	 */
	public NetMsg HttpGet(String url, HashMap headers, String filePath, Handler handler)
	{
		return HttpGet(url, headers, filePath, 20 * 1024, handler);
	}

	public NetMsg HttpPost(String url, HashMap headers, HashMap params, List files)
	{
		return HttpPost(url, headers, params, files, false);
	}

	public synchronized NetMsg HttpPost(String url, HashMap headers, HashMap params, List files, boolean rootMsg)
	{
		NetMsg msg = new NetMsg();
		OutputStream reqStream = null;
		InputStream dataStream = null;
		try
		{
			URL me = new URL(url);
			m_urlConn = (HttpURLConnection)me.openConnection();
			m_urlConn.setRequestMethod("POST"); // 设置请求方式
			m_urlConn.setDoInput(true);
			m_urlConn.setDoOutput(true);
			m_urlConn.setUseCaches(false);
			// Without rootMsg, the body is streamed in chunks of the default size (the value 0).
			// With rootMsg, HttpURLConnection buffers the whole body so that it can send a
			// Content-Length header.
			if(!rootMsg)
			{
				m_urlConn.setChunkedStreamingMode(0);
			}

			m_urlConn.setConnectTimeout(CONN_TIMEOUT);
			m_urlConn.setReadTimeout(READ_TIMEOUT);

			//给服务器发送设置
			m_urlConn.setRequestProperty("Accept-Charset", CHARSET);

			if(Build.VERSION.SDK_INT < 21)
			{
				//避免HttpURLConnection接收gzip或者deflate压缩的文件
				m_urlConn.setRequestProperty("Accept-Encoding", "identity");
			}

			//headers
			if(headers != null)
			{
				Iterator iterator = headers.entrySet().iterator();
				Map.Entry entry;
				while(iterator.hasNext())
				{
					entry = (Map.Entry)iterator.next();
					m_urlConn.setRequestProperty((String)entry.getKey(), (String)entry.getValue());
				}
			}

			// 创建一个输出流
			if(files != null && files.size() > 0)
			{
				// A random UUID serves as the boundary for each request, declared in the
				// Content-Type header.
				String BOUNDARY = UUID.randomUUID().toString(); // 边界标识 随机生成
				m_urlConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);

				reqStream = m_urlConn.getOutputStream();
				// Params become text parts placed before every file part, each made of the
				// boundary line, a Content-Disposition header, a blank line, the value and CRLF.
				// Values must be Strings.
				if(params != null)
				{
					StringBuffer stringBuffer = new StringBuffer(1024);
					Iterator iterator = params.entrySet().iterator();
					while(iterator.hasNext())
					{
						Map.Entry entry = (Map.Entry)iterator.next();
						stringBuffer.append(PREFIX);
						stringBuffer.append(BOUNDARY);
						stringBuffer.append(CRLF);
						stringBuffer.append("Content-Disposition: form-data; name=\"" + (String)entry.getKey() + "\"\r\n\r\n");
						stringBuffer.append((String)entry.getValue() + CRLF);
					}
					reqStream.write(stringBuffer.toString().getBytes());
				}
				if(files != null)
				{
					for(Iterator i = files.iterator(); i.hasNext(); )
					{
						FormData fd = (FormData)i.next();

						if(fd.m_data != null)
						{
							//文件头
							StringBuffer stringBuffer = new StringBuffer(1024);
							stringBuffer.append(PREFIX).append(BOUNDARY).append(CRLF);
							stringBuffer.append("Content-Disposition: form-data; name=\"" + fd.m_name + "\"; filename=\"" + fd.m_filename + "\"" + CRLF);
							stringBuffer.append("Content-Type: " + fd.m_mimeType + CRLF + CRLF);

							reqStream.write(stringBuffer.toString().getBytes());

							//写文件内容
							if(fd.m_data instanceof byte[])
							{
								// A byte[] payload is written directly, while a String payload is
								// read as a file path in 1 KiB chunks. A path that does not exist
								// leaves the part body empty.
								reqStream.write((byte[])fd.m_data);
							}
							else if(fd.m_data instanceof String)
							{
								File file = new File((String)fd.m_data);
								if(file.exists())
								{
									byte[] buf = new byte[1024];
									int len = 0;
									FileInputStream fis = null;
									try
									{
										fis = new FileInputStream(file);
										while((len = fis.read(buf)) != -1)
										{
											reqStream.write(buf, 0, len);
										}
									}
									catch(Throwable e3)
									{
										e3.printStackTrace();
										// Rethrowing aborts the whole request, which then returns
										// null through the outer catch.
										throw e3;
									}
									finally
									{
										if(fis != null)
										{
											fis.close();
										}
									}
								}
							}
							// The CRLF closes the part body before the next boundary line.
							reqStream.write(CRLF.getBytes()); // 空行
						}
					}
				}

                // The closing delimiter is the boundary followed by "--".
                reqStream.write((PREFIX + BOUNDARY + PREFIX + CRLF).getBytes());  // 请求体结束
            }
			else
			{
				// This branch also runs when files is non-null but empty. The output stream is
				// opened even when params is null, so the POST is sent with an empty body.
				m_urlConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				reqStream = m_urlConn.getOutputStream();
				if(params != null)
				{
					int i = 0;
					StringBuffer stringBuffer = new StringBuffer(1024);
					Iterator iterator = params.entrySet().iterator();
					while(iterator.hasNext())
					{
						Map.Entry entry = (Map.Entry)iterator.next();
						if(i != 0)
						{
							stringBuffer.append("&");
						}
						// Pairs are joined as "k1=v1&k2=v2" exactly as given, so callers must pass
						// values that are already URL-encoded.
						stringBuffer.append((String)entry.getKey() + "=" + (String)entry.getValue());
						i++;
					}
					reqStream.write(stringBuffer.toString().getBytes());
				}
			}

			// The request stream must be closed to finish the body, including the final chunk in
			// streaming mode, before the response code is requested.
			if(reqStream != null)
			{
				reqStream.close();
				reqStream = null;
			}

			msg.m_stateCode = m_urlConn.getResponseCode();

			if(msg.m_stateCode == 200)
			{
				long totalLen = m_urlConn.getContentLength();
				long readLen = 0;
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(DEF_BUF_SIZE << 2);
				dataStream = m_urlConn.getInputStream();
				byte[] buffer = new byte[DEF_BUF_SIZE];
				int num;
				while((num = dataStream.read(buffer, 0, DEF_BUF_SIZE)) >= 0)
				{
					byteArrayOutputStream.write(buffer, 0, num);
					readLen += num;
				}
				byteArrayOutputStream.close();
				msg.m_data = byteArrayOutputStream.toByteArray();
				// Same length check as the in-memory GET. A missing Content-Length skips it, and a
				// mismatch turns a 200 into 500.
				if(totalLen >= 0)
				{
					if(readLen != totalLen)
					{
						msg.m_stateCode = 500;
					}
				}
			}
		}
		catch(Throwable e)
		{
			e.printStackTrace();
			msg = null;
		}
		finally
		{
			if(reqStream != null)
			{
				try
				{
					reqStream.close();
				}
				catch(Throwable e2)
				{
					e2.printStackTrace();
				}
			}
			if(dataStream != null)
			{
				try
				{
					dataStream.close();
				}
				catch(Throwable e2)
				{
					e2.printStackTrace();
				}
			}
			ClearAll();
		}
		return msg;
	}

	/**
	 * These overloads send no extra headers. The first one also uses chunked streaming.
	 */
	public NetMsg HttpPost(String url, HashMap params, List files)
	{
		return HttpPost(url, null, params, files, false);
	}

	public NetMsg HttpPost(String url, HashMap params, List files, boolean rootMsg)
	{
		return HttpPost(url, null, params, files, rootMsg);
	}

	/**
	 * PREFIX begins every boundary line and, placed after the final boundary, marks the end of the
	 * multipart body.
	 */
	protected static final String PREFIX = "--";
	protected static final String CRLF = "\r\n";
	protected static final String CHARSET = "UTF-8"; // 设置编码
}
