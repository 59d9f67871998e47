/*
 * Keeps a bounded linear history of snapshot objects with a cursor, m_index, for undo and redo.
 * AddData drops every entry after the cursor, appends the new one, and trims entries beyond
 * m_maxSize. Undo, Redo and SetIndex only move the cursor. Entries dropped by AddData go to the
 * reuse cache, which GetReuseData hands back, or to the callback's DeleteData when no cache was
 * requested.
 */
package cn.garmevio.tianutils;

import java.util.ArrayList;

// 栈结构, 超过大小后, 从底部删除, 新数据入栈插在undo...redo 之间, 删除undo...redo之间的数据
public class UndoRedoDataMgr
{
    public static interface Callback
    {
        public void DeleteData(Object data);
    }

    protected ArrayList m_arr = new ArrayList();
    /**
     * -1 means the history is empty.
     */
    protected int m_index = -1; //索引最大数量值是m_maxSize-1

    protected int m_maxSize;

    protected ArrayList m_cache;
    /**
     * Position trimmed when over capacity; the default 0 drops the oldest entry.
     */
    protected int m_delIndex = 0;

    protected Callback m_cb;

    public UndoRedoDataMgr(int maxSize, boolean needCache, Callback cb)
    {
        m_maxSize = maxSize;
        if(needCache) m_cache = new ArrayList();
        m_cb = cb;
    }

    /**
     * Returns the new cursor. With maxSize 3, entries A B C and the cursor on B, adding D drops C
     * to give A B D with cursor 2. Adding E then makes four entries, so index 0 is removed,
     * leaving B D E with cursor 2.
     */
    public int AddData(Object data)
    {
        //删除m_index以上
        int cnt = m_arr.size() - (m_index + 1);
        for(int i = 0; i < cnt; i++)
        {
            Object old = m_arr.remove(m_index + 1);
            if(m_cache != null)
            {
                m_cache.add(old);
            }
            else
            {
                if(m_cb != null) m_cb.DeleteData(old);
            }
        }

        //增加
        m_arr.add(data);

        //删除0..n 超过最大数量的
        m_index++;
        // A size of zero or less means unbounded.
        if(m_maxSize > 0)
        {
            int count = m_arr.size() - m_maxSize;
            for(int i = 0; i < count; i++)
            {
                //从m_delIndex开始删除, 无效时从0开始
                int delIndex = m_delIndex;
                // An out-of-range delete index falls back to the oldest entry.
                if(delIndex < 0 || delIndex >= m_arr.size()) delIndex = 0;

                Object old = m_arr.remove(delIndex);
                m_index--;
                if(m_cache != null)
                {
                    m_cache.add(old);
                }
                else
                {
                    if(m_cb != null) m_cb.DeleteData(old);
                }
            }
        }
        return m_index;
    }

    public boolean CanRedo()
    {
        if((m_index + 1) < m_arr.size()) return true;
        return false;
    }

    /**
     * Requires the cursor above 0, so the first entry acts as the base state and is never undone
     * past.
     */
    public boolean CanUndo()
    {
        if(m_index > 0) return true;
        return false;
    }

    /**
     * Unlike trimming, this sends every history entry and every cached entry to the callback; with
     * no callback the references are simply dropped.
     */
    public void ClearAll()
    {
        if(m_arr != null)
        {
            //删除m_arr的元素有可能是复用的，有可能不删除那么就需要使用callBack回调了
            int count = m_arr.size();
            for(int i = 0; i < count; i++)
            {
                Object old = m_arr.remove(0);
                if(m_cb != null) m_cb.DeleteData(old);
            }
        }
        if(m_cache != null)
        {
            int count = m_cache.size();
            for(int i = 0; i < count; i++)
            {
                Object old = m_cache.remove(0);
                if(m_cb != null) m_cb.DeleteData(old);
            }
        }

        m_index = -1;
    }

    public Object GetCurrentData()
    {
        return GetData(m_index);
    }

    public int GetCurrentIndex()
    {
        return m_index;
    }

    public Object GetData(int index)
    {
        if(index >= 0 && index < m_arr.size())
        {
            return m_arr.get(index);
        }
        return null;
    }

    /**
     * Hands back the oldest discarded entry first.
     */
    public Object GetReuseData()
    {
        if(m_cache != null && m_cache.size() > 0)
        {
            return m_cache.remove(0);
        }
        return null;
    }

    public int GetSize()
    {
        return m_arr.size();
    }

    public Object Redo()
    {
        if(CanRedo())
        {
            m_index++;
            return m_arr.get(m_index);
        }
        return null;
    }

    /**
     * Accepts 0 to maxSize-1, so with maxSize 0 or less it always returns false.
     */
    public boolean SetDeleteIndex(int index)
    {
        if(index >= 0 && index < m_maxSize)
        {
            m_delIndex = index;
            return true;
        }
        return false;
    }

    public Object SetIndex(int index)
    {
        if(index >= 0 && index < m_arr.size())
        {
            m_index = index;
            return m_arr.get(m_index);
        }
        return null;
    }

    public Object Undo()
    {
        if(CanUndo())
        {
            m_index--;
            return m_arr.get(m_index);
        }
        return null;
    }

    /**
     * Returns the first entry only while undo is possible, that is while the cursor is above 0;
     * otherwise null even if an entry exists.
     */
    public Object getOrigin()
    {
        if(CanUndo())
        {
            return m_arr.get(0);
        }
        return null;
    }
}
