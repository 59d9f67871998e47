/*
 * Shows two login questions received in a QuestionBean and lets the user answer each by typing,
 * choosing from a list popup or picking a date, depending on each question's type. It enables the
 * login button once both answers are non-empty. On login it sends the encrypted phone and both
 * answers, keyed by question id, through LoginNetHelper. It then uses the returned user id and
 * access token to fetch user info, adds the token fields to it, stores it through LoginTask and
 * clears the registered login activities. The fields type1 and type2 decide which widget holds
 * each answer, and flag tells the shared date picker which answer to fill.
 */
package com.elnenor.kidscamera.login.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.beautyaccount.CallbackListener;
import com.elnenor.beautyaccount.HttpRequest;
import com.elnenor.beautyaccount.LoginConstant;
import com.elnenor.beautyaccount.RequestParam;
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.login.adapter.GetQuestionAdapter;
import com.elnenor.kidscamera.login.bean.KidsUserBean;
import com.elnenor.kidscamera.login.bean.QuestionBean;
import com.elnenor.kidscamera.login.bean.SecreatLoginBeen;
import com.elnenor.kidscamera.login.config.LoginRegisterConfig;
import com.elnenor.kidscamera.login.loginnethelper.LoginNetHelper;
import com.elnenor.kidscamera.login.loginnethelper.SecretLoginParams;
import com.elnenor.kidscamera.login.task.LoginTask;
import com.elnenor.kidscamera.personal_center.utils.DateFormatUtils;
import com.elnenor.kidscamera.utils.AES;
import com.elnenor.kidscamera.utils.AppToast;
import com.elnenor.kidscamera.utils.MyComparator;
import com.elnenor.kidscamera.utils.SensorStatisticsUtils;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;

import frame.activity.BaseActivity;
import frame.view.AlphaTextView;
import frame.view.CustomPopupWindow;

import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements TextWatcher so one instance can watch all four answer views and re-check completeness
 * on every edit.
 */
public class SecretLoginActivity extends BaseActivity implements TextWatcher
{
	@BindView(R.id.iv_back_secretloginactivity)
	ImageView mBack;
	@BindView(R.id.rl_rl_secretloginactivity)
	RelativeLayout mRoot;
	@BindView(R.id.tv_q1_secretloginactivity)
	TextView mQuestionOne;
	@BindView(R.id.tv_q2_secretloginactivity)
	TextView mQuestionTwo;
	@BindView(R.id.et_a1_secretloginactivity)
	EditText mEditQuestionOne;
	@BindView(R.id.et_a2_secretloginactivity)
	EditText mEditQuestionTwo;
	@BindView(R.id.tv_a1_secretloginactivity)
	TextView mAnswerOne;
	@BindView(R.id.tv_a2_secretloginactivity)
	TextView mAnwserTwo;
	@BindView(R.id.tv_login_secretloginactivity)
	TextView mLogin;
	@BindView(R.id.tv_who_secretloginactivity)
	TextView loginInfo;
	/**
	 * Kept after getArgs because selectPop reads the choice lists from it again each time a popup
	 * opens.
	 */
	private QuestionBean questionBean;
	/**
	 * Built lazily on the first choice popup and then reused for both questions; only the adapter
	 * is replaced on each open.
	 */
	private CustomPopupWindow selectPop = null;
	/**
	 * 第一个问题的类型,1就是填文字,2是选择,3是时间
	 */
	private int type1;
	private String question1;
	private int id1;
	private String question2;
	/**
	 * Uses the same type codes as type1, for the second question.
	 */
	private int type2;
	/**
	 * Sent back next to answer2 so the server can match that answer to its question.
	 */
	private int id2;
	/**
	 * Set to 1 or 2 just before the date picker is shown, and read in the picker callback to
	 * choose which answer view gets the date.
	 */
	private int flag;
	private TimePickerView mTimePickerView;
	/**
	 * Held in plain form here and encrypted only when the login request is built.
	 */
	private String loginPhone;

