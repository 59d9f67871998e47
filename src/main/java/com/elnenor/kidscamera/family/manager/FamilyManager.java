/*
 * Caches the signed-in user's families, members and babies, loaded from the database helpers, and
 * tracks one current family with its own member and baby lists. updateByUserId reloads all three
 * full lists. initFamilyIdByUser then picks the current family from the user's stored current
 * family id, falling back to the first family or to -1, writes that id back through UserManager
 * and rebuilds the current lists and the joined baby name. Registered OnUpdateListeners then
 * receive UPDATE_ALL. Query methods filter the cached lists by family id, and several of them
 * lazily fill currentMemberBeanList from mFamilyId while it is still null.
 */
package com.elnenor.kidscamera.family.manager;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.personal_center.data.bean.BabyBean;
import com.elnenor.kidscamera.personal_center.data.bean.FamilyBean;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.personal_center.data.bean.UserBean;
import com.elnenor.kidscamera.personal_center.data.database.BabyHelper;
import com.elnenor.kidscamera.personal_center.data.database.FamilyHelper;
import com.elnenor.kidscamera.personal_center.data.database.MemberHelper;
import com.elnenor.kidscamera.personal_center.data.database.UserHelper;
import com.elnenor.kidscamera.personal_center.data.manager.UserManager;
import com.elnenor.kidscamera.personal_center.data.service.FamilyService;

import java.util.ArrayList;
import java.util.List;

public class FamilyManager {
    private static final String TAG = "FamilyManager";

    /**
     * Id of the current family, compared with FamilyBean.getFamilyId; set to -1 when the user has
     * no families.
     */
    private int mFamilyId;
    /**
     * Full lists covering every family of the user, replaced together by updateByUserId; the
     * current lists below are filtered from them.
     */
    private List<FamilyBean> mFamilyBeanList;
    private List<MemberBean> mMemberBeanList;
    private List<BabyBean> mBabyBeanList;

    //当前的家庭信息
    private List<MemberBean> currentMemberBeanList;
    /**
     * Holds at most two babies, because it is always filled through getBabyByFamilyId.
     */
    private List<BabyBean> currentBabyBeanList;
    private FamilyBean currentFamilyBean;

    /**
     * Null until the first addUpdateListener call.
     */
    private List<OnUpdateListener> onUpdateListenerList;

    private static FamilyManager instance;

    public static FamilyManager getInstance() {
        if (instance == null) {
            synchronized (FamilyManager.class) {
                if (instance == null) {
                    instance = new FamilyManager();
                }
            }
        }
        return instance;
    }

    private FamilyManager() {

    }

    /**
     * Starts FamilyService, then loads the data for UserManager's user id, which also notifies
     * listeners.
     */
    public void initFamily(Context context) {
        Intent intent = new Intent(context, FamilyService.class);
        context.startService(intent);
        updateByUserId(UserManager.getInstance().getUserId());
        PLog.i("initFamily", "initFamily==" + UserManager.getInstance().getUserId());
    }

    /**
     * Loads only while the cache is null, so later calls return the same list until updateByUserId
     * replaces it; with no current user an empty list is cached.
     */
    public List<FamilyBean> getFamilyInfo() {
        UserBean userBean = UserManager.getInstance().getCurrentUserBean();
        if (mFamilyBeanList == null) {
            if (userBean != null) {
                mFamilyBeanList = FamilyHelper.getInstance().findByUserId(userBean.getUserId());
            } else {
                mFamilyBeanList = new ArrayList<>();
            }
        }
        return mFamilyBeanList;
    }

    /**
     * 获取所有的FamilyId
     */
    public String getFamilyIds() {
        StringBuilder stringBuilder = new StringBuilder();
        List<FamilyBean> versionBeanList = getFamilyInfo();
        for (FamilyBean versionBean : versionBeanList) {
            stringBuilder.append(versionBean.getFamilyId()).append(",");
        }
        if (stringBuilder.length() == 0) {
            return "";
        }
        // Drops the trailing comma, e.g. ids 3 and 7 build "3,7," and return "3,7"; no families
        // gives "".
        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }

