/*
 * Sends edits to a user, member, baby or family membership to the server through the network
 * helpers and reports the outcome through OnUpdateTaskListener. On an HTTP 200 with a server code
 * of 200, most edits write the changed bean to the local database. They then pass it to every
 * OnUpdateListener held by FamilyManager, with codes 2, 3 and 5, or code 4 plus the member id.
 * updateAllFamilyInfoByRefresh downloads the whole family tree and parses it on mostExecutor. It
 * prunes local rows the server no longer returns, rewrites the rest, and then has FamilyManager
 * reload on the application handler. Network errors call failed(), and one specific error message
 * also shows a toast.
 */
package com.elnenor.kidscamera.personal_center.data.task;

import com.elnenor.frame.util.JSONUtil;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.family.manager.FamilyManager;
import com.elnenor.kidscamera.family.manager.OnUpdateListener;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.personal_center.bean.ModifyRemarkBean;
import com.elnenor.kidscamera.personal_center.bean.UpdateBabyBean;
import com.elnenor.kidscamera.personal_center.bean.UpdateUserInfoBean;
import com.elnenor.kidscamera.personal_center.data.bean.BabyBean;
import com.elnenor.kidscamera.personal_center.data.bean.FamilyBean;
import com.elnenor.kidscamera.personal_center.data.bean.MemberBean;
import com.elnenor.kidscamera.personal_center.data.database.BabyHelper;
import com.elnenor.kidscamera.personal_center.data.database.FamilyHelper;
import com.elnenor.kidscamera.personal_center.data.database.MemberHelper;
import com.elnenor.kidscamera.personal_center.network.PersonalBusNetHelper;
import com.elnenor.kidscamera.personal_center.network.PersonalLoginNetHelper;
import com.elnenor.kidscamera.personal_center.network.RequestParams;
import com.elnenor.kidscamera.utils.AppToast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Stateless singleton: apart from the cached instance it holds no fields, so all per-request data
 * lives in the anonymous callbacks.
 */
public class UpdateInfoTask {
	private static final String TAG = "UpdateInfoTask";
	private static UpdateInfoTask instance;
	
	/**
	 * The second null check inside the lock stops two threads that both saw null from each
	 * building an instance.
	 */
	public static UpdateInfoTask getInstance(){
		if(instance == null){
			synchronized (UpdateInfoTask.class){
				if(instance == null){
					instance = new UpdateInfoTask();
				}
			}
		}
		
		return instance;
	}
	
	private UpdateInfoTask(){}
	
	
	/**
	 * Callbacks run on whatever thread the network helper or executor delivers them on, so
	 * implementers must not assume the main thread.
	 */
	public interface OnUpdateTaskListener {
		void success();
		void failed();
	}
	
	/**
	 * The caller hears success() before the icon is stored and the FamilyManager listeners are
	 * told, so code reacting to success() may still read the old icon from the database.
	 */
	public void updateUserInfo(final MemberBean memberBean, String params, final String userIcon, final OnUpdateTaskListener listener){
		PersonalLoginNetHelper.getInstance().postUpdateUserInfo(params, new NetWorkCallBack<UpdateUserInfoBean>() {
			@Override
			public void onSuccess(Call<UpdateUserInfoBean> call, Response<UpdateUserInfoBean> response) {
				UpdateUserInfoBean body = response.body();
				if (response.code() == 200 && body != null && body.getCode() == 200) {
					if (listener != null) {
						listener.success();
					}
					List<OnUpdateListener> onUpdateListenerList = FamilyManager
							.getInstance().getOnUpdateListenerList();

					// The icon saved is the caller's userIcon argument, not anything read from the
					// response body.
					memberBean.setIcon(userIcon);
					MemberHelper.getInstance().insertOrUpdate(memberBean);
					if (onUpdateListenerList != null) {
						for (OnUpdateListener listener1 : onUpdateListenerList) {
							listener1.onUpdate(2, memberBean);
						}
					}
				} else {
					if (listener != null) {
						listener.failed();
					}
				}
			}

			@Override
			public void onError(Call<UpdateUserInfoBean> call, Throwable t) {
				if (listener != null) {
					listener.failed();
				}
				// Only an error whose message matches this exact string shows the toast; every
				// other failure reaches the caller through failed() alone.
				if ("网络异常".equals(t.getMessage())) {
					AppToast.getInstance().show("网络开小差了,稍后再试试吧");
				}
			}
		});
	}

