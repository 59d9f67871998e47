/*
 * Runs a two-step label search: in mode 4 the user picks or creates a brand, then in mode 1 picks
 * or names an item under that brand, and the result goes back through the listener held by
 * LabelSearchManager before the screen finishes. Each edit of the search box runs
 * afterTextChanged, which shows a header row echoing the input and calls getLabelInfo, whose
 * callback replaces mData and the adapter's list. Clicks on a row or on the header branch on
 * mCurrentModel, and a mode 4 choice stores mBrandData and mBrandName and switches to mode 1.
 * initData must run before setHint and initListener, because they read mCurrentModel, mAdapter and
 * mHeadView, which it sets.
 */
package com.elnenor.kidscamera.photoedit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.elnenor.frame.util.PLog;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.main.bean.LabelBean;
import com.elnenor.kidscamera.main.network.SocialNetHelper;
import com.elnenor.kidscamera.main.network.SocialRequestParams;
import com.elnenor.kidscamera.photoedit.adapter.LabelGoodsAdapter;
import com.elnenor.kidscamera.photoedit.manager.LabelSearchManager;
import com.elnenor.kidscamera.photoedit.touch.bean.CreateLabelBean;
import com.elnenor.kidscamera.photoedit.touch.bean.SearchLabelBean;
import com.elnenor.kidscamera.utils.AppToast;
import com.aspsine.irecyclerview.IRecyclerView;

