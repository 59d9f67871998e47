/*
 * Writes a file of length-prefixed records through a RandomAccessFile. Init opens the file and
 * skips past the header. NewItem reserves a 4-byte length slot and starts a record, and the Write
 * methods append big-endian values to it. ClearAll fills in the last record's length, writes FLAG
 * and the record count into the header, truncates and closes. Writes before the first NewItem are
 * ignored.
 */
package cn.garmevio.tianutils;

import java.io.IOException;
import java.io.RandomAccessFile;

//文件头: FLAG + 4个字节存放数量
//每项: 4个字节存放长度 + 实际数据
public class WriteMyData
{
    public static final byte[] FLAG = new byte[]{'P', 'O', 'C', 'O'};
    protected RandomAccessFile m_file;
    /**
     * m_pos is the offset of the next byte to write; m_itemLen counts the bytes in the current
     * record.
     */
    protected int m_pos;
    protected int m_num;
    protected int m_itemLen;

    public void ClearAll()
    {
        try
        {
            if(m_file != null)
            {
                // SaveItem moves the file pointer back, so the header is written afterwards.
                // setLength(m_pos) cuts off bytes left from an older, longer file.
                SaveItem();
                m_file.seek(0);
                m_file.write(FLAG);
                m_file.writeInt(m_num);
                m_file.setLength(m_pos);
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
            m_pos = 0;
            m_num = 0;
            m_itemLen = 0;
        }
    }

    public void Init(String file)
    {
        ClearAll();

        try
        {
            m_file = new RandomAccessFile(file, "rw");
            // An existing file is overwritten from just after the header, not appended to.
            m_file.seek(FLAG.length + 4);
            m_pos = FLAG.length + 4;
        }
        catch(Throwable e)
        {
            e.printStackTrace();

            try
            {
                if(m_file != null) m_file.close();
            }
            catch(Throwable ee)
            {
            }
            finally
            {
                m_file = null;
            }
        }
    }

    public void NewItem() throws IOException
    {
        if(m_file != null)
        {
            SaveItem();
            // SaveItem moved the pointer to the previous length slot, so this seek restores the
            // write position past the new slot. For the first record the slot holds bytes 8-11 and
            // data starts at 12. After 5 bytes m_pos is 17, and SaveItem writes 5 at 17 - 5 - 4 =
            // 8.
            m_file.seek(m_pos + 4);
            m_pos += 4;
            m_num++;
            m_itemLen = 0;
        }
    }

    protected void SaveItem() throws IOException
    {
        // Does nothing before the first record exists.
        if(m_num > 0)
        {
            m_file.seek(m_pos - m_itemLen - 4);
            m_file.writeInt(m_itemLen);
        }
    }

    /**
     * Only the low 8 bits of v are written.
     */
    public void WriteByte(int v) throws IOException
    {
        if(m_file != null && m_num > 0)
        {
            m_file.writeByte(v);
            m_pos += 1;
            m_itemLen += 1;
        }
    }

    public void WriteData(byte[] data) throws IOException
    {
        if(m_file != null && m_num > 0 && data != null)
        {
            m_file.write(data);
            m_pos += data.length;
            m_itemLen += data.length;
        }
    }

    public void WriteFloat(float v) throws IOException
    {
        if(m_file != null && m_num > 0)
        {
            m_file.writeFloat(v);
            m_pos += 4;
            m_itemLen += 4;
        }
    }

    public void WriteInt(int v) throws IOException
    {
        if(m_file != null && m_num > 0)
        {
            m_file.writeInt(v);
            m_pos += 4;
            m_itemLen += 4;
        }
    }
}