	/**
	 * The remark name stored locally is the one echoed back by the server in body.getData(), not a
	 * value taken from params.
	 */
	public void updateMember(final MemberBean memberBean, String params, final OnUpdateTaskListener listener){
		PersonalBusNetHelper.getInstance().postModifyRemark(params, new NetWorkCallBack<ModifyRemarkBean>() {
			@Override
			public void onSuccess(Call<ModifyRemarkBean> call, Response<ModifyRemarkBean> response) {
				ModifyRemarkBean body = response.body();
				if (response.code() == 200 && body != null && body.getCode() == 200) {
					// When an accepted response lacks data or a remark name, nothing is stored, no
					// listener is told and neither success() nor failed() is called.
					if (body.getData() != null && body.getData().getRemarkName() != null) {
						if (listener != null) {
							listener.success();
						}

						memberBean.setRemarkName(body.getData().getRemarkName());
						MemberHelper.getInstance().insertOrUpdate(memberBean);
						List<OnUpdateListener> updateListenerList = FamilyManager.getInstance().getOnUpdateListenerList();
						if (updateListenerList != null) {
							for (OnUpdateListener listener1 : updateListenerList) {
								listener1.onUpdate(3, memberBean);
							}
						}
					}
				} else {
					if (listener != null) {
						listener.failed();
					}
				}
			}

			@Override
			public void onError(Call<ModifyRemarkBean> call, Throwable t) {
				if (listener != null) {
					listener.failed();
				}
				if ("网络异常".equals(t.getMessage())) {
					AppToast.getInstance().show("网络开小差了,稍后再试试吧");
				}
			}
		});

	}

