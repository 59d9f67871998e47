/*
 * Lets the user search person labels by name and hand either a chosen label or newly typed text
 * back to the screen that opened it. Typed text first passes a width-counting input filter; then
 * the text watcher stores it, shows a header row offering to add it and posts a search request. A
 * successful response replaces mPersonData, which is the same list the adapter shows. Tapping a
 * result row or the header reports through the listener held by LabelSearchManager and then
 * finishes, so a caller gets a result only if it registered that listener.
 */
package com.elnenor.kidscamera.photoedit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.main.bean.LabelBean;
import com.elnenor.kidscamera.main.network.SocialNetHelper;
import com.elnenor.kidscamera.main.network.SocialRequestParams;
import com.elnenor.kidscamera.photoedit.adapter.LabelPersonAdapter;
import com.elnenor.kidscamera.photoedit.manager.LabelSearchManager;
import com.elnenor.kidscamera.photoedit.touch.bean.SearchLabelBean;
import com.elnenor.kidscamera.utils.AppToast;
import com.aspsine.irecyclerview.IRecyclerView;

import frame.activity.BaseActivity;
import frame.view.AlphaImageView;
import frame.view.AlphaTextView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LabelPersonSearchActivity extends BaseActivity {

    private static final String TAG = "LabelPersonSearchActivi";
    @BindView(R.id.tv_label_person_first_name)
    TextView mTvLabelPersonFirstName;
    @BindView(R.id.et_label_person_search)
    EditText mEtLabelPersonSearch;
    @BindView(R.id.iv_label_person_delete)
    AlphaImageView mIvLabelPersonDelete;
    @BindView(R.id.tv_label_person_search_cancel)
    AlphaTextView mTvLabelPersonSearchCancel;
    @BindView(R.id.rl_person_label_search_input)
    RelativeLayout mRlPersonLabelSearchInput;
    @BindView(R.id.rv_label_person_search)
    IRecyclerView mRvLabelPersonSearch;
    private LabelPersonAdapter mAdapter;
    private View mHeadView;
    private LayoutInflater mInflater;
    private TextView mTvHeadSearch;
    /**
     * Latest full text of the search box, updated on every change including to empty; the header
     * click compares label names against it.
     */
    private String mInputText;
    /**
     * Replaced after each successful search and passed to the adapter as is, so clearing it on
     * delete also empties the shown rows.
     */
    private List<LabelBean> mPersonData;
    /**
     * Width budget in units: ASCII characters cost one and others two, so 16 units hold 16 Latin
     * letters or 8 wide characters.
     */
    private int maxLen = 16;
    // Limits the input length to maxLen, counting non-ASCII characters as two
    InputFilter filter = new InputFilter() {
        // Returns the part of the typed source that fits the budget; existing text counts first,
        // and the replaced range dstart..dend is not counted.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // dindex walks the existing text and count adds up its width; the loop stops early
            // once count passes maxLen.
            int dindex = 0;
            int count = 0;

            while (count <= maxLen
                    && dindex < dest.length()) {
                char c = dest.charAt(dindex++);
                // dindex has already been incremented, so this skips the characters at indices
                // dstart to dend-1, the range the edit replaces.
                if (dindex > dstart && dindex <= dend) {
                    continue;
                }
                if (c < 128) {
                    count = count + 1;
                } else {
                    count = count + 2;
                }
            }

            // The kept text alone is over budget; the returned prefix ends before the character
            // that pushed count past maxLen.
            if (count > maxLen) {
                return dest.subSequence(0,dindex-1);
            }

            // Source characters are added from index 0 until the budget is passed. Example: with
            // seven wide characters and one ASCII already present, count is 15, so typing one wide
            // character gives 17, which backs sindex off to 0 and nothing is inserted.
            int sindex = 0;
            while (count <= maxLen
                    && sindex < source.length()) {
                char c = source.charAt(sindex++);
                if (c < 128) {
                    count = count + 1;
                } else {
                    count = count + 2;
                }
            }

            // Drop the character that crossed the limit so that only characters that fit are
            // returned, and tell the user.
            if (count > maxLen) {
                sindex--;
                AppToast.getInstance().show("只能输入8个字哦");
            }

            return source.subSequence(0,sindex);
        }
    };

    /**
     * Starts the search screen with no extras; the chosen label comes back through
     * LabelSearchManager's listener rather than as an activity result.
     */
    public static void createActivity(FragmentActivity activity) {
        Intent intent = new Intent(activity, LabelPersonSearchActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        // The content view is set before binding so ButterKnife can find the views, and initData
        // must run before initListener because it creates mAdapter and mHeadView.
        setBaseContentView(R.layout.edit_activity_search_person_label);

        ButterKnife.bind(this);
        initData();
        initListener();
    }

    private void initData() {
        mInflater = LayoutInflater.from(this);
        // The filter is installed before the watcher, so afterTextChanged only ever sees text
        // already trimmed to the budget.
        mEtLabelPersonSearch.setFilters(new InputFilter[]{filter});
        mEtLabelPersonSearch.addTextChangedListener(mWatcher);
        mAdapter = new LabelPersonAdapter(this);
        mRvLabelPersonSearch.setIAdapter(mAdapter);
        mRvLabelPersonSearch.setLayoutManager(new LinearLayoutManager(this));

        // The header row is inflated without a parent and stays hidden until text is typed; it
        // serves as the option to add the typed name.
        mHeadView = mInflater.inflate(R.layout.edit_item_label_search, null, false);
        mTvHeadSearch = (TextView) mHeadView.findViewById(R.id.tv_item_search);
        mHeadView.setVisibility(View.GONE);
        mRvLabelPersonSearch.addHeaderView(mHeadView);

    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new FrameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is used directly as an index into mPersonData, the list last handed to
                // the adapter.
                LabelBean dataBean = mPersonData.get(position);
                if (LabelSearchManager.getInstance().getOnPersonLabelSearchListener() != null) {
                    LabelSearchManager.getInstance().getOnPersonLabelSearchListener().personLabelSearch(dataBean, null);
                }
                finish();
            }
        });
        mHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When there are results, an exact, case-sensitive name match is reported as an
                // existing label; otherwise, or when there are no results, the raw text is
                // reported with a null label.
                if (mPersonData!=null && mPersonData.size()>0){
                    LabelBean matchBean = null;
                    for (LabelBean dataBean : mPersonData) {
                        if (mInputText.equals(dataBean.getName())) {
                            matchBean = dataBean;
                            break;
                        }
                    }
                    if (LabelSearchManager.getInstance().getOnPersonLabelSearchListener() != null) {
                        if (matchBean != null) {
                            LabelSearchManager.getInstance().getOnPersonLabelSearchListener().personLabelSearch(matchBean, null);
                        }else {
                            LabelSearchManager.getInstance().getOnPersonLabelSearchListener().personLabelSearch(null, mInputText);
                        }
                    }
                }else {
                    if (LabelSearchManager.getInstance().getOnPersonLabelSearchListener() != null) {
                        LabelSearchManager.getInstance().getOnPersonLabelSearchListener().personLabelSearch(null, mInputText);
                    }
                }
                finish();
            }
        });
    }


    private TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text hides the header and sends no request; any other change shows the header
            // with the text and starts a new search, so each edit issues one request.
            mInputText = s.toString();
            if (mInputText.equals("")) {
                mHeadView.setVisibility(View.GONE);
            } else {
                mHeadView.setVisibility(View.VISIBLE);
                mTvHeadSearch.setText("点击添加人物：" + mInputText);
                getPersonLabelData(mInputText);
            }
        }
    };

    private void getPersonLabelData(String text) {
        SocialNetHelper.getInstance().postLabelInfo(SocialRequestParams.searchLabelInfo(text, 3), new NetWorkCallBack<SearchLabelBean>() {
            @Override
            public void onSuccess(Call<SearchLabelBean> call, Response<SearchLabelBean> response) {
                SearchLabelBean body = response.body();
                // Only an HTTP 200 with a body and non-null data replaces mPersonData; any other
                // response leaves the previous results on screen.
                if (response.code() == 200) {
                    if (body == null) {
                        return;
                    }
                    if (body.getData() == null) {
                        return;
                    }
                    mPersonData = body.getData();
                    mAdapter.setData(mPersonData);
                }
            }

            @Override
            public void onError(Call<SearchLabelBean> call, Throwable t) {
                // Only an error whose message equals this exact string shows a toast; all other
                // failures are silent.
                if ("网络异常".equals(t.getMessage())) {
                    AppToast.getInstance().show("网络开小差了,稍后再试试吧");
                }
            }
        });
    }

    @OnClick({R.id.tv_label_person_search_cancel, R.id.iv_label_person_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_label_person_search_cancel:
                finish();
                break;
            case R.id.iv_label_person_delete:
                // Clearing the text fires the watcher, which hides the header; the shared result
                // list is then emptied in place and the adapter refreshed so no stale rows remain.
                mEtLabelPersonSearch.setText("");
                if (mPersonData != null) {
                    mPersonData.clear();
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
    }
}