import frame.activity.BaseActivity;
import frame.view.AlphaImageView;
import frame.view.AlphaTextView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LabelGoodsSearchActivity extends BaseActivity {
    /**
     * Intent extra key for the brand passed to createActivity; initData reads it back, and a
     * non-null value fills mBrandName and the brand title.
     */
    private static final String BRAND_NAME = "BRAND_NAME";
    private static final String TAG = "GoodsSearchActivity";
    @BindView(R.id.tv_label_first_name)
    TextView mTvLabelFirstName;
    @BindView(R.id.et_label_search)
    EditText mEtLabelSearch;
    @BindView(R.id.iv_label_delete)
    AlphaImageView mIvLabelDelete;
    @BindView(R.id.tv_label_search_cancel)
    AlphaTextView mTvLabelSearchCancel;
    @BindView(R.id.rl_label_search_input)
    RelativeLayout mRlLabelSearchInput;
    @BindView(R.id.rv_label_search)
    IRecyclerView mRvLabelSearch;

    private View mHeadView;
    private LabelGoodsAdapter mAdapter;
    /**
     * Read from KEY_LABEL_TYPE, or -1 when the extra is absent, and copied into mCurrentModel in
     * initData.
     */
    private int mLabelType;
    /**
     * Search mode: 1 searches item names and 4 searches brands; any other value makes the watcher,
     * the hint and both click handlers do nothing.
     */
    private int mCurrentModel;
    /**
     * Latest search result, handed to the adapter by setData; click handlers index it by position
     * and scan it for exact matches, and it stays null until the first successful search.
     */
    private List<LabelBean> mData;
    private String mInputText;
    private TextView mTvHeadSearch;
    /**
     * Chosen brand, set by a row click in mode 4, by an exact match on a header click, or by a
     * successful createGoodsBrand; it is sent along with new item names and on cancel.
     */
    private LabelBean mBrandData;
    /**
     * Width limit used by filter, where ASCII counts 1 and other characters 2, so 16 allows 16
     * ASCII letters or 8 non-ASCII characters.
     */
    private int maxLen = 16;
    private String mBrandName;

    private TextWatcher mWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Kept in a field so the header click handler uses the last text typed.
            mInputText=s.toString();
            // Empty input hides the header because there is nothing to add.
            if (mInputText.equals("")){
                mHeadView.setVisibility(View.GONE);
            }else {
                mHeadView.setVisibility(View.VISIBLE);
            }
            // Mode 1 limits the search to the current brand when one is known, while mode 4 always
            // searches with an empty brand; empty input sends no request, so the previous list
            // stays on screen.
            switch (mCurrentModel){
                case 1:
                    mTvHeadSearch.setText("\u70b9\u51fb\u6dfb\u52a0\u540d\u79f0\uff1a"+s.toString());
                    mAdapter.setLabelMode(1);
                    if (!mInputText.equals("")){
                        if (mBrandName != null) {
                            getLabelInfo(mBrandName, mInputText);
                        }
                        else {
                            getLabelInfo("", mInputText);
                        }
                    }
                    break;
                case 4:
                    mTvHeadSearch.setText("\u70b9\u51fb\u6dfb\u52a0\u54c1\u724c\uff1a"+s.toString());
                    mAdapter.setLabelMode(4);
                    if (!mInputText.equals("")){
                        getLabelInfo("", mInputText);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Opens the search screen; labelType becomes the starting mode (1 or 4) and brandName may be
     * null.
     */
    public static void createActivity(Activity activity, int labelType, String brandName) {
        Intent intent = new Intent(activity, LabelGoodsSearchActivity.class);
        intent.putExtra("KEY_LABEL_TYPE", labelType);
        intent.putExtra(BRAND_NAME, brandName);
        activity.startActivity(intent);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        setBaseContentView(R.layout.edit_activity_search_goods_label);
        ButterKnife.bind(this);
        // Order matters: setHint and initListener depend on mCurrentModel, mAdapter and mHeadView,
        // which initData sets.
        initData();
        setHint();
        initListener();
    }

    /**
     * Picks the hint for the current mode; it is called again each time mode 4 switches to 1.
     */
    private void setHint() {
        switch (mCurrentModel) {
            case 1:
                mEtLabelSearch.setHint(R.string.kids_请输入名称);
                break;
            case 4:
                mEtLabelSearch.setHint(R.string.kids_请输入品牌);
                break;
            default:
                break;
        }
    }

    private void initListener() {
        // The length filter trims each edit before it is stored, so the watcher only ever sees
        // text within maxLen.
        mEtLabelSearch.setFilters(new InputFilter[]{filter});
        mEtLabelSearch.addTextChangedListener(mWatcher);
        mAdapter.setOnItemClickListener(new FrameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Row positions index mData, the same list given to the adapter.
                LabelBean dataBean = mData.get(position);
                // In mode 1 a row returns that existing item and closes; in mode 4 a row selects
                // the brand and moves on to item search.
                switch (mCurrentModel){
                    case 1:
                        if (mBrandData==null){
                            if (LabelSearchManager.getInstance().getOnGooodsLabelSearchListener() != null) {
                                PLog.d(TAG, "onItemClick: \u70b9\u51fb\u5546\u54c1\u6761\u76ee");
                                LabelSearchManager.getInstance().getOnGooodsLabelSearchListener().onLabelSearch(4,dataBean,null,null);
                            }
                        }else {
                            if (LabelSearchManager.getInstance().getOnGooodsLabelSearchListener() != null) {
                                PLog.d(TAG, "onItemClick: \u70b9\u51fb\u5546\u54c1\u6761\u76ee");
                                LabelSearchManager.getInstance().getOnGooodsLabelSearchListener().onLabelSearch(4,dataBean,null,null);
                            }
                        }
                        finish();
                        break;
                    case 4:
                        // Mode is set to 1 before clearing the text, so the watcher fired by
                        // setText("") takes the mode 1 branch, hides the header and sends no
                        // request because the text is empty.
                        mCurrentModel=1;
                        setHint();
                        mBrandData = mData.get(position);
                        mBrandName = mData.get(position).getBrandName();
                        mTvLabelFirstName.setText(mBrandName);
                        mEtLabelSearch.setText("");
                        mAdapter.setLabelMode(1);
                        // Loads every item of the chosen brand with an empty keyword; getLabelInfo
                        // sends mCurrentModel, which is now 1.
                        getLabelInfo(mBrandName,"");
                        break;
                    default:
                        break;
                }
            }
        });
        mHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PLog.d(TAG, "onClick: mHeadView");
                switch (mCurrentModel){
                    case 1:
                        //传递数据回编辑界面
                        if(mBrandName != null){
                            if (mData!=null&&mData.size()!=0){
                               LabelBean matched = null;
                               // The match is an exact, case-sensitive equals, and the first hit
                               // wins.
                               for(LabelBean labelBean:mData){
                                   if(mInputText.equals(labelBean.getItemName())){
                                       matched = labelBean;
                                       break;
                                   }
                               }
                               if (matched != null) {
                                   LabelSearchManager.getInstance().getOnGooodsLabelSearchListener().onLabelSearch(4,matched,null,null);
                               }else {
                                   LabelSearchManager.getInstance().getOnGooodsLabelSearchListener().onLabelSearch(4,null,mBrandData,mInputText);
                               }
                            }else {
                                if (LabelSearchManager.getInstance().getOnGooodsLabelSearchListener() != null) {
                                    LabelSearchManager.getInstance().getOnGooodsLabelSearchListener().onLabelSearch(4,null,mBrandData,mInputText);
                                }
                            }
                        }else {
                            if (LabelSearchManager.getInstance().getOnGooodsLabelSearchListener() != null) {
                                LabelSearchManager.getInstance().getOnGooodsLabelSearchListener().onLabelSearch(4,null,null,mInputText);
                            }
                        }
                        finish();
                        break;
                    case 4:
                        //创建品牌数据，切换到名称输入
                        PLog.d(TAG, "onClick: brand");
                        // An exact brand-name match reuses the loaded brand; otherwise
                        // createGoodsBrand posts a new one, and its reply fills mBrandData and
                        // mBrandName later, while the mode switches to 1 right away.
                        if (mData!=null&&mData.size()>0){
                            boolean matched = false;
                            for(LabelBean bean: mData){
                                if (bean.getBrandName().equals(mInputText)){
                                    mBrandData = bean;
                                    mTvLabelFirstName.setText(bean.getBrandName());
                                    mBrandName = bean.getBrandName();
                                    matched = true;
                                    break;
                                }
                            }
                            if (!matched) {
                                //不匹配
                                createGoodsBrand(mInputText);
                            }
                        }else {
                            createGoodsBrand(mInputText);
                        }
                        mCurrentModel=1;
                        setHint();
                        mEtLabelSearch.setText("");
                        mAdapter.setLabelMode(mCurrentModel);
                        // Clearing mData empties the brand list, so item search starts from a
                        // blank list.
                        if (mData!=null&&mData.size()>0){
                            mData.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Posts the typed name as a new type 4 label; only a reply with code 200 and data replaces the
     * brand and its title, and on error nothing changes. The parameter shadows the field of the
     * same name.
     */
    private void createGoodsBrand(String mInputText) {
        SocialNetHelper.getInstance()
                .postCreateLabel(SocialRequestParams.getSearchGoodsParams(4,null,mInputText,null), new NetWorkCallBack<CreateLabelBean>() {
                    @Override
                    public void onSuccess(Call<CreateLabelBean> call, Response<CreateLabelBean> response) {
                        CreateLabelBean body = response.body();
                        if (body != null&&body.getCode()==200&&body.getData()!=null) {
                            mBrandData = body.getData();
                            mBrandName = mBrandData.getBrandName();
                            mTvLabelFirstName.setText(mBrandName);
                        }
                    }

                    @Override
                    public void onError(Call<CreateLabelBean> call, Throwable t) {

                    }
                });
    }

    /**
     * 自定义一个过滤器实现EditText字数的限制（非ASCII字符计为2）。
     */
    InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // 首先计算出原EditText的字符串的长度
            int count = 0;
            int i = 0;
            // The loop stops as soon as count passes maxLen, so i then marks where the limit was
            // crossed.
            while (count <= maxLen && i < dest.length()) {
                char c = dest.charAt(i);
                if (i >= dstart && i < dend) {
                    // Chars in the span being replaced are not counted.
                } else if (c < 128) {
                    count++;
                } else {
                    count += 2;
                }

                i++;
            }

            // 原内容已超过最大长度时，返回截断后的原内容
            if (count > maxLen) {
                return dest.subSequence(0, i - 1);
            }

            // 加上用户输入进来的字符串超过最大长度时，只保留能放下的部分
            i = 0;
            // count carries over from the first loop; a non-ASCII character that would take 15 to
            // 17 is dropped whole.
            while (count <= maxLen && i < source.length()) {
                char c = source.charAt(i);
                if (c < 128) {
                    count++;
                } else {
                    count += 2;
                }

                i++;
            }
            // When all of source fits, i equals source.length() and the whole input is returned.
            if (count > maxLen) {
                i--;
                AppToast.getInstance().show("\u53ea\u80fd\u8f93\u51658\u4e2a\u5b57\u54e6");
            }

            return source.subSequence(0, i);
        }
    };

    private void initData() {
        // Inflated without a parent, hidden until text is typed, and added below as the list
        // header.
        mHeadView = LayoutInflater.from(this).inflate(R.layout.edit_item_label_search, null, false);
        mTvHeadSearch = (TextView) mHeadView.findViewById(R.id.tv_item_search);
        mHeadView.setVisibility(View.GONE);
        mLabelType = getIntent().getIntExtra("KEY_LABEL_TYPE", -1);
        mBrandName = getIntent().getStringExtra(BRAND_NAME);
        if (mBrandName!=null){
            mTvLabelFirstName.setText(mBrandName);
        }
        mAdapter = new LabelGoodsAdapter(this);
        mRvLabelSearch.setLayoutManager(new LinearLayoutManager(this));
        mRvLabelSearch.setIAdapter(mAdapter);
        mRvLabelSearch.addHeaderView(mHeadView);
        mCurrentModel=mLabelType;
    }

    @OnClick({R.id.iv_label_delete, R.id.tv_label_search_cancel, R.id.rv_label_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_label_delete:
                // Clearing the text fires the watcher, which sends no request for empty input, so
                // the old list is cleared here by hand.
                mEtLabelSearch.setText("");
                if (mData!=null&&mData.size()>0) {
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                }
                mHeadView.setVisibility(View.GONE);
                break;
            case R.id.tv_label_search_cancel:
                // Cancel still returns the chosen brand, with no item and no name, when one has
                // been picked.
                if(mBrandData != null){
                    LabelSearchManager.getInstance().getOnGooodsLabelSearchListener().onLabelSearch(4,null,mBrandData,null);
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 按品牌和输入内容搜索标签
     */
    private void getLabelInfo(String brandName, String inputText) {
        mEtLabelSearch.getText().toString();
        SocialNetHelper.getInstance()
                .postLabelInfo(SocialRequestParams.searchGoodsLabelInfo(brandName,inputText,mCurrentModel), new NetWorkCallBack<SearchLabelBean>() {
                    @Override
                    public void onSuccess(Call<SearchLabelBean> call, Response<SearchLabelBean> response) {
                        SearchLabelBean body = response.body();
                        if (response.code() == 200 && body != null) {
                            if (body.getData() != null) {
                                mData = body.getData();
                                mAdapter.setData(mData);
                            }
                        }
                    }
                    @Override
                    public void onError(Call<SearchLabelBean> call, Throwable t) {
                        // Only this one error message shows a toast; other failures are silent.
                        if ("\u7f51\u7edc\u5f02\u5e38".equals(t.getMessage())){
                            AppToast.getInstance().show("\u7f51\u7edc\u5f00\u5c0f\u5dee\u4e86,\u7a0d\u540e\u518d\u8bd5\u8bd5\u5427");
                        }
                    }
                });
    }
}