	/**
	 * The response is a raw JSON string parsed by hand here. Only listeners are told about the
	 * removal with code 4 and memberId; no local member row is deleted in this method.
	 */
	public void deleteMember(final int memberId, String params, final OnUpdateTaskListener listener){
		PersonalBusNetHelper.getInstance().postDeleteMember(params, new NetWorkCallBack<String>() {
			@Override
			public void onSuccess(Call<String> call, Response<String> response) {
				String body = response.body();
				if(response.code() == 200){
					try {
						JSONObject jsonObject = new JSONObject(body);
						// getInt throws JSONException when "code" is missing or not numeric, which
						// lands in the catch below and reports failed().
						if(jsonObject.getInt("code") == 200){
							List<OnUpdateListener> onUpdateListenerList = FamilyManager
									.getInstance().getOnUpdateListenerList();
							// FamilyManager listeners are notified before the caller's success(),
							// the reverse of the order used in updateUserInfo and updateMember.
							for (OnUpdateListener onUpdateListener : onUpdateListenerList){
								onUpdateListener.onUpdate(4, memberId);
							}
							if (listener != null) {
								listener.success();
							}
						} else {
							if (listener != null) {
								listener.failed();
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						if (listener != null) {
							listener.failed();
						}
					}
				} else {
					if (listener != null) {
						listener.failed();
					}
				}
			}

			@Override
			public void onError(Call<String> call, Throwable t) {
				if (listener != null) {
					listener.failed();
				}
				if ("网络异常".equals(t.getMessage())) {
					AppToast.getInstance().show("网络开小差了,稍后再试试吧");
				}
			}
		});
	}
	
	/**
	 * Posts to the same delete-member endpoint as deleteMember, with the difference carried in
	 * params. The server reply is only turned into success() or failed(), with no database write
	 * or listener notification.
	 */
	public void exitFamily(long userId, String params, final OnUpdateTaskListener listener) {
		PersonalBusNetHelper.getInstance().postDeleteMember(params, new NetWorkCallBack<String>() {
			@Override
			public void onSuccess(Call<String> call, Response<String> response) {
				String body = response.body();
				if (response.code() == 200) {
					try {
						JSONObject jsonObject = new JSONObject(body);
						if (jsonObject.getInt("code") == 200) {
							if (listener != null) {
								listener.success();
							}
						} else {
							if (listener != null) {
								listener.failed();
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						if (listener != null) {
							listener.failed();
						}
					}
				} else {
					if (listener != null) {
						listener.failed();
					}
				}
			}

			@Override
			public void onError(Call<String> call, Throwable t) {
				if (listener != null) {
					listener.failed();
				}
				if ("网络异常".equals(t.getMessage())) {
					AppToast.getInstance().show("网络开小差了,稍后再试试吧");
				}
			}
		});
	}
	
	/**
	 * On success, eight fields from the response are copied onto the caller's babyBean, which is
	 * saved and broadcast with code 5.
	 */
	public void updateBaby(final BabyBean babyBean, String params, final OnUpdateTaskListener onUpdateFailed){
		PersonalBusNetHelper.getInstance().postUpdateBabyInfo(params, new NetWorkCallBack<UpdateBabyBean>() {
			@Override
			public void onSuccess(Call<UpdateBabyBean> call, Response<UpdateBabyBean> response) {
				UpdateBabyBean body = response.body();
				if(response.code() == 200 && body != null && body.getCode() == 200){
					UpdateBabyBean.DataBean dataBean = body.getData();
					List<OnUpdateListener> onUpdateListenerList = FamilyManager
							.getInstance().getOnUpdateListenerList();
					// The save and the broadcast happen only when FamilyManager has a listener
					// list. success() below is called either way, so a null list means the
					// database keeps the old baby data.
					if (onUpdateListenerList != null) {
						babyBean.setNickname(dataBean.getNickname());
						babyBean.setSex(dataBean.getSex());
						babyBean.setUserIcon(dataBean.getUserIcon());
						babyBean.setBirthdayYear(dataBean.getBirthdayYear());
						babyBean.setBirthdayMonth(dataBean.getBirthdayMonth());
						babyBean.setBirthdayDay(dataBean.getBirthdayDay());
						babyBean.setSexName(dataBean.getSexName());
						babyBean.setAge(dataBean.getAge());
						BabyHelper.getInstance().insertOrUpdate(babyBean);
						for (OnUpdateListener listener : onUpdateListenerList) {
							listener.onUpdate(5, babyBean);
						}
					}

					if (onUpdateFailed != null) {
						onUpdateFailed.success();
					}

				} else {
					if (onUpdateFailed != null) {
						onUpdateFailed.failed();
					}
				}
			}

			@Override
			public void onError(Call<UpdateBabyBean> call, Throwable t) {
				if (onUpdateFailed != null) {
					onUpdateFailed.failed();
				}
				if ("网络异常".equals(t.getMessage())) {
					AppToast.getInstance().show("网络开小差了,稍后再试试吧");
				}
			}
		});
	}
	
	/**
	 * Removes stored families of userId whose familyId is absent from the fresh list. For example,
	 * database ids {1,2,3} against server ids {2,3} deletes family 1. An empty fresh list deletes
	 * every family of that user.
	 */
	private void deleteNoUseFamily(long userId, List<FamilyBean> familyBeanList){
		List<FamilyBean> familyBeanDbList = FamilyHelper.getInstance().findByUserId(userId);

		// Matches are collected first and deleted afterwards, so the database list being iterated
		// is not changed during the scan.
		List<FamilyBean> noUseFamily = new ArrayList<>();
		for (FamilyBean familyBeanDb : familyBeanDbList) {
			boolean isDelete = true;
			for (FamilyBean familyBean : familyBeanList) {
				if (familyBean.getFamilyId() == familyBeanDb.getFamilyId()) {
					isDelete = false;
					break;
				}
			}
			
			if (isDelete) {
				noUseFamily.add(familyBeanDb);
			}
		}
		
		for (FamilyBean familyBean : noUseFamily) {
			FamilyHelper.getInstance().deleteByFamilyId(familyBean.getFamilyId());
		}
	}
	
	/**
	 * Same prune-by-id pattern as deleteNoUseFamily, keyed on memberId; the nested loops cost
	 * database rows times fresh rows comparisons.
	 */
	private void deleteNoUseMember(long userId, List<MemberBean> memberBeanList){
		List<MemberBean> memberBeanDbList = MemberHelper.getInstance().findByUserId(userId);

		List<MemberBean> noUseList = new ArrayList<>();
		for (MemberBean memberDb : memberBeanDbList) {
			boolean isDelete = true;
			for (MemberBean memberBean : memberBeanList) {
				if (memberBean.getMemberId() == memberDb.getMemberId()) {
					isDelete = false;
					break;
				}
			}
			
			if (isDelete) {
				noUseList.add(memberDb);
			}
		}
		
		for (MemberBean memberBean : noUseList) {
			MemberHelper.getInstance().deleteByMemberId(memberBean.getMemberId());
		}
	}
	
	/**
	 * Same prune-by-id pattern again, keyed on babyId, so babies missing from the latest refresh
	 * disappear locally.
	 */
	private void deleteNoUseBaby(long userId, List<BabyBean> babyBeanList){
		List<BabyBean> babyBeanDbList = BabyHelper.getInstance().findByUserId(userId);

		List<BabyBean> noUseList = new ArrayList<>();
		for (BabyBean babyBeanDb : babyBeanDbList) {
			boolean isDelete = true;
			for (BabyBean babyBean : babyBeanList) {
				if (babyBean.getBabyId() == babyBeanDb.getBabyId()) {
					isDelete = false;
					break;
				}
			}
			
			if (isDelete) {
				noUseList.add(babyBeanDb);
			}
		}
		
		for (BabyBean babyBean : noUseList) {
			BabyHelper.getInstance().deleteByBabyId(babyBean.getBabyId());
		}
	}

	
	/**
	 * A negative userId returns at once without calling the listener at all; zero is accepted and
	 * sent.
	 */
	public void updateAllFamilyInfoByRefresh(final long userId, final OnUpdateTaskListener listener) {
		PLog.d(TAG, "updateAllFamilyInfoByRefresh: ");
		
		if (userId < 0) {
			return;
		}
		
		JSONObject json = new JSONObject();
		try {
			// The id is sent as a string value inside the JSON, not as a number.
			json.put("userId", String.valueOf(userId));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		
		String params = RequestParams.requestWithParams(json);
		
		PersonalBusNetHelper.getInstance().postAllInfo(params, new NetWorkCallBack<String>() {
			@Override
			public void onSuccess(Call<String> call, final Response<String> response) {
				// parsing and database writes run off the main thread
				KidsApplication.getInstance().mostExecutor.execute(new Runnable() {
					@Override
					public void run() {
						String body = response.body();
						// A non-200 HTTP code, a null body or a server code other than 200 calls
						// failed().
						if (response.code() == 200 && body != null) {
							try {
								JSONObject json = new JSONObject(body);
								int code = JSONUtil.getInt(json, "code");
								if (code == 200) {
									// Expected shape: "data" is an array of families. Each family
									// is an array of objects that may carry a "member" array, a
									// "baby" array, or both.
									JSONArray dataArray = JSONUtil.getJSONArray(json, "data");
									
									List<FamilyBean> familyBeanList = new ArrayList<>();
									List<MemberBean> memberBeanList = new ArrayList<>();
									List<BabyBean> babyBeanList = new ArrayList<>();
									
									if (dataArray != null) {
										for (int i = 0; i < dataArray.length(); i++) {
											JSONArray familyArray = dataArray.getJSONArray(i);
											// familyId stays -1 for a family whose objects have no
											// non-empty member or baby array, and such a family is
											// skipped. Otherwise it ends as the familyId of the
											// last parsed entry, with babies overriding members.
											// For example, [{member:[familyId 7]}] yields 7.
											int familyId = -1;
											for (int j = 0; j < familyArray.length(); j++) {
												JSONObject jsonObject = familyArray.getJSONObject(j);
												JSONArray babyArray = jsonObject.optJSONArray("baby");
												JSONArray memberArray = jsonObject.optJSONArray("member");

												if (memberArray != null && memberArray.length() > 0) {
													familyId = parseMember(memberArray, memberBeanList, userId);
												}
												if (babyArray != null && babyArray.length() > 0) {
													familyId = parseBaby(babyArray, babyBeanList, userId);
												}
											}
											if (familyId != -1) {
												FamilyBean familyBean = new FamilyBean();
												familyBean.setFamilyId(familyId);
												familyBean.setUserId(userId);
												// This early write is kept by the prune below
												// because the same familyId is in familyBeanList. If
												// a later family throws JSONException, rows written
												// here stay and no pruning runs.
												FamilyHelper.getInstance().insertOrUpdate(familyBean);
												familyBeanList.add(familyBean);
											}
										}
									}

									// Pruning runs before the rewrite loops, so ids present in the
									// response are reinserted even if a stale copy was just
									// removed.
									deleteNoUseFamily(userId, familyBeanList);
									deleteNoUseMember(userId, memberBeanList);
									deleteNoUseBaby(userId, babyBeanList);

									for (FamilyBean familyBean : familyBeanList) {
										FamilyHelper.getInstance().insertOrUpdate(familyBean);
									}
									for (MemberBean memberBean : memberBeanList) {
										MemberHelper.getInstance().insertOrUpdate(memberBean);
									}
									for (BabyBean babyBean : babyBeanList) {
										BabyHelper.getInstance().insertOrUpdate(babyBean);
									}
									
									// success() is reported on the executor thread; only the
									// FamilyManager reload in complete() is moved to the handler.
									if (listener != null) {
										listener.success();
									}
									
									complete(userId);
								} else if (listener != null) {
									listener.failed();
								}
							} catch (JSONException e) {
								if (listener != null) {
									listener.failed();
								}
							}
						} else if (listener != null) {
							listener.failed();
						}
					}
				});

			}
			
			@Override
			public void onError(Call<String> call, Throwable t) {
				if (listener != null) {
					listener.failed();
				}
				
				if ("网络异常".equals(t.getMessage())) {
					AppToast.getInstance().show("网络开小差了,稍后再试试吧");
				}
			}
		});
		
	}
	
	/**
	 * Builds one MemberBean per array entry. It returns the familyId of the last entry, or 0 for
	 * an empty array, which the caller never passes.
	 */
	private int parseMember(JSONArray memberArray, List<MemberBean> memberBeanList, long userId) throws JSONException {
		int familyId = 0;
		for (int i = 0; i < memberArray.length(); i++) {
			JSONObject memberJson = memberArray.getJSONObject(i);
			MemberBean memberBean = new MemberBean();
			memberBean.setMemberId(JSONUtil.getInt(memberJson, "id"));
			familyId = JSONUtil.getInt(memberJson, "familyId");
			memberBean.setFamilyId(familyId);
			memberBean.setRole(JSONUtil.getInt(memberJson, "role"));
			memberBean.setRoleName(JSONUtil.getString(memberJson, "roleName"));
			memberBean.setIntimateLevel(JSONUtil.getInt(memberJson, "intimateLevel"));
			// userId is the account that requested the refresh, used by findByUserId for pruning;
			// the member's own account id from "userId" goes to memberUserId instead.
			memberBean.setUserId(userId);
			memberBean.setStatus(JSONUtil.getInt(memberJson, "status"));
			memberBean.setAdmin(JSONUtil.getInt(memberJson, "admin"));
			memberBean.setCreateTime(JSONUtil.getLong(memberJson, "createTime"));
			memberBean.setUpdateTime(JSONUtil.getLong(memberJson, "updateTime"));
			memberBean.setIcon(JSONUtil.getString(memberJson, "icon"));
			memberBean.setSelf(JSONUtil.getInt(memberJson, "self"));
			memberBean.setMemberUserId(JSONUtil.getInt(memberJson, "userId"));
			memberBean.setRemarkName(JSONUtil.getString(memberJson, "remarkName"));

			
			memberBeanList.add(memberBean);
		}
		
		return familyId;
	}
	
	/**
	 * Mirror of parseMember for babies, again tagging each row with the requesting userId and
	 * returning the last entry's familyId.
	 */
	private int parseBaby(JSONArray babyArray, List<BabyBean> babyBeanList, long userId) throws JSONException {
		int familyId = 0;
		for (int i = 0; i < babyArray.length(); i++) {
			JSONObject babyJson = babyArray.getJSONObject(i);
			BabyBean babyBean = new BabyBean();
			babyBean.setBabyId(JSONUtil.getInt(babyJson, "id"));
			familyId = JSONUtil.getInt(babyJson, "familyId");
			babyBean.setFamilyId(familyId);
			babyBean.setName(JSONUtil.getString(babyJson, "name"));
			babyBean.setNickname(JSONUtil.getString(babyJson, "nickname"));
			babyBean.setBirthdayDay(JSONUtil.getInt(babyJson, "birthdayDay"));
			babyBean.setBirthdayMonth(JSONUtil.getInt(babyJson, "birthdayMonth"));
			babyBean.setBirthdayYear(JSONUtil.getInt(babyJson, "birthdayYear"));
			babyBean.setUserIcon(JSONUtil.getString(babyJson, "userIcon"));
			babyBean.setSex(JSONUtil.getInt(babyJson, "sex"));
			babyBean.setSexName(JSONUtil.getString(babyJson, "sexName"));
			babyBean.setStatus(JSONUtil.getInt(babyJson, "status"));
			babyBean.setUserId(userId);
			babyBean.setCreateTime(JSONUtil.getLong(babyJson, "createTime"));
			babyBean.setUpdateTime(JSONUtil.getLong(babyJson, "updateTime"));
			// Age arrives and is stored as a string, unlike the numeric birthday fields.
			babyBean.setAge(JSONUtil.getString(babyJson, "age"));
			babyBean.setBirthday(JSONUtil.getLong(babyJson, "birthday"));
			
			babyBeanList.add(babyBean);
		}
		
		return familyId;
	}
	
	/**
	 * Posts the FamilyManager reload to the application handler; because it is called only after
	 * every database write above, the reload reads the refreshed rows.
	 */
	private void complete(final long userId) {
		KidsApplication.getInstance().handler.post(new Runnable() {
			@Override
			public void run() {
				FamilyManager.getInstance().updateByUserId(userId);
			}
		});
	}
}