    /**
     * 获取当前familyId的下表
     */
    public int getCurrentFamilyIndex() {
        // Returns 0 both when the first family matches and when nothing matches or the list is not
        // loaded.
        if (mFamilyBeanList != null) {
            for (int i = 0; i < mFamilyBeanList.size(); i++) {
                FamilyBean familyBean = mFamilyBeanList.get(i);
                if (mFamilyId == familyBean.getFamilyId()) {
                    return i;
                }
            }
        }
        return 0;
    }

    public boolean isHaveFamily() {
        // getFamilyInfo may trigger the lazy load on its first call.
        return getFamilyInfo() != null && getFamilyInfo().size() > 0;
    }

    /**
     * 当前用户是不是管理员
     */
    public boolean meIsAdmin() {
        // The first member flagged self decides; a null admin flag or no self member gives false.
        boolean isAdmin = false;
        if (currentMemberBeanList == null) {
            currentMemberBeanList = getMemberByFamilyId(mFamilyId);
        }
        for (MemberBean member : currentMemberBeanList) {
            //找到自己
            if (member.getSelf() != null && member.getSelf() == 1) {
                if (member.getAdmin() != null && member.getAdmin() == 1) {
                    isAdmin = true;
                } else {
                    isAdmin = false;
                }
                break;
            }
        }
        return isAdmin;
    }

    public void updateByUserId(long userId) {
        // All three lists must be loaded before initFamilyIdByUser filters them for the current
        // family.
        mFamilyBeanList = FamilyHelper.getInstance().findByUserId(userId);
        mMemberBeanList = MemberHelper.getInstance().findByUserId(userId);
        mBabyBeanList = BabyHelper.getInstance().findByUserId(userId);
        initFamilyIdByUser();
        if (onUpdateListenerList != null) {
            for (OnUpdateListener onUpdateListener : onUpdateListenerList) {
                onUpdateListener.onUpdate(OnUpdateListener.UPDATE_ALL, null);
            }
        }
    }

    /**
     * Removes matches from both the current and the full member list; listeners are not notified.
     */
    public void deleteMemberByMemberId(long memberId) {
        if (currentMemberBeanList != null) {
            for (int i = 0; i < currentMemberBeanList.size(); i++) {
                if (currentMemberBeanList.get(i).getMemberId() == memberId) {
                    currentMemberBeanList.remove(i);
                }
            }
        }
        if (mMemberBeanList != null) {
            for (int i = 0; i < mMemberBeanList.size(); i++) {
                if (mMemberBeanList.get(i).getMemberId() == memberId) {
                    mMemberBeanList.remove(i);
                }
            }
        }
    }

    /**
     * index must be within mFamilyBeanList, otherwise get throws IndexOutOfBoundsException; the
     * chosen id is stored through UserManager before the current lists are rebuilt.
     */
    public void updateCurrentFamily(int index) {
        if (mFamilyBeanList == null || mFamilyBeanList.size() == 0) {
            return;
        }
        FamilyBean familyBean = mFamilyBeanList.get(index);
        mFamilyId = familyBean.getFamilyId();
        PLog.i(TAG, mFamilyId + "");
        UserManager.getInstance().updateCurrentFamily(mFamilyId);
        currentFamilyBean = familyBean;
        currentMemberBeanList = getMemberByFamilyId(mFamilyId);
        currentBabyBeanList = getBabyByFamilyId(mFamilyId);
        resetCurrentBabyName();
    }

    /**
     * Always returns a new list, which is empty when members are not loaded.
     */
    public List<MemberBean> getMemberByFamilyId(long familyId) {
        List<MemberBean> memberBeanList = new ArrayList<>();
        if (mMemberBeanList != null) {
            for (MemberBean memberBean : mMemberBeanList) {
                if (memberBean.getFamilyId() == familyId) {
                    memberBeanList.add(memberBean);
                }
            }
        }
        return memberBeanList;
    }

    public List<BabyBean> getBabyByFamilyId(long familyId) {
        List<BabyBean> babyBeanList = new ArrayList<>();
        if (mBabyBeanList != null) {
            for (BabyBean babyBean : mBabyBeanList) {
                if (babyBean != null && babyBean.getFamilyId() == familyId) {
                    babyBeanList.add(babyBean);
                }
            }
        }
        // Keeps the first two matches in list order, e.g. five matching babies give the first two;
        // copying avoids returning a view of the longer list.
        if (babyBeanList.size() > 2) {
            babyBeanList = new ArrayList<>(babyBeanList.subList(0, 2));
        }
        return babyBeanList;
    }

