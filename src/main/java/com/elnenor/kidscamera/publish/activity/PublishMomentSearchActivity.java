/*
 * Lets the user pick a moment (an event theme) for a post, either from recommended history and hot
 * groups or by searching, and hands the choice to the listener held by PublishInfoManager. On
 * creation it registers a callback on RecMomentsTask and fetches recommendations, which fill a
 * grouped tag adapter. Submitting a query posts a find request whose results fill a second
 * adapter, with a synthetic create row placed first when no theme matches the query exactly.
 * Picking an existing moment reports it, requests a use-count increment and finishes; the create
 * row finishes only after the server returns the new moment. The static mDataBean, set before
 * launch and cleared in onDestroy, marks the current moment in search results.
 */
package com.elnenor.kidscamera.publish.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.camera.adapter.AbsSearchAdapter;
import com.elnenor.kidscamera.camera.view.SearchView;
import com.elnenor.kidscamera.http.NetWorkCallBack;
import com.elnenor.kidscamera.main.bean.CreateMomentBean;
import com.elnenor.kidscamera.main.task.RecMomentsTask;
import com.elnenor.kidscamera.publish.bean.PublishMomentBean;
import com.elnenor.kidscamera.publish.manage.PublishInfoManager;
import com.elnenor.kidscamera.publish.network.PublishNetHelper;
import com.elnenor.kidscamera.publish.network.PublishRequestParams;
import com.elnenor.kidscamera.utils.AppToast;
import com.jaeger.library.StatusBarUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import frame.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PublishMomentSearchActivity extends BaseActivity {

    private static final String TAG = "PublishMomentSearchActi";

    @BindView(R.id.sv_publish_moment)
    SearchView mSv;

    /**
     * Holds the recommendation groups, history then hot, that back the recommend adapter; each
     * successful recommendation callback appends two more entries.
     */
    private List<MomentTestBean> mData = new ArrayList<>();
    /**
     * The synthetic create row that is put at the head of the search results when no result theme
     * matches the query.
     */
    private CreateMomentBean.DataBean mFirstData;
    private List<CreateMomentBean.DataBean> mHisList;
    private MomentTestBean mHistoryBean;
    private MomentTestBean mHotBean;
    /**
     * Static, so createActivity can set it before the new instance exists; bindItem compares ids
     * against it to show the check mark, and onDestroy resets it to null.
     */
    private static CreateMomentBean.DataBean mDataBean;


    /**
     * Stores dataBean in the static field rather than the Intent; passing null leaves every check
     * mark in the search results hidden.
     */
    public static void createActivity(Activity activity, CreateMomentBean.DataBean dataBean) {
        Intent intent = new Intent(activity, PublishMomentSearchActivity.class);
        mDataBean = dataBean;
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_in_right, R.anim.anim_out_left);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, Color.parseColor("#ffffff"));
        setBaseContentView(R.layout.publish_activity_moment);
        // Binding must come before initView, initData and initListener, since all of them end up
        // using mSv.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        mSv.setListener(new SearchView.MListener() {
            @Override
            public void toSearch(String content) {
                getSearchData(content);
            }

            @Override
            public void onBack() {
                finish();
            }
        });
    }

    private void initView() {
        mSv.setTittle("大事件");
    }

    private void initData() {

        // The listener is set before getMoments is called so the result arrives here; on failure
        // nothing is added and no recommend adapter is built.
        RecMomentsTask.getInstance().setOnGetRecListener(new RecMomentsTask.OnGetRecListener() {
            @Override
            public void onSuccess(List<CreateMomentBean.DataBean> hisList, List<CreateMomentBean.DataBean> hotList) {
                mHisList = hisList;
                // Type 1 marks the history group and type 2 the hot group; the adapter below
                // renders both the same way, told apart only by their titles.
                mHistoryBean = new MomentTestBean();
                mHistoryBean.setList(hisList);
                mHistoryBean.setTitle("历史大事件");
                mHistoryBean.setType(1);

                mHotBean = new MomentTestBean();
                mHotBean.setList(hotList);
                mHotBean.setType(2);
                mHotBean.setTitle("推荐大事件");

                // Order of insertion sets display order: history above hot.
                mData.add(mHistoryBean);
                mData.add(mHotBean);
                setRecommendData(mData);
            }

            @Override
            public void onFailed(Throwable t) {

            }
        });
        RecMomentsTask.getInstance().getMoments();

    }

    /**
     * 搜索结果
     */
    private void getSearchData(final String content) {
        PublishNetHelper.getInstance().postFindMomentList(PublishRequestParams.findMomentLists(content), new NetWorkCallBack<PublishMomentBean>() {
            @Override
            public void onSuccess(Call<PublishMomentBean> call, Response<PublishMomentBean> response) {
                PublishMomentBean body = response.body();
                // Requires both the HTTP status and the body's own code to be 200; any other
                // response is dropped, leaving earlier results on screen.
                if (response.code() == 200 && body != null && body.getCode() == 200) {
                    List<CreateMomentBean.DataBean> data = body.getData();
                    boolean isAdd = false;
                    // isAdd becomes true when some theme equals the query ignoring case; e.g.
                    // query "trip" against results "Trip" and "Summer trip" matches at index 0 and
                    // stops.
                    for (int i = 0; i < data.size(); i++) {
                        CreateMomentBean.DataBean dataBean = data.get(i);
                        if (dataBean.getTheme().equalsIgnoreCase(content)) {
                            isAdd = true;
                            break;
                        }
                    }
                    // With no exact match, a row reading "创建： " plus the query goes in at index 0;
                    // e.g. query "zoo" with results "Zoo park" yields "创建： zoo", "Zoo park".
                    if (!isAdd) {
                        mFirstData = new CreateMomentBean.DataBean();
                        mFirstData.setTheme("创建： " + content);
                        data.add(0,mFirstData);
                    }
                    setSearchResultData(data, content, isAdd);
                }
            }

            @Override
            public void onError(Call<PublishMomentBean> call, Throwable t) {
                // Only an error whose message equals the network-error text shows a toast; every
                // other failure is silent.
                if ("网络异常".equals(t.getMessage())) {
                    AppToast.getInstance().show("网络开小差了,稍后再试试吧");
                }

            }
        });
    }

    /**
     * 设置搜索结果
     */
    private AbsSearchAdapter<CreateMomentBean.DataBean> mSearchResultAdapter;

    /**
     * Builds a fresh adapter for each search; dataBeans, content and isAdd are captured by the
     * click handlers, so each result set keeps its own create or select behaviour.
     */
    private void setSearchResultData(final List<CreateMomentBean.DataBean> dataBeans, final String content, final boolean isAdd) {
        mSearchResultAdapter = new AbsSearchAdapter<CreateMomentBean.DataBean>(this) {
            @Override
            public int getBlankRes() {
                return R.layout.publish_sv_item_search_result_blank;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
                return new ItemViewHolder(LayoutInflater.from(PublishMomentSearchActivity.this).inflate(R.layout.publish_tag_item_search_result, parent, false), viewType);
            }

            @Override
            public void onBindViewHolder2(RecyclerView.ViewHolder holder, int position) {
                ItemViewHolder moreHolder = (ItemViewHolder) holder;
                moreHolder.bindItem(position);
            }

            class ItemViewHolder extends RecyclerView.ViewHolder {

                private RelativeLayout mRlRecommend;
                private TextView mTv;
                private ImageView mIvAffirm;

                ItemViewHolder(View itemView, final int position) {
                    super(itemView);
                    mTv = (TextView) itemView.findViewById(R.id.tv_item_search_result);
                    mRlRecommend = (RelativeLayout) itemView.findViewById(R.id.rl_item_publish_moment_search);
                    mIvAffirm = (ImageView) itemView.findViewById(R.id.iv_item_search_affirm);
                    mRlRecommend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When isAdd is false the head row is the create row, so the moment is
                            // created on the server; when true it is a real result and is selected
                            // like any other row.
                            if (position == 0) {//第一个是创建
                                if (!isAdd) {
                                    createMoment(content);
                                } else {
                                    // Marks the bean selected, reports it to the publish listener
                                    // if one is registered, asks the server to raise its use
                                    // count, then closes.
                                    dataBeans.get(0).setSelect(true);
                                    if (PublishInfoManager.getInstance().getOnMomentSearchListener() != null) {
                                        PublishInfoManager.getInstance().getOnMomentSearchListener().onMomentSearch(dataBeans.get(0));
                                    }
                                    addMomentCount(dataBeans.get(0).getId());
                                    finish();
                                }
                            } else {
                                dataBeans.get(position).setSelect(true);
                                if (PublishInfoManager.getInstance().getOnMomentSearchListener() != null) {
                                    PublishInfoManager.getInstance().getOnMomentSearchListener().onMomentSearch(dataBeans.get(position));
                                }
                                addMomentCount(dataBeans.get(position).getId());
                                finish();
                            }
                        }
                    });

                }

                private void bindItem(int position) {
                    // The item is read from the adapter's own data list rather than from the
                    // captured dataBeans.
                    CreateMomentBean.DataBean dataBean = data.get(position);
                    String s = dataBean.getTheme();
                    Log.d(TAG, "bindItem: 1");
                    // Shows the check mark only on a row whose id equals that of the moment passed
                    // to createActivity.
                    if(mDataBean != null){
                        Log.d(TAG, "bindItem: 2");
                        if(mDataBean.getId() == dataBean.getId()){
                            Log.d(TAG, "bindItem: 3");
                            mIvAffirm.setVisibility(View.VISIBLE);
                        }
                    }
                    // Bold sets the create row apart from the real results beneath it.
                    if (position == 0 && !isAdd) {
                        mTv.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                    mTv.setText(s);
                }

            }
        };
        mSv.setResultAdapter(mSearchResultAdapter);
        mSearchResultAdapter.setData(dataBeans);
    }

    private void createMoment(String content) {
        PublishNetHelper.getInstance().postCreateMoment(PublishRequestParams.getCreateMomentJson(content), new NetWorkCallBack<CreateMomentBean>() {
            @Override
            public void onSuccess(Call<CreateMomentBean> call, Response<CreateMomentBean> response) {
                CreateMomentBean body = response.body();
                // Only a body code of 200 with non-null data reports the new moment and closes;
                // otherwise the page stays open without any message, and no use-count request is
                // sent on this path.
                if (body != null && body.getCode() == 200) {
                    CreateMomentBean.DataBean data = body.getData();
                    if (data != null) {
                        if (PublishInfoManager.getInstance().getOnMomentSearchListener() != null) {
                            PublishInfoManager.getInstance().getOnMomentSearchListener().onMomentSearch(data);
                        }
                        finish();
                    }
                }
            }

            @Override
            public void onError(Call<CreateMomentBean> call, Throwable t) {
                if ("网络异常".equals(t.getMessage())) {
                    AppToast.getInstance().show("网络开小差了,稍后再试试吧");
                }
            }
        });
    }

    /**
     * 适配推荐数据
     */
    private AbsSearchAdapter<MomentTestBean> mSearchRecommendAdapter;

    /**
     * Builds one row per group in dataData, each a title above a TagFlowLayout of that group's
     * themes.
     */
    public void setRecommendData(final List<MomentTestBean> dataData) {

        mSearchRecommendAdapter = new AbsSearchAdapter<MomentTestBean>(this) {
            @Override
            public int getBlankRes() {
                return R.layout.publish_sv_item_search_recommend_blank;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
                return new ListViewHolder(LayoutInflater.from(PublishMomentSearchActivity.this).inflate(R.layout.publish_tag_item_hot_recommend, parent, false), viewType);
            }

            @Override
            public void onBindViewHolder2(RecyclerView.ViewHolder holder, int position) {
                final ListViewHolder viewHolder = (ListViewHolder) holder;
                viewHolder.bindListItem(position);
            }

            class ListViewHolder extends RecyclerView.ViewHolder {
                private TagFlowLayout tf;
                private TextView mTv;

                ListViewHolder(View itemView, final int position) {
                    super(itemView);
                    tf = (TagFlowLayout) itemView.findViewById(R.id.tf_hot);
                    mTv = (TextView) itemView.findViewById(R.id.tv_moment_title);
                    tf.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int positions, FlowLayout parent) {
                            // positions is the tag index inside the group's list; the group is
                            // looked up with the position value given to the holder's constructor.
                            List<CreateMomentBean.DataBean> list = dataData.get(position).getList();
                            if (PublishInfoManager.getInstance().getOnMomentSearchListener() != null) {
                                PublishInfoManager.getInstance().getOnMomentSearchListener().onMomentSearch(list.get(positions));
                            }
                            addMomentCount(list.get(positions).getId());
                            finish();
                            return true;
                        }
                    });
                }

                private void bindListItem(final int position) {
                    MomentTestBean momentTestBean = dataData.get(position);
                    final List<CreateMomentBean.DataBean> list = momentTestBean.getList();
                    // A group with a null or empty list hides both its title and its tag area
                    // instead of showing an empty header.
                    if (list != null && list.size() > 0) {
                        mTv.setText(momentTestBean.getTitle());
                        tf.setAdapter(new TagAdapter<CreateMomentBean.DataBean>(list) {

                            @Override
                            public View getView(FlowLayout parent, int position, CreateMomentBean.DataBean s) {
                                TextView tv = (TextView) LayoutInflater.from(PublishMomentSearchActivity.this).inflate(R.layout.publish_recycler_item_moment, tf, false);
                                tv.setText(s.getTheme());
                                return tv;
                            }

                        });
                    } else {
                        mTv.setVisibility(View.GONE);
                        tf.setVisibility(View.GONE);
                    }
                }
            }
        };
        mSv.setRecommendAdapter(mSearchRecommendAdapter);
        mSearchRecommendAdapter.setData(dataData);
    }

    /**
     * Requests a use-count increase for the moment with this id; both callbacks ignore the
     * outcome, so a failed increment goes unreported.
     */
    private void addMomentCount(int  id){
        PublishNetHelper.getInstance().momentAddCount(PublishRequestParams.addMomentCount(id), new NetWorkCallBack<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {

            }

            @Override
            public void onError(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * One recommendation group: a display title, a type code (1 history, 2 hot) and its moments.
     */
    private static class MomentTestBean {
        int mType;
        String title;
        List<CreateMomentBean.DataBean> mList;

        public int getType() {
            return mType;
        }

        public void setType(int type) {
            mType = type;
        }

        public List<CreateMomentBean.DataBean> getList() {
            return mList;
        }

        public void setList(List<CreateMomentBean.DataBean> list) {
            mList = list;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static selection so a later launch does not inherit it, then asks
        // PublishInfoManager to clear its search listener.
        mDataBean = null;
        PublishInfoManager.getInstance().clearListener();
    }

    @Override
    public void finish() {
        super.finish();
        // Every close goes through here, so leaving always plays the slide-back pair opposite to
        // the entry animation set in createActivity.
        overridePendingTransition(R.anim.anim_in_left, R.anim.anim_out_right);
    }

}
