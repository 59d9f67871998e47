/*
 * Builds a paged grid of items whose first entry is always a download-more tile, with a count
 * badge on the first page and a state image over each item. UpdateData puts that tile in front of
 * the given list and calls UpdateUI. DynamicResBoxAdapter hands out pages, reusing one that is not
 * in use or making a new ItemPage, and fills it from m_resArr starting at the page position times
 * the grid size. Each Item adds an ImageView for its state in Init and picks its picture from
 * m_state in SetData. The def_* fields must be set before InitData, which reads def_num_bk_res to
 * set def_page_top.
 */
package cn.garmevio.tianutils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class DynamicItemBoxV3 extends ItemBoxV3
{
    /**
     * Item data with a load state; entries given to UpdateData must be this type, since
     * Item.SetData casts to it.
     */
    public static class ItemInfo extends ItemBoxV3.ItemInfo {
        /**
         * GetValue returns the number given to each state, 1 for LOADING up to 5 for READY.
         */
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
        /**
         * Marks the download-more tile that UpdateData puts at index 0.
         */
        public static final int URI_DOWNLOAD = -15;

        public StateType m_state = StateType.COMPLETE;
    }

    public class Item extends ItemBoxV3.Item
    {
        public Item(Context context){
            super(context);
        }

        //状态图
        protected ImageView m_stateImg;

        @Override
        protected void Init()
        {
            super.Init();

            // When def_state_w or def_state_h is 0 or less (the defaults are 0), the state image
            // takes the def_bk_* rectangle instead.
            int w = def_state_w;
            int h = def_state_h;
            int x = def_state_x;
            int y = def_state_y;
            if(w <= 0 || h <= 0) {
                w = def_bk_w;
                h = def_bk_h;
                x = def_bk_x;
                y = def_bk_y;
            }

            FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(w, h);
            fl.leftMargin = x;
            fl.topMargin = y;
            fl.gravity = Gravity.LEFT | Gravity.TOP;
            m_stateImg = new ImageView(getContext());
            m_stateImg.setScaleType(ImageView.ScaleType.FIT_XY);
            m_stateImg.setLayoutParams(fl);
            addView(m_stateImg);
        }

        @Override
        public void SetData(ItemBoxV3.ItemInfo info) {
            // super.SetData runs first so that m_info is set before it is cast here.
            super.SetData(info);

            UpdateUIState(((ItemInfo)m_info).m_state);
        }

        public void UpdateUIState(ItemInfo.StateType type){
            switch (type) {
                case WAIT:
                    m_stateImg.setImageResource(def_wait_res);
                    break;
                case LOADING:
                    m_stateImg.setImageResource(def_loading_res);
                    break;
                case READY:
                    m_stateImg.setImageResource(def_ready_res);
                    break;
                // FAIL and COMPLETE show no state image.
                default:
                    m_stateImg.setImageBitmap(null);
                    break;
            }
        }
    }

    public class ItemPage extends ItemBoxV3.ItemPage
    {
        public ItemPage(Context context) {
            super(context);
        }

        protected TextView m_canDownloadCount;

        /**
         * Builds the item list itself rather than calling super.Init, so each item comes from
         * NewItem and is a DynamicItemBoxV3.Item.
         */
        @Override
        protected void Init()
        {
            //条目
            m_itemArr = new ArrayList<ItemBoxV3.Item>();
            // One item per grid cell; for example a 4 by 2 grid makes 8 items per page.
            int count = m_maxHCount * m_maxVCount;
            for(int i = 0; i < count; ++i)
            {
                Item item = (Item)NewItem();
                FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(def_item_width, def_item_height);
                fl.gravity = Gravity.LEFT | Gravity.TOP;
                item.setLayoutParams(fl);
                item.setOnClickListener(m_clickListener);
                item.setOnTouchListener(m_touchListener);
                m_itemArr.add(item);
            }
            m_isUse = false;

            //可更新条目数量
            m_canDownloadCount = new TextView(getContext());
            m_canDownloadCount.setBackgroundResource(def_num_bk_res);
            m_canDownloadCount.setPadding(def_num_left, def_num_top, def_num_right, def_num_bottom);
            m_canDownloadCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, def_num_text_size);
            m_canDownloadCount.setTextColor(0xffffffff);
            // The badge is made here, but it is only placed and added in SetData, on the page
            // whose start index is 0.
            m_canDownloadCount.setText("" + m_num);
            m_canDownloadCount.setGravity(Gravity.CENTER);
        }

        @Override
        public void SetData(ArrayList list, int startIndex)
        {
            super.SetData(list, startIndex);

            // Only the first page holds index 0, the download-more tile, so only it gets the
            // badge.
            if(startIndex == 0)
            {
                Drawable d = getResources().getDrawable(def_num_bk_res);
                if(d != null)
                {
                    FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    fl.gravity = Gravity.LEFT | Gravity.TOP;
                    // Centres the badge on the right edge of the first item; for example page_left
                    // 10, gap 20, item width 100 and badge width 30 give 10 + 10 + 100 - 15 = 105.
                    fl.leftMargin = def_page_left + m_myHGap / 2 + def_item_width - d.getIntrinsicWidth() / 2 + def_num_x_offset;
                    // InitData set def_page_top to half the badge height, so this is usually just
                    // def_num_y_offset and the badge sits at the top of the page.
                    fl.topMargin = def_page_top - d.getIntrinsicHeight() / 2 + def_num_y_offset;
                    m_canDownloadCount.setLayoutParams(fl);
                }

                addView(m_canDownloadCount);
                m_canDownloadCount.setText("" + m_num);
            }
        }
    }

    protected class DynamicResBoxAdapter extends ItemBoxV3.ItemBoxAdapter
    {
        protected DynamicResBoxAdapter() {
            super();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            ItemBoxV3.ItemPage page = null;
            int count = m_pageArr.size();
            for(int i = 0; i < count; ++i)
            {
                SoftReference<ItemBoxV3.ItemPage> ref = (SoftReference<ItemBoxV3.ItemPage>)m_pageArr.get(i);
                page = ref.get();
                // A page whose soft reference was cleared is dropped; count and i step back so
                // that the next entry, now at index i, is not skipped.
                if(page == null)
                {
                    m_pageArr.remove(i);
                    --count;
                    --i;
                }
                else if(!page.m_isUse)
                {
                    break;
                }
                // Reached for pages that are in use or already cleared, so page stays null unless
                // the loop ended at break.
                page = null;
            }
            if(page == null)
            {
                page = new ItemPage(getContext());
                m_pageArr.add(new SoftReference<ItemBoxV3.ItemPage>(page));
            }
            // The first index of this page is the page position times the grid size; for example
            // page 3 of a 4 by 2 grid starts at 24.
            page.SetData(m_resArr, position * m_maxHCount * m_maxVCount);

            container.addView(page);
            return page;
        }
    }

    public int def_wait_res = 0;
    public int def_loading_res = 0;
    public int def_ready_res = 0;
    public int def_download_res = 0;
    public int def_num_bk_res = 0;
    public float def_num_text_size = 0;
    public int def_num_left = 0;
    public int def_num_top = 0;
    public int def_num_right = 0;
    public int def_num_bottom = 0;
    public int def_num_x_offset = 0;
    public int def_num_y_offset = 0;
    public int def_state_x = 0;
    public int def_state_y = 0;
    public int def_state_w = 0;
    public int def_state_h = 0;

    public DynamicItemBoxV3(Context context, int w, int h)
    {
        super(context, w, h);
    }

    @Override
    public void InitData(ControlCallback cb)
    {
        m_cb = cb;
        //分页显示
        Drawable d = getResources().getDrawable(def_num_bk_res);
        if(d != null)
        {
            // Half the badge height, so the badge, centred on the page top, stays inside the page.
            def_page_top = d.getIntrinsicHeight() / 2;
        }
        Init(new DynamicResBoxAdapter());
    }

    @Override
    public ItemBoxV3.Item NewItem(){
        return new Item(getContext());
    }

    /**
     * Download count shown on the badge.
     */
    protected int m_num = 0;

    //设置可下载元素个数
    public void SetCanDownloadNum(int num)
    {
        // Only the count is stored; UpdateUI then redraws it.
        m_num = num;
        UpdateUI();
    }

    @Override
    public void UpdateData(ArrayList arr) {
        // A new list each time, so the tile is never added twice.
        m_resArr = new ArrayList<ItemBoxV3.ItemInfo>();
        ItemInfo info = new ItemInfo();
        info.m_logo = def_download_res;
        info.m_name = "下载更多";
        info.m_uri = ItemInfo.URI_DOWNLOAD;
        info.m_state = ItemInfo.StateType.COMPLETE;
        m_resArr.add(info);
        // The caller's entries follow the tile, so entry i of arr ends up at index i + 1.
        m_resArr.addAll(arr);

        UpdateUI();
    }

}