    public List<MemberBean> getCurrentMember() {
        // Reloads when the list is null or empty, using the user's stored current family id rather
        // than mFamilyId; with no user and nothing loaded it returns null.
        if (currentMemberBeanList == null || currentMemberBeanList.size() == 0) {
            //读一下数据
            UserBean userBean = UserManager.getInstance().getCurrentUserBean();
            if (userBean != null) {
                long curFamilyId = userBean.getCurrentFamilyId();
                currentMemberBeanList = getMemberByFamilyId(curFamilyId);
            }
        }
        return currentMemberBeanList;
    }

    /**
     * 获取自己
     */
    public MemberBean getSelfMember() {
        if (currentMemberBeanList != null) {
            for (MemberBean memberBean : currentMemberBeanList) {
                // A null self flag counts as "not self", as in meIsAdmin.
                if (memberBean.getSelf() != null && memberBean.getSelf() == 1) {
                    return memberBean;
                }
            }
        }
        return null;
    }

    /**
     * 身份Id是否在邀请列表里面
     */
    public boolean roleIsInInvited(int roleId) {
        // Only the first member holding the role is checked; true when that member's status is 3
        // or 5.
        if (currentMemberBeanList != null) {
            for (MemberBean memberBean : currentMemberBeanList) {
                if (memberBean.getRole() == roleId) {
                    if (memberBean.getStatus() == 3 || memberBean.getStatus() == 5) {
                        return true;
                    }
                    break;
                }
            }
        }
        return false;
    }

    /**
     * 身份Id是否在家庭里面
     */
    public boolean roleIsInFamily(int roleId) {
        // Only the first member holding the role is checked; true when its status is 1.
        if (currentMemberBeanList != null) {
            for (MemberBean memberBean : currentMemberBeanList) {
                if (memberBean.getRole() == roleId) {
                    if (memberBean.getStatus() == 1) {
                        return true;
                    }
                    break;
                }
            }
        }
        return false;
    }

    /**
     * Always recomputes from the user's stored current family id and refreshes the baby name; with
     * no user it returns a new empty list and leaves currentBabyBeanList unchanged.
     */
    public List<BabyBean> getCurrentBaby() {
        //读一下数据
        List<BabyBean> babyBeans = null;
        UserBean userBean = UserManager.getInstance().getCurrentUserBean();
        if (userBean != null) {
            long curFamilyId = userBean.getCurrentFamilyId();
            currentBabyBeanList = getBabyByFamilyId(curFamilyId);
            resetCurrentBabyName();
            babyBeans = currentBabyBeanList;
        }else{
            babyBeans = new ArrayList<>();
        }
        return babyBeans;
    }

    /**
     * Returns babies whose check is 1, or else the first baby as a default, e.g. A and B both with
     * check 0 give [A].
     */
    public List<BabyBean> getCurrentSelectBaby(){
        List<BabyBean> babyBeans = null;
        UserBean userBean = UserManager.getInstance().getCurrentUserBean();
        if (userBean != null) {
            long curFamilyId = userBean.getCurrentFamilyId();
            currentBabyBeanList = getBabyByFamilyId(curFamilyId);
        }
        babyBeans = new ArrayList<>();
        if(currentBabyBeanList!=null){
            for(BabyBean babyBean : currentBabyBeanList){
                if(babyBean.getCheck()==1)
                    babyBeans.add(babyBean);
            }

            if(babyBeans.size()==0 && currentBabyBeanList.size()>0)
                babyBeans.add(currentBabyBeanList.get(0));
        }
        return babyBeans;
    }

