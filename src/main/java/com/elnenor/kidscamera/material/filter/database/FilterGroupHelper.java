/*
 * Persists filter groups in the FilterGroup SQLite table through one lazily created instance,
 * keyed by groupId rather than the row id. insertOrUpdate writes the full display, share and
 * unlock fields, looking up each groupId first to choose between update and insert, while
 * updateGroupUnLock and updateGroupDown change only their status columns on a row that already
 * exists. Reads turn each row into a FilterGroup by column index, and findAllDesc returns them
 * latest download first. Every read and write synchronizes on the inherited LOCK_OBJECT; the
 * nested findByGroupId call re-enters that lock, which Java allows.
 */
package com.elnenor.kidscamera.material.filter.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.elnenor.frame.database.DbBean;
import com.elnenor.frame.database.FrameDbHelper;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.material.filter.bean.FilterGroup;

import frame.utils.CursorUtil;

import java.util.ArrayList;
import java.util.List;

public class FilterGroupHelper extends FrameDbHelper {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a
     * half-built helper.
     */
    private static volatile FilterGroupHelper instance;

    public static FilterGroupHelper getInstance() {
        if (instance == null) {
            synchronized (FilterGroupHelper.class) {
                if (instance == null) {
                    instance = new FilterGroupHelper();
                }
            }
        }

        return instance;
    }

    private FilterGroupHelper() {
    }

    @Override
    protected String getTableName() {
        return "FilterGroup";
    }

    @Override
    protected DbBean getDbBean() {
        return KidsApplication.getInstance().dbBean;
    }

    @Override
    protected void onCreate(SQLiteDatabase db) {
        // getWithCursor reads by this column order, from id at 0 to isShop at 22; the bean field
        // desc is stored as describe and isUnlock as isUnLock.
        db.execSQL("Create table IF NOT EXISTS FilterGroup(id integer primary key autoincrement,groupId varchar(20),searchKey varchar(20),cover varchar(50),dataGroup varchar(10),describe varchar(100),icon varchar(50),name varchar(20),shareImg varchar(50),shareStr varchar(100),shareTitle varchar(20),shareUrl varchar(50),statId varchar(20),tagColor varchar(20),unlockImg varchar(50),unlockStr varchar(100),unlockTitle varchar(20),unlockType varchar(10),unlockUrl varchar(50),downTime integer,isUnLock integer,isDown integer,isShop integer)");

        db.close();
    }

    @Override
    protected void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * 插入或更新
     * @param filterGroupList
     */
    public void insertOrUpdate(List<FilterGroup> filterGroupList) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = this.getWritableDatabase();

            db.beginTransaction();// 手动设置开始事务

