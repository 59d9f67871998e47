/*
 * Draws a horizontal list in which one entry can be a download-more button showing a count, and
 * every other entry can show a load-state image over its own drawing. Callers change an entry's
 * m_state or the count through SetItemStateByIndex, SetItemStateByUri or SetNum. Each of these
 * sets m_needUpdate and calls invalidate, and Item.OnDraw reads the new value when it next draws.
 * InitData decodes the READY bitmap once, and it is shared by all items. The button is added with
 * AddDownloadBtn, and m_hasDownloadBtn makes SetData add it back at the same index after new data
 * is set.
 */
package cn.garmevio.tianutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.ArrayList;

public class DynamicListV5 extends ItemListV5
{
    public static class ItemInfo extends ItemListV5.ItemInfo{
        public enum StateType {
            LOADING(1),
            WAIT(2),
            FAIL(3),
            COMPLETE(4),
            READY(5);

            // 定义私有变量
            private final int value;

            // 构造函数
            StateType(int val) {
                value = val;
            }

            public final int GetValue() {
                return value;
            }
        }
        public static final int URI_DOWNLOAD = -15;

        public StateType m_state = StateType.COMPLETE;
    }

    public class Item extends ItemListV5.Item
    {
        public Item(int w, int h){
            super(w, h);
        }

        @Override
        protected void OnDraw(Canvas c, SimpleHorizontalListView.ItemInfo info)
        {
            super.OnDraw(c, info);

            // Every entry must be DynamicListV5.ItemInfo, or this cast throws ClassCastException.
            DynamicListV5.ItemInfo info2 = (DynamicListV5.ItemInfo)info;
            if(info2.m_uri == ItemInfo.URI_DOWNLOAD)
            {
                // Decoded on each draw and recycled once the count is drawn.
                Bitmap bmp = BitmapFactory.decodeResource(DynamicListV5.this.getResources(), DynamicListV5.this.def_num_bk_res);
                c.drawBitmap(bmp, def_num_x, def_num_y, null);

                temp_paint.reset();
                temp_paint.setAntiAlias(true);
                temp_paint.setFilterBitmap(true);
                temp_paint.setTextSize(def_num_text_size);
                temp_paint.setColor(0xffffffff);
                float txtWidth = temp_paint.measureText(m_num + "");   //计算绘制文字的长度
                Paint.FontMetrics fontMetrics = temp_paint.getFontMetrics();
                // Centres the text in the badge, then moves it up and left a little; for example a
                // 60 px badge with 12 px of text gives 24 - 2 = 22 px from def_num_x. Subtracting
                // ascent, which is negative, moves the baseline down so the top of the text lands
                // at the centred spot.
                c.drawText(m_num + "", def_num_x + (bmp.getWidth() - txtWidth) / 2 - bmp.getWidth() / 30.0f,
                        def_num_y + (bmp.getHeight() - def_num_text_size) / 2 - fontMetrics.ascent - bmp.getHeight() / 20.0f,
                        temp_paint);
                bmp.recycle();
            }
            else
            {
                Bitmap bmp = null;
                switch (info2.m_state)
                {
                    case WAIT:
                        // WAIT and LOADING images are decoded each time and recycled below; READY
                        // uses the shared m_newBmp.
                        bmp = BitmapFactory.decodeResource(DynamicListV5.this.getResources(), def_wait_res);
                        break;
                    case LOADING:
                        bmp = BitmapFactory.decodeResource(DynamicListV5.this.getResources(), def_loading_res);
                        break;
                    case READY:
                        bmp = DynamicListV5.this.m_newBmp;
                        break;
                    default:
                        break;
                }

                if(bmp != null) {
                    float state_w = def_state_w;
                    float state_h = def_state_h;
                    float state_x = def_state_x;
                    float state_y = def_state_y;
                    // A width or height of 0 or less, as with the defaults, uses the def_bk_*
                    // rectangle instead.
                    if(state_w <= 0 || state_h <= 0) {
                        state_w = def_bk_w;
                        state_h = def_bk_h;
                        state_x = def_bk_x;
                        state_y = def_bk_y;
                    }

                    //画出状态图
                    Matrix matrix = new Matrix();
                    // Scaling comes before translating so the offset is not scaled; for example a
                    // 40x40 bitmap drawn into 80x60 scales by 2 and 1.5, then moves to state_x,
                    // state_y.
                    matrix.postScale(state_w / (float) bmp.getWidth(), state_h / (float) bmp.getHeight());
                    matrix.postTranslate(state_x, state_y);
                    c.drawBitmap(bmp, matrix, null);

                    // The shared READY bitmap is kept for later draws; only bitmaps decoded for
                    // this draw are recycled.
                    if(bmp != DynamicListV5.this.m_newBmp)
                    {
                        bmp.recycle();
                    }
                }
            }
        }
    }

