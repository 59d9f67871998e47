/*
 * Reads a record file sequentially: first the WriteMyData.FLAG bytes, then a 4-byte item count,
 * then items that each consist of a 4-byte length followed by that many payload bytes. Init
 * validates the header, ReadOneItem moves to the next item, and the typed read methods consume the
 * current item only up to its length. ClearAll closes the file and resets the cursor so that Init
 * can be called again.
 */
package cn.garmevio.tianutils;

import java.io.IOException;
import java.io.RandomAccessFile;

public class ReadMyData
{
	protected RandomAccessFile m_file;
	/**
	 * m_pos is the file offset where the current item's payload starts. m_itemIndex counts how
	 * many of its m_itemLen bytes have been consumed.
	 */
	protected int m_pos = -1;
	protected int m_num = -1;
	protected int m_numIndex = 0;

	protected int m_itemLen = -1;
	protected int m_itemIndex = 0;

	/*
	 * 清空资源
	 * */
	public void ClearAll()
	{
		try
		{
			if(m_file != null)
			{
				m_file.close();
			}
		}
		catch(Throwable e)
		{
			e.printStackTrace();
		}
		finally
		{
			m_file = null;

			m_pos = -1;
			m_num = -1;
			m_numIndex = 0;

			m_itemLen = -1;
			m_itemIndex = 0;
		}
	}

	/*
	 * 返回数据子项数量
	 * */
	public int GetItemNum()
	{
		// This is -1 until Init succeeds.
		return m_num;
	}

	/*
	 * 获取文件头
	 * */
	public int Init(String filepath)
	{
		int value = -1;
		try
		{
			m_file = new RandomAccessFile(filepath, "r");
			// The file must be longer than the flag plus the 4-byte count. The check is strict, so
			// a file holding zero items and nothing else is rejected.
			if(m_file.length() > WriteMyData.FLAG.length + 4)//判断数据是否正确
			{
				boolean suc = false;
				for(int i=0; i<WriteMyData.FLAG.length; ++i)
				{
					// A mismatch on any byte leaves suc false, so the file is closed and -1 is
					// returned.
					if(m_file.readByte() != WriteMyData.FLAG[i]) break;
					if(i == WriteMyData.FLAG.length - 1)
					{
						suc = true;
					}
				}
				if(suc)
				{
					//读取数据子项数量
					m_num = m_file.readInt();
					m_pos = WriteMyData.FLAG.length + 4;
					value = m_num;
				}
			}
			if(value < 0)
			{
				m_file.close();
				m_file = null;
			}
		}
		catch(Throwable e)
		{
			e.printStackTrace();
			try
			{
				if(m_file != null)
				{
					m_file.close();
				}
			}
			catch(Throwable e1)
			{
			}
			finally
			{
				m_file = null;
			}
		}
		return value;
	}

	/*
	 * 获取数据子项
	 * */
	public boolean ReadOneItem() throws IOException
	{
		boolean value = false;
		// Returns false once all m_num items have been visited, or when no file is open.
		if(m_file != null && m_num > m_numIndex)
		{
			int pos = m_pos;
			// Seeking past the whole previous item skips any unread bytes. After Init, m_pos is
			// FLAG.length+4 and the length is -1, so the first call seeks there. If that item's
			// length is 10, the second call seeks to FLAG.length+8+10.
			if(m_itemLen > 0)
			{
				pos += m_itemLen;
			}
			m_file.seek(pos);
			m_pos = pos;

			m_itemLen = 0;
			m_itemIndex = 0;

			m_itemLen = m_file.readInt();
			m_pos += 4;
			++m_numIndex;
			value = true;
		}
		return value;
	}

	public byte ReadByte() throws IOException
	{
		byte value = 0;
		if(m_file != null)
		{
			// A read past the end of the current item returns 0 without touching the file or the
			// cursor.
			if(m_itemIndex + 1 <= m_itemLen)
			{
				value = m_file.readByte();
				m_itemIndex += 1;
			}
		}
		return value;
	}

	public int ReadInt() throws IOException
	{
		int value = 0;
		if(m_file != null)
		{
			if(m_itemIndex + 4 <= m_itemLen)
			{
				value = m_file.readInt();
				m_itemIndex += 4;
			}
		}
		return value;
	}

	public float ReadFloat() throws IOException
	{
		float value = 0;
		if(m_file != null)
		{
			if(m_itemIndex + 4 <= m_itemLen)
			{
				value = m_file.readFloat();
				m_itemIndex += 4;
			}
		}
		return value;
	}

	public byte[] ReadData(int len) throws IOException
	{
		byte[] value = null;
		if(m_file != null)
		{
			if(len < 0)
			{
				// A negative length reads the rest of the current item. A length that would run
				// past the item's end returns null.
				len = m_itemLen - m_itemIndex;
			}
			else
			{
				if(m_itemIndex + len > m_itemLen)
				{
					len = -1;
				}
			}
			if(len>=0)
			{
				value = new byte[len];
				m_file.read(value);
				m_itemIndex += len;
			}
		}
		return value;
	}
}