            try {
                for (FilterGroup filterGroup : filterGroupList) {
                    ContentValues values = genInsertContentValues(filterGroup);

                    // Each group is matched by groupId, so a repeated groupId overwrites the
                    // stored row's content columns while its id stays the same.
                    FilterGroup sameDate = findByGroupId(filterGroup.getGroupId());

                    if (null != sameDate) {
                        db.update(getTableName(), values, "groupId = ?", new String[]{filterGroup.getGroupId()});
                    } else {
                        db.insert(getTableName(), null, values);
                    }
                }

                // Reached only when all items succeed; an Exception or Error is logged instead of
                // thrown, and endTransaction then rolls back the whole batch.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e(this.getClass().getSimpleName(), "insertOrUpdate: e = " + e);
            } catch (Error error) {
                Log.e(this.getClass().getSimpleName(), "insertOrUpdate: error = " + error);
            } finally {
                db.endTransaction();// 处理完成
                db.close();
            }
        }
    }

    //插入数据
    public void insertOrUpdate(FilterGroup filterGroup) {
        // Single-group variant with no transaction or catch: a database failure here propagates to
        // the caller.
        ContentValues values = genInsertContentValues(filterGroup);
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = this.getWritableDatabase();

            FilterGroup sameDate = findByGroupId(filterGroup.getGroupId());

            if (null != sameDate) {
                db.update(getTableName(), values, "groupId = ?", new String[]{filterGroup.getGroupId()});
            } else {
                db.insert(getTableName(), null, values);
            }

            db.close();
        }
    }

    //更改分组解锁状态
    public void updateGroupUnLock(FilterGroup filterGroup){
        synchronized (LOCK_OBJECT) {
            ContentValues values = new ContentValues();
            // Only this column goes in the values, so the other fields of the passed group are
            // ignored.
            values.put("isUnLock", filterGroup.isUnlock() ? 1 : 0);
            SQLiteDatabase db = this.getWritableDatabase();

            FilterGroup sameDate = findByGroupId(filterGroup.getGroupId());

            // A groupId not yet stored is skipped silently; this method never inserts.
            if (null != sameDate) {
                db.update(getTableName(), values, "groupId = ?", new String[]{filterGroup.getGroupId()});
            }

            db.close();
        }
    }

    //更改分组下载状态
    public void updateGroupDown(FilterGroup filterGroup){
        synchronized (LOCK_OBJECT) {
            ContentValues values = new ContentValues();
            // Both status columns are written even when isDown is false and downTime 0, which is
            // how they get cleared, since insertOrUpdate leaves them untouched in that case.
            values.put("isDown", filterGroup.isDown() ? 1 : 0);
            values.put("downTime", filterGroup.getDownTime());
            SQLiteDatabase db = this.getWritableDatabase();

            FilterGroup sameDate = findByGroupId(filterGroup.getGroupId());

            if (null != sameDate) {
                db.update(getTableName(), values, "groupId = ?", new String[]{filterGroup.getGroupId()});
            }

            db.close();
        }
    }

    /**
     * 删除
     *
     * @param filterGroupList
     */
    public void delete(List<FilterGroup> filterGroupList) {
        if (filterGroupList == null || filterGroupList.size() == 0) {
            return;
        }

        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();// 手动设置开始事务
            try {
                for (FilterGroup filterGroup : filterGroupList) {
                    // Matches by groupId, so every row sharing a group's groupId goes, and the row
                    // ids of the passed groups are not used.
                    db.delete(getTableName(), "groupId = ?", new String[]{filterGroup.getGroupId()});
                }
                // No catch: one failing delete rolls back all of them and the exception reaches
                // the caller.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();// 处理完成
                db.close();
            }
        }
    }

    //通过groupId删除数据
    public void deleteByGroupId(String groupId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = this.getWritableDatabase();

            //通过groupId删除已经下载的数据
            db.delete(getTableName(), "groupId = ?", new String[]{groupId});

            db.close();
        }
    }

    /**
     * 通过groupId查询数据
     *
     * @return
     */
    public FilterGroup findByGroupId(String groupId) {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor cursor = db.query(getTableName(), null, "groupId = ?", new String[]{groupId}, null, null, null, null);

            List<FilterGroup> filterGroupList = createByCursor(cursor);

            // First matching row or null; the table puts no unique constraint on groupId, so with
            // duplicates the row returned depends on SQLite's order.
            return filterGroupList.size() > 0 ? filterGroupList.get(0) : null;
        }
    }

    /**
     * 根据下载时间降序查询所有数据
     *
     * @return 数据列表
     */
    public List<FilterGroup> findAllDesc() {
        synchronized (LOCK_OBJECT) {
            SQLiteDatabase db = this.getReadableDatabase();

            // Sorted by downTime descending: a group with downTime 2000 comes before one with
            // 1000, and groups stored without a downTime sort last, as SQLite ranks NULL lowest.
            Cursor cursor = db.query(getTableName(), null, null, null, null, null, "downTime desc", null);

            return createByCursor(cursor);
        }
    }

    /**
     * 插入时需要的数据设置
     *
     * @param filterGroup 个体
     * @return 数据设置类
     */
    private ContentValues genInsertContentValues(FilterGroup filterGroup) {
        ContentValues values = new ContentValues();

        values.put("groupId",	filterGroup.getGroupId());
        values.put("searchKey",	filterGroup.getSearchKey());
        values.put("cover",	filterGroup.getCover());
        values.put("dataGroup", filterGroup.getDataGroup());
        values.put("describe",	filterGroup.getDesc());
        values.put("icon",	filterGroup.getIcon());
        values.put("name",	filterGroup.getName());
        values.put("shareImg",	filterGroup.getShareImg());
        values.put("shareStr",	filterGroup.getShareStr());
        values.put("shareTitle",	filterGroup.getShareTitle());
        values.put("shareUrl",	filterGroup.getShareUrl());
        values.put("statId",	filterGroup.getStatId());
        values.put("tagColor",	filterGroup.getTagColor());
        values.put("unlockImg",	filterGroup.getUnlockImg());
        values.put("unlockStr",	filterGroup.getUnlockStr());
        values.put("unlockTitle",	filterGroup.getUnlockTitle());
        values.put("unlockType",	filterGroup.getUnlockType());
        values.put("unlockUrl",	filterGroup.getUnlockUrl());
        // Written only when true, so an update with isDown false keeps the stored flag, and a
        // newly inserted group gets no isDown value at all.
        if (filterGroup.isDown()) {
            values.put("isDown",	1);
        }
        // Likewise skipped when 0, so re-saving group metadata keeps an existing download time;
        // updateGroupDown is the method that can reset it.
        if (filterGroup.getDownTime() != 0) {
            values.put("downTime",	filterGroup.getDownTime());
        }
        // Unlike isDown, isShop is always written, so false does overwrite a stored 1.
        values.put("isShop",	filterGroup.isShop()? 1 : 0);

        return values;
    }

    /**
     * 游标到类列表
     *
     * @param cursor 游标
     * @return 数据列表
     */
    private List<FilterGroup> createByCursor(Cursor cursor) {
        synchronized (LOCK_OBJECT) {
            List<FilterGroup> filterGroupList = new ArrayList<FilterGroup>();

            while (cursor.moveToNext()) {
                FilterGroup filterGroup = getWithCursor(cursor);

                filterGroupList.add(filterGroup);
            }

            // Closes the cursor it was given, so callers pass a fresh one and must not reuse it.
            cursor.close();

            return filterGroupList;
        }
    }

    /**
     * 游标到类个体
     *
     * @param cursor 游标
     * @return 数据个体
     */
    private FilterGroup getWithCursor(Cursor cursor) {
        FilterGroup filterGroup = new FilterGroup();

        filterGroup.setId(CursorUtil.getInt(cursor,0));

        filterGroup.setGroupId(CursorUtil.getString(cursor,1));
        filterGroup.setSearchKey(CursorUtil.getString(cursor,2));
        filterGroup.setCover(CursorUtil.getString(cursor,3));
        filterGroup.setDataGroup(CursorUtil.getString(cursor,4));
        filterGroup.setDesc(CursorUtil.getString(cursor,5));
        filterGroup.setIcon(CursorUtil.getString(cursor,6));
        filterGroup.setName(CursorUtil.getString(cursor,7));
        filterGroup.setShareImg(CursorUtil.getString(cursor,8));
        filterGroup.setShareStr(CursorUtil.getString(cursor,9));
        filterGroup.setShareTitle(CursorUtil.getString(cursor,10));
        filterGroup.setShareUrl(CursorUtil.getString(cursor,11));
        filterGroup.setStatId(CursorUtil.getString(cursor,12));
        filterGroup.setTagColor(CursorUtil.getString(cursor,13));
        filterGroup.setUnlockImg(CursorUtil.getString(cursor,14));
        filterGroup.setUnlockStr(CursorUtil.getString(cursor,15));
        filterGroup.setUnlockTitle(CursorUtil.getString(cursor,16));
        filterGroup.setUnlockType(CursorUtil.getString(cursor,17));
        filterGroup.setUnlockUrl(CursorUtil.getString(cursor,18));
        // Index 19 is downTime read as a long; 20 to 22 are the isUnLock, isDown and isShop flags,
        // each true only when the stored value is 1.
        filterGroup.setDownTime(CursorUtil.getLong(cursor,19));
        filterGroup.setUnlock(CursorUtil.getInt(cursor,20) == 1);
        filterGroup.setDown(CursorUtil.getInt(cursor,21) == 1);
        filterGroup.setShop(CursorUtil.getInt(cursor,22) == 1);

        return filterGroup;
    }
}