    public int def_wait_res = 0;
    public int def_loading_res = 0;
    public int def_ready_res = 0;
    public int def_download_res = 0;
    public int def_num_bk_res = 0;
    public int def_num_x = 0;
    public int def_num_y = 0;
    public float def_num_text_size = 0;
    public int def_state_x = 0;
    public int def_state_y = 0;
    public int def_state_w = 0;
    public int def_state_h = 0;

    protected Bitmap m_newBmp;

    public DynamicListV5(Context context)
    {
        super(context);
    }

    public DynamicListV5(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public DynamicListV5(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public void InitData(ControlCallback cb)
    {
        // Decoded before the base initialization runs, so the READY image exists when any item
        // draws.
        m_newBmp = BitmapFactory.decodeResource(getResources(), def_ready_res);
        super.InitData(cb);
    }

    @Override
    public SimpleHorizontalListView.Item NewItem() {
        return new Item(def_item_width, def_item_height);
    }

    protected int m_num = 0;

    //设置可下载元素个数，默认放在第一个位置
    public void SetNum(int num)
    {
        // OnDraw reads m_num, so only the first download entry has to be marked for redraw.
        m_num = num;

        if(m_resList != null)
        {
            int count = m_resList.size();
            for (int i = 0; i < count; ++i)
            {
                ItemInfo info = (DynamicListV5.ItemInfo)m_resList.get(i);
                if(info.m_uri == ItemInfo.URI_DOWNLOAD)
                {
                    info.m_needUpdate = true;
                    invalidate();
                    break;
                }
            }
        }
    }

    protected boolean m_hasDownloadBtn = false;
    /**
     * Keeps the button's last index so SetData can put it back in the same place.
     */
    protected int m_downloadBtnIndex = 0;

    //添加下载更多按钮
    public void AddDownloadBtn()
    {
        // A negative index is set back to 0, the front of the list.
        if(m_downloadBtnIndex < 0)
        {
            m_downloadBtnIndex = 0;
        }
        AddDownloadBtn(m_downloadBtnIndex);
    }

    public void AddDownloadBtn(int index)
    {
        // Removes the old button first, so calling this again moves the button.
        RemoveDownloadBtn();
        m_downloadBtnIndex = index;
        ItemInfo info = new ItemInfo();
        info.m_needUpdate = true;
        info.m_logo = def_download_res;
        info.m_uri = ItemInfo.URI_DOWNLOAD;
        // Set before AddItem, and SetData uses it to decide whether to add the button again.
        m_hasDownloadBtn = true;
        AddItem(m_downloadBtnIndex, info);
    }

    //删除下载更多按钮
    public void RemoveDownloadBtn()
    {
        DeleteItemByUri(ItemInfo.URI_DOWNLOAD);
        m_hasDownloadBtn = false;
    }

    @Override
    public void SetData(ArrayList arr)
    {
        super.SetData(arr);

        // New data from the base replaces the old list, so the button is added again at
        // m_downloadBtnIndex.
        if(m_hasDownloadBtn)
        {
            AddDownloadBtn();
        }
    }

    //返回操作成功与否的状态码，成功返回索引值，失败返回-1
    //设置指定位置（索引）元素的状态
    public int SetItemStateByIndex(int index, ItemInfo.StateType state)
    {
        // Returns -1 for a missing list or an index not below the size; for example index 5 in a
        // list of 5.
        if(m_resList != null && m_resList.size() > index)
        {
            ItemInfo info = (DynamicListV5.ItemInfo)m_resList.get(index);
            info.m_state = state;
            info.m_needUpdate = true;
            invalidate();
        }
        else
        {
            index = -1;
        }

        return index;
    }

    //返回操作成功与否的状态码，成功返回索引，失败返回-1
    //设置指定资源编号元素的状态
    public int SetItemStateByUri(int uri, ItemInfo.StateType state)
    {
        if(m_resList != null)
        {
            int count = m_resList.size();
            // Only the first entry with a matching uri is changed, and its index is returned.
            for (int i = 0; i < count; ++i)
            {
                ItemInfo info = (DynamicListV5.ItemInfo)m_resList.get(i);
                if(info.m_uri == uri)
                {
                    info.m_state = state;
                    info.m_needUpdate = true;
                    invalidate();
                    return i;
                }
            }
        }

        return -1;
    }

}