    /**
     * 通过用户ID获取成员
     */
    public MemberBean getMemberByMemberUserId(long memberUserId) {
        // Queries MemberHelper directly instead of the cached lists; returns null when there is no
        // user or no match.
        UserBean userBean = UserManager.getInstance().getCurrentUserBean();
        if (userBean != null) {
            long currentFamilyId = userBean.getCurrentFamilyId();
            List<MemberBean> memberBeanList = MemberHelper.getInstance().findByFamilyId(currentFamilyId);
            if (memberBeanList != null) {
                for (MemberBean memberBean : memberBeanList) {
                    if (memberBean.getMemberUserId() == memberUserId) {
                        return memberBean;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取管理员
     */
    public List<MemberBean> getMemberByAdmin(){
        List<MemberBean> memberBeanAdmin=new ArrayList<>();
        // Loads currentMemberBeanList if needed; a null admin flag counts as "not admin".
        if (currentMemberBeanList == null) {
            currentMemberBeanList = getMemberByFamilyId(mFamilyId);
        }
        for(MemberBean memberBean : currentMemberBeanList){
            if(memberBean.getAdmin()!=null && memberBean.getAdmin()==1)
                memberBeanAdmin.add(memberBean);
        }
        return memberBeanAdmin;
    }

    /**
     * Nicknames of the current babies joined by "和"; null when there are none.
     */
    private String currentBabyName;

    public String getCurrentBabyName() {
        // Computed on first use through getCurrentBaby, which also refreshes the current baby
        // list.
        if (currentBabyName == null) {
            getCurrentBaby();
        }
        return currentBabyName;
    }

    /**
     * 用户登录或者变动时，根据Userbean变更FamilyId
     */
    private void initFamilyIdByUser() {
        // Without a current user, the family id and lists keep their old values.
        UserBean userBean = UserManager.getInstance().getCurrentUserBean();
        if (userBean == null) {
            return;
        }
        mFamilyId = userBean.getCurrentFamilyId();
        if (mFamilyBeanList != null && mFamilyBeanList.size() > 0) {
            boolean tempIsExist = false;
            for (FamilyBean familyBean : mFamilyBeanList) {
                if (mFamilyId == familyBean.getFamilyId()) {
                    currentFamilyBean = familyBean;
                    tempIsExist = true;
                    break;
                }
            }
            // A stored id that is not among the families falls back to the first one, e.g. stored
            // 9 with families 4 and 6 gives 4.
            if (!tempIsExist) {
                mFamilyId = mFamilyBeanList.get(0).getFamilyId();
            }
        } else {
            mFamilyId = -1;
        }
        // Writes the resolved id back, so the user's stored current family matches mFamilyId.
        UserManager.getInstance().updateCurrentFamily(mFamilyId);

        currentMemberBeanList = getMemberByFamilyId(mFamilyId);
        currentBabyBeanList = getBabyByFamilyId(mFamilyId);
        resetCurrentBabyName();
    }

    private void resetCurrentBabyName() {
        // With no babies the name is cleared, so a previous family's babies are not named.
        if (currentBabyBeanList == null || currentBabyBeanList.size() == 0) {
            currentBabyName = null;
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (BabyBean babyBean : currentBabyBeanList) {
            if (babyBean.getNickname() != null) {
                stringBuilder.append(babyBean.getNickname()).append("和");
            }
        }
        // Removes the final "和", e.g. nicknames A and B build "A和B和" and give "A和B".
        currentBabyName = stringBuilder.toString().substring(0, stringBuilder.length() - 1);
    }

    public void addUpdateListener(OnUpdateListener onUpdateListener) {
        Log.d(TAG, "addUpdateListener: ");
        if (onUpdateListenerList == null) {
            onUpdateListenerList = new ArrayList<>();
        }
        // A listener that equals one already registered is not added twice.
        if (!onUpdateListenerList.contains(onUpdateListener)) {
            onUpdateListenerList.add(onUpdateListener);
        }
    }

    /**
     * Returns the live list, which is null before any listener is added.
     */
    public List<OnUpdateListener> getOnUpdateListenerList() {
        return onUpdateListenerList;
    }

    public void removeUpdateListener(OnUpdateListener onUpdateListener) {
        Log.d(TAG, "removeUpdateListener: ");
        if (onUpdateListenerList != null) {
            onUpdateListenerList.remove(onUpdateListener);
        }
    }

    /**
     * Initializes the family, member, baby and user helpers.
     */
    public void initDataBase() {
        FamilyHelper.getInstance().init();
        MemberHelper.getInstance().init();
        BabyHelper.getInstance().init();
        UserHelper.getInstance().init();
    }
}