	/**
	 * @param questionBean 问题。
	 * @param phone        登录手机号
	 */
	public static void createActivity(BaseActivity activity, QuestionBean questionBean, String phone) {
		// These keys are the ones getArgs reads back.
		Bundle bundle = new Bundle();
		bundle.putSerializable("questionBean", questionBean);
		bundle.putString("questionLoginPhone", phone);
		activity.goToActivity(SecretLoginActivity.class, bundle);
	}

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_secretlogin);
		// Views must be bound before getArgs, which writes to them, and initTimePop must run
		// before any click can call mTimePickerView.show().
		ButterKnife.bind(this);
		// Static reference to this screen, cleared again in onDestroy.
		LoginRegisterConfig.secretLoginActivity = this;
		// The login button starts unclickable; onTextChanged turns it on once both answers have
		// content.
		mLogin.setClickable(false);
		getArgs();
		initTimePop();
		initEvent();
	}

	private void getArgs() {
		Bundle bunde = getIntent().getBundleExtra("base_data");
		questionBean = (QuestionBean) bunde.getSerializable("questionBean");
		loginPhone = bunde.getString("questionLoginPhone");
		// Without question data there is nothing to answer, so the screen closes.
		if (questionBean.getData() != null) {
			// Index 0 is the first question; if it is missing, type1 stays 0 and no type branch
			// below matches it.
			if (questionBean.getData() != null && questionBean.getData().getLoginParams() != null && questionBean.getData().getLoginParams().get(0) != null) {
				question1 = questionBean.getData().getLoginParams().get(0).getQuestion();
				type1 = questionBean.getData().getLoginParams().get(0).getType();
				id1 = questionBean.getData().getLoginParams().get(0).getId();
			}
			if (questionBean.getData() != null && questionBean.getData().getLoginParams() != null && questionBean.getData().getLoginParams().get(1) != null) {
				question2 = questionBean.getData().getLoginParams().get(1).getQuestion();
				type2 = questionBean.getData().getLoginParams().get(1).getType();
				id2 = questionBean.getData().getLoginParams().get(1).getId();
			}
			// Text-type questions show the EditText and hide the tap-target TextView; other types
			// keep the views as the layout defines them.
			if (type1 == 1) {
				mEditQuestionOne.setVisibility(View.VISIBLE);
				mAnswerOne.setVisibility(View.GONE);
			}
			if (type2 == 1) {
				mEditQuestionTwo.setVisibility(View.VISIBLE);
				mAnwserTwo.setVisibility(View.GONE);
			}
			mQuestionOne.setText(question1);
			mQuestionTwo.setText(question2);
			if (questionBean.getData() != null && questionBean.getData().getBabyNames() != null && questionBean.getData().getRoleName() != null) {
				// The hint is built from the baby names and role name, and only when both are
				// present.
				loginInfo.setText(questionBean.getData().getBabyNames() + "的" + questionBean.getData().getRoleName() + "帮你设置了登录口令，回答口令就能够查看家庭信息啦");
			}
		} else {
			exitFinish();
		}


	}

	private void initEvent() {
		// All four views feed the same watcher, so a change in any of them re-evaluates the login
		// button.
		mEditQuestionOne.addTextChangedListener(this);
		mEditQuestionTwo.addTextChangedListener(this);
		mAnswerOne.addTextChangedListener(this);
		mAnwserTwo.addTextChangedListener(this);
	}

	@OnClick({R.id.iv_back_secretloginactivity, R.id.tv_a1_secretloginactivity, R.id.tv_a2_secretloginactivity, R.id.tv_login_secretloginactivity})
	public void onClickView(View view) {
		switch (view.getId()) {
			case R.id.iv_back_secretloginactivity:
				finish();
				break;
			case R.id.tv_a1_secretloginactivity:
				// Text answers are typed into the EditText, so a tap here does nothing.
				if (type1 == 1) {
				} else if (type1 == 2) {
					selectPop(0);
				} else if (type1 == 3) {
					// flag is set before show() so the picker's callback writes into the first
					// answer.
					flag = 1;
					mTimePickerView.show();
				}
				break;
			case R.id.tv_a2_secretloginactivity:
				if (type2 == 1) {
				} else if (type2 == 2) {
					selectPop(1);
				} else if (type2 == 3) {
					flag = 2;
					mTimePickerView.show();
				}
				break;
			case R.id.tv_login_secretloginactivity:
				// The loading state is dismissed in the callback paths inside secretLogin.
				showLoading();
				secretLogin();
				SensorStatisticsUtils.postSensorClickStatics("P420_B01_M01_P02_L1_F01");
				break;
		}
	}

	private void selectPop(int i) {
		// i indexes loginParams: 0 is the first question and 1 is the second.
		List<String> selects = questionBean.getData().getLoginParams().get(i).getSelects();
		if (selectPop == null) {
			selectPop = new CustomPopupWindow.Builder(this)
					.setContentView(R.layout.pop_getquestion_secretlogin)
					.setOutSideCancel(true)
					.setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
					.setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
					.setAnimationStyle(R.style.bottom_pop) //设置动画
					.builder();
		}
		RecyclerView mRv_getQuestion_pop = (RecyclerView) selectPop.getItemView(R.id.rv_getquestion_pop);
		mRv_getQuestion_pop.setLayoutManager(new LinearLayoutManager(this));


		if (i == 0) {
			// The adapter receives the popup and the TextView that holds this answer, together
			// with the answer index.
			GetQuestionAdapter getQuestionAdapter = new GetQuestionAdapter(this, selects, selectPop, mAnswerOne, 0);
			mRv_getQuestion_pop.setAdapter(getQuestionAdapter);
		} else if (i == 1) {
			GetQuestionAdapter getQuestionAdapter = new GetQuestionAdapter(this, selects, selectPop, mAnwserTwo, 1);
			mRv_getQuestion_pop.setAdapter(getQuestionAdapter);
		}
		// Anchored to the root view at the bottom of the screen.
		selectPop.showAtLocation(mRoot, Gravity.BOTTOM, 0, 0);
	}

	private void secretLogin() {
		// An answer stays empty if its question type is not 1, 2 or 3.
		String answer1 = "";
		String answer2 = "";
		if (type1 == 1) {
			answer1 = mEditQuestionOne.getText().toString();
		} else if (type1 == 3) {
			// Date answers come from the picker's formatted text, with any hyphens removed before
			// they are sent.
			answer1 = mAnswerOne.getText().toString().replace("-", "");
		} else if (type1 == 2) {
			answer1 = mAnswerOne.getText().toString();
		}

		if (type2 == 1) {
			answer2 = mEditQuestionTwo.getText().toString();
		} else if (type2 == 3) {
			answer2 = mAnwserTwo.getText().toString().replace("-", "");
		} else if (type2 == 2) {
			answer2 = mAnwserTwo.getText().toString();
		}

		JSONArray jsonArray = new JSONArray();
		// The key order comes from MyComparator rather than insertion order, and the JSON built
		// from the map follows it.
		TreeMap<String, Object> question1 = new TreeMap<>(new MyComparator());
		question1.put("answer", answer1);
		question1.put("id", id1);
		JSONObject Q1 = new JSONObject(question1);

		TreeMap<String, Object> question2 = new TreeMap<>(new MyComparator());
		question2.put("answer", answer2);
		question2.put("id", id2);
		JSONObject Q2 = new JSONObject(question2);
		// Answers go into the array in question order, first question then second.
		jsonArray.add(Q1);
		jsonArray.add(Q2);

		TreeMap<String, Object> map = new TreeMap<>(new MyComparator());
		// Only the phone is encrypted, through the AES helper; the answers are sent as entered.
		map.put("phone", AES.Encrypt(loginPhone, "AES_KEY_16_CHARS"));
		map.put("questions", jsonArray);
		JSONObject json = new JSONObject(map);
		// SecretLoginParams turns the JSON into the final request string passed to secretLogin.
		String params = SecretLoginParams.requestWithParams(json);

		LoginNetHelper.getInstance().secretLogin(params, new NetWorkCallBack<String>() {

			@Override
			public void onSuccess(Call<String> call, final Response<String> response) {
				final Gson gson = new Gson();
				// Only an HTTP 200 response is parsed here.
				if (response.code() == 200) {
					try {
						// If parsing fails or getData yields nothing usable, the catch below shows
						// the server's "msg" text instead.
						SecreatLoginBeen secreatLoginBeen = gson.fromJson(response.body(), SecreatLoginBeen.class);
						final SecreatLoginBeen.DataBean userConfigBeen = secreatLoginBeen.getData();
						// The second request is authenticated with the user id and access token
						// from the login response.
						String param = RequestParam.getUserInfoParam(userConfigBeen.getUserId(), userConfigBeen.getAccessToken());
						/** 开始请求用户信息 */
						HttpRequest.getInstance().postRequest(LoginConstant.GET_USER_INFO_URL, param, new CallbackListener() {
							@Override
							public void success(JSONObject json, String msg) {
								dismissLoading();
								AppToast.getInstance().show("登录成功");
								PLog.i("获取用户信息", "json=" + json.toString());
								/* 转换成对象 */
								KidsUserBean kidsUserBean = gson.fromJson(json.toString(), KidsUserBean.class);
								kidsUserBean.setAccessToken(userConfigBeen.getAccessToken());
								kidsUserBean.setRefreshToken(userConfigBeen.getRefreshToken());
								kidsUserBean.setExpireTime(userConfigBeen.getExpireTime());
								kidsUserBean.setAppId(userConfigBeen.getAppId());
								kidsUserBean.setAddTime(userConfigBeen.getAddTime());
								kidsUserBean.setUpdateTime(userConfigBeen.getUpdateTime());
								PLog.i("获取用户信息", "kids=" + kidsUserBean.toString());
								// The merged user is stored before the login screens are cleared.
								LoginTask.getInstance().setAllUserInfo(kidsUserBean);

								// Closes the login activities registered in LoginRegisterConfig,
								// this one included.
								LoginRegisterConfig.clearAllActivity();
							}

							@Override
							public void failure(int code, String msg, String detail) {
								dismissLoading();
								AppToast.getInstance().show("登录失败");
							}
						}, null);
					} catch (Exception e) {
						dismissLoading();
						try {
							// The raw body is parsed again with org.json only to read its "msg"
							// field.
							org.json.JSONObject jsonObject = new org.json.JSONObject(response.body());
							String msg = jsonObject.getString("msg");
							AppToast.getInstance().show(msg);
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onError(Call<String> call, Throwable t) {
				dismissLoading();
				// A network failure is recognised by the throwable's exact toString text and gets
				// its own message.
				if (TextUtils.equals(t.toString(), "java.lang.Throwable: 网络异常")) {
					AppToast.getInstance().show("网络开小差了,稍后再试试吧");
				} else {
					AppToast.getInstance().show("登录失败");
				}
			}
		});
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}


	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Values are trimmed, so whitespace-only input does not count as an answer.
		String ea1 = mEditQuestionOne.getText().toString().trim();
		String ea2 = mEditQuestionTwo.getText().toString().trim();
		String ta1 = mAnswerOne.getText().toString().trim();
		String ta2 = mAnwserTwo.getText().toString().trim();
		// The branch follows the type pair; for example, with type1 = 1 and type2 = 3, both ea1
		// and ta2 must be non-empty.
		if (type1 == 1 && type2 == 1) {
			if (!ea1.isEmpty() && !ea2.isEmpty()) {
				mLogin.setBackgroundResource(R.drawable.next_canclick_loginregist);
				mLogin.setClickable(true);
			}
		} else if (type1 == 1 && type2 != 1) {
			if (!ea1.isEmpty() && !ta2.isEmpty()) {
				mLogin.setBackgroundResource(R.drawable.next_canclick_loginregist);
				mLogin.setClickable(true);
			}
		} else if (type1 != 1 && type2 != 1) {
			if (!ta1.isEmpty() && !ta2.isEmpty()) {
				mLogin.setBackgroundResource(R.drawable.next_canclick_loginregist);
				mLogin.setClickable(true);
			}
		} else if (type1 != 1 && type2 == 1) {
			if (!ta1.isEmpty() && !ea2.isEmpty()) {
				mLogin.setBackgroundResource(R.drawable.next_canclick_loginregist);
				mLogin.setClickable(true);
			}
		} else {
			mLogin.setBackgroundResource(R.drawable.shape_login_regist);
			mLogin.setClickable(false);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}


	private void initTimePop() {
		//时间选择器
		Calendar startDate = Calendar.getInstance();
		// The picker range runs from today minus 100 years to today plus 20 years, and it opens on
		// today.
		Calendar endDate = Calendar.getInstance();
		Calendar currentDate = Calendar.getInstance();

		int year = endDate.get(Calendar.YEAR);
		int month = endDate.get(Calendar.MONTH);
		int date = endDate.get(Calendar.DAY_OF_MONTH);


		startDate.set(year - 100, month, date);
		endDate.set(year + 20, month, date);
		currentDate.set(year, month, date);
		mTimePickerView = new TimePickerView.Builder(this, (date2, v) -> {
			// flag selects the target view, so one picker can serve both questions.
			if (flag == 2) {
				mAnwserTwo.setText(DateFormatUtils.getTime(date2));
			} else if (flag == 1) {
				mAnswerOne.setText(DateFormatUtils.getTime(date2));
			}
		})
				.setContentSize(18)
				.setTextColorCenter(0xff888888)
				.setLineSpacingMultiplier(2.0f)
				.setDate(currentDate)
				.setRangDate(startDate, endDate)
				.setTextColorCenter(getResources().getColor(R.color.kids_color_333333))
				.setLayoutRes(R.layout.pickerview_custom_born, v -> {
					AlphaTextView tvSubmit = (AlphaTextView) v.findViewById(R.id.picker_finish);
					AlphaTextView ivCancel = (AlphaTextView) v.findViewById(R.id.picker_cancel);
					TextView title = (TextView) v.findViewById(R.id.picker_title);
					// The custom layout's title is blanked.
					title.setText(" ");
					tvSubmit.setOnClickListener(view -> {
						// returnData fires the selection callback above, which fills the answer,
						// before the picker closes.
						mTimePickerView.returnData();
						mTimePickerView.dismiss();
					});
					ivCancel.setOnClickListener(view -> mTimePickerView.dismiss());
				})
				.setType(new boolean[]{true, true, true, false, false, false})
				.setLabel("年", "月", "日", "时", "分", "秒")
				.isCenterLabel(false)
				.setDividerColor(0x33000000)
				.setBackgroundId(0x66000000) //设置外部遮罩颜色
				.build();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static reference set in onBaseCreate.
		LoginRegisterConfig.secretLoginActivity = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports a page-view event for this screen each time it resumes.
		SensorStatisticsUtils.postSensorViewScreenStatics("P420_B01_M01_P02_L1");
	}
}
