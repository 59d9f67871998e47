/*
 * Shows a paged list of family messages fetched from the server, with pull-to-refresh,
 * pull-to-load-more, an edit mode for deleting several selected messages and swipe-to-delete for a
 * single message. Each request builds a parameter map, signs it with UrlEncryption and sends the
 * same fields plus that sign as a JSON body. Selection state is kept in three places that must
 * stay in step: each bean's selected flag, the selectedNum count and the isSelectedAll flag. These
 * are mirrored into the mChangeSelect label and mBottomCheck, while checkDelete and checkEditMode
 * enable or dim buttons from that state. A delete runs from deleteMsg or the swipe listener into
 * deletePushMsg, then into removeBean once the server answers with code 200.
 */
package com.elnenor.kidscamera.personal_center.activity;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.personal_center.adapter.FamilyMsgAdapter;
import com.elnenor.kidscamera.personal_center.bean.FamilyMsgBean;
import com.elnenor.kidscamera.personal_center.bean.OperationBean;
import com.elnenor.kidscamera.personal_center.network.PersonalMessageNetHelper;
import com.elnenor.kidscamera.personal_center.views.SwipeMenuRecyclerView;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.elnenor.kidscamera.utils.UrlEncryption;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import frame.activity.BaseActivity;
import frame.view.AlphaImageView;
import frame.view.AlphaTextView;
import frame.view.KidsCustomDialog;
import frame.view.KidsStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class FamilyMessageActivity extends BaseActivity {

	public static final String TAG = FamilyMessageActivity.class.getSimpleName();
	private static final int MODE_NORMAL = 0;
	private static final int MODE_EDIT = 1;
	@BindView(R.id.message_family_recycler)
	SwipeMenuRecyclerView mRecyclerView;
	@BindView(R.id.family_message_smartRefresh)
	SmartRefreshLayout mRefreshLayout;
	@BindView(R.id.family_message_bottom_container)
	LinearLayout mBottomContainer;
	@BindView(R.id.message_family_bottom_check)
	CheckBox mBottomCheck;
	@BindView(R.id.message_family_bottom_num)
	TextView mBottomNum;
	@BindView(R.id.message_family_bottom_delete)
	TextView mBottomDelete;
	@BindView(R.id.family_msg_back_icon)
	AlphaImageView mBackIcon;
	@BindView(R.id.family_msg_change_mode)
	AlphaTextView mChangeMode;
	@BindView(R.id.family_msg_change_select)
	AlphaTextView mChangeSelect;
	@BindView(R.id.kids_other_state_layout)
	KidsStateLayout otherState;
	private FamilyMsgAdapter mAdapter;
	private List<FamilyMsgBean.DataBean.ListBean> mList;
	/**
	 * Tells the shared getFamilyMessage callback whether the response is an extra page to append
	 * or a new first page that replaces the list. Each refresh listener sets it before it sends
	 * its request.
	 */
	private boolean ISLOADMORE = false;
	/**
	 * Changed only by updateEditMode, which also passes the new value to the adapter.
	 */
	private int mEditMode = MODE_NORMAL;
	/**
	 * One-based page index. A load-more that fails rolls it back, so the next pull asks for the
	 * same page again.
	 */
	private int mPageNum = 1;
	private int mPageSize = 10;
	private boolean isSelectedAll;
	/**
	 * Number of beans whose selected flag is set. checkDelete enables the delete button only while
	 * it is above zero.
	 */
	private int selectedNum = 0;
	/**
	 * Beans named in the last delete request. removeBean removes these from the adapter list after
	 * the server confirms.
	 */
	private List<FamilyMsgBean.DataBean.ListBean> deleteList = new ArrayList<>();
	private KidsCustomDialog mDialog;
	/**
	 * Adapter position of the swiped item, saved until removeBean runs after the server reply.
	 */
	private int swipePosition;

	@Override
	protected void onBaseCreate(Bundle bundle) {
		setContentView(R.layout.personal_activity_family_message);
		ButterKnife.bind(this);

		// The adapter is created before the refresh layout starts its first automatic refresh. The
		// two checks then set the initial button state: delete is dimmed because nothing is
		// selected, and the select/edit button follows the adapter list size.
		initRecycler();
		initRefresh();
		checkDelete();
		checkEditMode();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only on creation, so messages that arrive while the screen is
		// away are also marked read.
		setMessageRead();
		SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M11_P49_L1");
	}

	private void setMessageRead() {
		// The same ctime string goes into the signed map and the JSON body, so the sign is
		// computed over the values that are sent.
		String ctime = String.valueOf(System.currentTimeMillis());
		HashMap<String, String> map = new HashMap<>();
		map.put("userId", String.valueOf(KidsUser.USER_USERID));
		map.put("msgType", String.valueOf(5));
		map.put("ctime", ctime);
		String sign = UrlEncryption.getUrl(map);
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("userId", KidsUser.USER_USERID);
			jsonObject.put("msgType", 5);
			jsonObject.put("ctime", ctime);
			jsonObject.put("sign", sign);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The reply is ignored on both success and failure.
		PersonalMessageNetHelper.getInstance().postSetMessageReaded(String.valueOf(jsonObject), new NetWorkCallBack<String>() {
			@Override
			public void onSuccess(Call<String> call, Response<String> response) {

			}

			@Override
			public void onError(Call<String> call, Throwable t) {

			}
		});
	}

	private void initRefresh() {
		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// A refresh always restarts at page 1 and replaces the list in the callback.
				mPageNum = 1;
				ISLOADMORE = false;
				getFamilyMessage();
			}
		});
		mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshlayout) {
				// The page is advanced before the request. The callback moves it back if the page
				// does not arrive.
				mPageNum++;
				ISLOADMORE = true;
				getFamilyMessage();
			}
		});
		// Triggers onRefresh, which loads the first page. Automatic load-more is turned off, so a
		// further page loads only on an explicit pull.
		mRefreshLayout.autoRefresh();
		mRefreshLayout.setEnableAutoLoadmore(false);
	}

	private void initRecycler() {
		mAdapter = new FamilyMsgAdapter(this);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				// The first row gets extra top spacing; every row gets the same bottom spacing.
				int itemPosition = parent.getChildAdapterPosition(view);
				if (itemPosition == 0) {
					outRect.top = (int) getResources().getDimension(R.dimen.x40);
					outRect.bottom = (int) getResources().getDimension(R.dimen.x70);
				} else {
					outRect.bottom = (int) getResources().getDimension(R.dimen.x70);
				}
			}
		});
		mRecyclerView.setAdapter(mAdapter);

		mAdapter.setOnItemClickListener(new FrameAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Taps only toggle selection in edit mode; in normal mode a tap does nothing here.
				if (mAdapter.getEditMode() != MODE_NORMAL) {
					List<FamilyMsgBean.DataBean.ListBean> mList = mAdapter.getFamilyMsgList();
					FamilyMsgBean.DataBean.ListBean bean = mList.get(position);
					boolean isSelect = bean.isSelected();
					if (!isSelect) {
						bean.setSelected(true);
						selectedNum = selectedNum + 1;
						// Select-all turns on only when the count reaches the list size. For
						// example, with 3 items, selecting the third brings selectedNum to 3,
						// which switches the label to deselect-all and checks the bottom box.
						if (selectedNum == mList.size()) {
							isSelectedAll = true;
							mChangeSelect.setText("取消全选");
							mBottomCheck.setChecked(true);
						}
					} else {
						// Deselecting any item always clears select-all and resets both controls.
						bean.setSelected(false);
						selectedNum = selectedNum - 1;
						isSelectedAll = false;
						mChangeSelect.setText("全选");
						mBottomCheck.setChecked(false);
					}
					checkDelete();
					mAdapter.notifyDataSetChanged();
				}
			}
		});

		mAdapter.setChangeNumListener(new FamilyMsgAdapter.ChangeNumListener() {
			@Override
			public void swipeItem(int position, List<FamilyMsgBean.DataBean.ListBean> mList) {
				PLog.i("FamilyMsgAdapter", "position==" + position + "\n"
						+ selectedNum + "\n" + mAdapter.getFamilyMsgList().size());
				// Single-item delete: deleteList holds only the swiped bean, and swipePosition
				// records where it sits for removeBean.
				JSONArray array = new JSONArray();
				array.put(mList.get(position).getMessageId());
				deleteList.clear();
				deleteList.add(mList.get(position));
				swipePosition = position;
				deletePushMsg(array, true);
			}
		});

	}

	private void getFamilyMessage() {
		String ctime = String.valueOf(System.currentTimeMillis());
		HashMap<String, String> map = new HashMap<>();
		map.put("userId", String.valueOf(KidsUser.USER_USERID));
		// The signed map holds string values, while the JSON body carries msgType, pageNum and
		// pageSize as numbers.
		map.put("msgType", "5");
		map.put("chanel", "babycam");
		map.put("pageNum", String.valueOf(mPageNum));
		map.put("pageSize", String.valueOf(mPageSize));
		map.put("ctime", ctime);
		String sign = UrlEncryption.getUrl(map);
		JSONObject obj = new JSONObject();
		try {
			obj.put("userId", KidsUser.USER_USERID);
			obj.put("msgType", 5);
			obj.put("chanel", "babycam");
			obj.put("pageNum", mPageNum);
			obj.put("pageSize", mPageSize);
			obj.put("ctime", ctime);
			obj.put("sign", sign);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		PersonalMessageNetHelper.getInstance().
				postInteractivityMsg(String.valueOf(obj), new NetWorkCallBack<FamilyMsgBean>() {
					@Override
					public void onSuccess(Call<FamilyMsgBean> call, Response<FamilyMsgBean> response) {
						// The matching indicator is stopped first, whatever the outcome. A refresh
						// also clears any earlier no-more-data state so load-more works again.
						if (ISLOADMORE) {
							mRefreshLayout.finishLoadmore();
						} else {
							mRefreshLayout.finishRefresh();
							mRefreshLayout.resetNoMoreData();
						}

						FamilyMsgBean body = response.body();
						// A failed load-more moves the page back. For example, if page 2 fails,
						// mPageNum returns to 1 and the next pull requests page 2 again.
						if (ISLOADMORE && (response.code() != 200 || body == null || body.getCode() != 200)) {
							mPageNum--;
						}
						// With HTTP 200 but a body code other than 200, the list is left as it
						// was.
						if (response.code() == 200 && body != null) {
							if (body.getCode() == 200) {
								mList = body.getData().getList();
								if (mList != null && mList.size() > 0) {
									otherState.showContentView();
									if (ISLOADMORE) {
										mAdapter.append(mList);
									} else {
										// upDate replaces the list, so the selection counters and
										// controls are reset to match the new, unselected beans.
										// In normal mode the label keeps its edit text.
										mAdapter.upDate(mList);
										selectedNum = 0;
										isSelectedAll = false;
										mBottomCheck.setChecked(false);
										if (mEditMode == MODE_EDIT) {
											mChangeSelect.setText("全选");
										}
										checkDelete();
										checkEditMode();
									}
								} else {
									// An empty page during load-more marks the end of the data. An
									// empty first page shows the empty view instead.
									if (ISLOADMORE) {
										mRefreshLayout.finishLoadmoreWithNoMoreData();
									} else {
										otherState.showEmptyView();
									}
								}
							}
						}
					}

					@Override
					public void onError(Call<FamilyMsgBean> call, Throwable t) {
						if (ISLOADMORE) {
							mPageNum--;
							mRefreshLayout.finishLoadmore();
						} else {
							mRefreshLayout.finishRefresh();
						}
						// If items are already shown they stay, and only a toast reports the
						// failure. Otherwise the error view replaces the list.
						if (mAdapter != null && mAdapter.getFamilyMsgList().size() > 0) {
							AppToast.getInstance().show(getString(R.string.kids_网络开小差了));
						} else {
							otherState.showErrorView();
						}
					}
				});
	}

	private void deleteMsg() {
		// Nothing happens when no message is selected.
		if (selectedNum == 0) {
			return;
		}
		// The dialog is built once and reused. Its confirm handler reads the adapter list when it
		// is clicked, so it always sees the current selection.
		if (mDialog == null) {
			mDialog = new KidsCustomDialog.Builder(this).setMessage("确定要删除所选内容吗?")
					.setConfirmColor(R.drawable.material_shape_delete_select_msg)
					.setConfirmListener("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							JSONArray array = new JSONArray();
							deleteList.clear();
							// Walks the list from the last item to the first and collects the ID
							// and bean of each selected message.
							for (int i = mAdapter.getFamilyMsgList().size(); i > 0; --i) {
								FamilyMsgBean.DataBean.ListBean bean = mAdapter.getFamilyMsgList().get(i - 1);
								if (bean.isSelected()) {
									array.put(bean.getMessageId());
									deleteList.add(bean);
								}
							}
							deletePushMsg(array, false);
						}
					})
					.setCancelListener("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).build();
		}
		mDialog.show();
	}

	private void deletePushMsg(JSONArray array, final boolean isSwipe) {
		String ctime = String.valueOf(System.currentTimeMillis());
		HashMap<String, String> map = new HashMap<>();
		map.put("userId", String.valueOf(KidsUser.USER_USERID));
		// The sign covers the array's JSON text, while the body carries the array itself.
		map.put("messageIds", String.valueOf(array));
		map.put("ctime", ctime);
		String sign = UrlEncryption.getUrl(map);
		JSONObject obj = new JSONObject();
		try {
			obj.put("userId", KidsUser.USER_USERID);
			obj.put("messageIds", array);
			obj.put("ctime", ctime);
			obj.put("sign", sign);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The loading indicator is dismissed in both callbacks.
		showLoading();
		PersonalMessageNetHelper.getInstance().postDeleteMsg(String.valueOf(obj), new NetWorkCallBack<OperationBean>() {
			@Override
			public void onSuccess(Call<OperationBean> call, Response<OperationBean> response) {
				dismissLoading();
				OperationBean body = response.body();
				if (response.code() == 200 && body != null) {
					if (body.getCode() == 200) {
						// The second argument is true when every loaded item was deleted. For
						// example, with 10 items loaded and 10 IDs sent, removeBean reloads from
						// page 1 instead of only clearing the list locally.
						removeBean(isSwipe, array.length() == mAdapter.getFamilyMsgList().size());
					} else {
						AppToast.getInstance().show("删除失败");
					}
				} else {
					AppToast.getInstance().show("删除失败");
				}
			}

			@Override
			public void onError(Call<OperationBean> call, Throwable t) {
				dismissLoading();
				AppToast.getInstance().show("删除失败");
			}
		});
	}

	private void removeBean(boolean isSwipe, boolean isRefresh) {
		if (isSwipe) {
			// The selection flags are read before the bean is removed, because afterwards
			// swipePosition points at a different item or past the end. selectedNum drops by one
			// when the swiped bean was selected.
			if (mAdapter.getFamilyMsgList().get(swipePosition).isSelected()) {
				selectedNum--;
				if (selectedNum == 0) {
					mBottomCheck.setChecked(false);
					isSelectedAll = false;
					mChangeSelect.setText("全选");
				} else if (selectedNum == mAdapter.getFamilyMsgList().size() - 1) {
					mBottomCheck.setChecked(true);
					isSelectedAll = true;
					mChangeSelect.setText("取消全选");
				}
			}
			checkDelete();
			checkEditMode();
			// The bean is removed as an object. notifyItemRangeChanged then rebinds the rows after
			// it, whose positions have shifted.
			mAdapter.getFamilyMsgList().remove(mAdapter.getFamilyMsgList().get(swipePosition));
			mAdapter.notifyItemRemoved(swipePosition);
			mAdapter.notifyItemRangeChanged(swipePosition, mAdapter.getFamilyMsgList().size());
		} else {
			// Every bean in deleteList was selected, so each removal lowers selectedNum by one.
			for (int i = 0; i < deleteList.size(); i++) {
				mAdapter.getFamilyMsgList().remove(deleteList.get(i));
				selectedNum--;
			}
			mAdapter.notifyDataSetChanged();
			if (mAdapter.getFamilyMsgList().size() <= 0) {
				mBottomCheck.setChecked(false);
				isSelectedAll = false;
			}
			checkDelete();
			// A batch delete is started from the bottom bar shown in edit mode, so toggling the
			// mode here returns the screen to normal mode.
			updateEditMode();
			mDialog.dismiss();
		}
		// When all loaded items were deleted, the list is fetched again from page 1. Otherwise the
		// empty view is shown only if nothing is left.
		if (isRefresh) {
			mRefreshLayout.autoRefresh();
		} else {
			if (mAdapter != null && mAdapter.getFamilyMsgList().size() > 0) {
			} else {
				otherState.showEmptyView();
			}
		}
	}

	private void selectAllMain() {
		if (mAdapter != null) {
			// Toggles on isSelectedAll: it either sets every flag and the count to the item count,
			// or clears every flag and resets the count to zero.
			if (!isSelectedAll) {
				PLog.i(TAG, "size=" + mAdapter.getFamilyMsgList().size());
				for (int i = 0; i < mAdapter.getFamilyMsgList().size(); i++) {
					FamilyMsgBean.DataBean.ListBean bean = mAdapter.getFamilyMsgList().get(i);
					bean.setSelected(true);
					isSelectedAll = true;
					mChangeSelect.setText("取消全选");
					PLog.i(TAG, "count=" + i);
				}
				selectedNum = mAdapter.getItemCount();
			} else {
				for (int i = 0; i < mAdapter.getFamilyMsgList().size(); i++) {
					FamilyMsgBean.DataBean.ListBean bean = mAdapter.getFamilyMsgList().get(i);
					bean.setSelected(false);
					isSelectedAll = false;
				}
				selectedNum = 0;
				mChangeSelect.setText("全选");
			}
			checkDelete();
			mAdapter.notifyDataSetChanged();
		}
	}

	private void updateEditMode() {
		// mChangeSelect has two roles. In normal mode it shows the edit text and enters edit mode.
		// In edit mode it shows the select-all or deselect-all text, while mChangeMode, the bottom
		// bar and the hidden back icon mark the mode.
		mEditMode = mEditMode == MODE_NORMAL ? MODE_EDIT : MODE_NORMAL;
		if (mEditMode == MODE_EDIT) {
			mChangeSelect.setText(isSelectedAll ? "取消全选" : "全选");
			mChangeMode.setVisibility(View.VISIBLE);
			mBackIcon.setVisibility(View.GONE);
			mBottomContainer.setVisibility(View.VISIBLE);
		} else {
			mChangeSelect.setText("编辑");
			mChangeMode.setVisibility(View.GONE);
			mBackIcon.setVisibility(View.VISIBLE);
			mBottomContainer.setVisibility(View.GONE);
			checkEditMode();
		}
		// onItemClick reads this value back through getEditMode to decide whether taps select
		// items.
		mAdapter.setEditMode(mEditMode);
	}

	private void checkDelete() {
		// The button is dimmed and disabled at exactly zero. A negative count leaves it unchanged.
		if (selectedNum == 0) {
			mBottomDelete.setAlpha(0.2f);
			mBottomDelete.setEnabled(false);
		} else if (selectedNum > 0) {
			mBottomDelete.setAlpha(1f);
			mBottomDelete.setEnabled(true);
		}
	}

	private void checkEditMode() {
		// The select/edit button is usable only while the adapter list holds at least one item.
		if (mAdapter != null && mAdapter.getFamilyMsgList().size() > 0) {
			mChangeSelect.setAlpha(1f);
			mChangeSelect.setEnabled(true);
		} else {
			mChangeSelect.setAlpha(0.2f);
			mChangeSelect.setEnabled(false);
		}
	}

	@OnClick({R.id.family_msg_change_mode, R.id.family_msg_back_icon, R.id.family_msg_change_select,
			R.id.message_family_bottom_check, R.id.message_family_bottom_name, R.id.message_family_bottom_delete})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.family_msg_change_mode:
				// Leaving edit mode with this button clears every selection first, so edit mode
				// always starts with nothing selected.
				if (mAdapter != null && mAdapter.getFamilyMsgList().size() > 0) {
					for (int i = 0; i < mAdapter.getFamilyMsgList().size(); i++) {
						FamilyMsgBean.DataBean.ListBean bean = mAdapter.getFamilyMsgList().get(i);
						bean.setSelected(false);
						isSelectedAll = false;
					}
					selectedNum = 0;
					checkDelete();
				}
				updateEditMode();
				break;
			case R.id.family_msg_back_icon:
				exitFinish();
				break;
			case R.id.family_msg_change_select:
				if (mAdapter != null && mAdapter.getFamilyMsgList().size() > 0) {
					// The label text decides the action: the edit text enters edit mode, and any
					// other text toggles select-all.
					if (mChangeSelect.getText().toString().equals("编辑")) {
						updateEditMode();
					} else {
						selectAllMain();
					}
				}
				break;
			case R.id.message_family_bottom_check:
			case R.id.message_family_bottom_name:
				selectAllMain();
				// Tapping the CheckBox flips it by itself. Setting it from isSelectedAll
				// afterwards keeps it in step with the actual selection.
				mBottomCheck.setChecked(isSelectedAll);
				break;
			case R.id.message_family_bottom_delete:
				deleteMsg();
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// In edit mode, back only leaves edit mode. The activity is closed only through
		// exitFinish, while the back icon is visible.
		if (mChangeMode.getVisibility() == View.VISIBLE) {
			updateEditMode();
		} else if (mBackIcon.getVisibility() == View.VISIBLE) {
			exitFinish();
		}
	}
}
