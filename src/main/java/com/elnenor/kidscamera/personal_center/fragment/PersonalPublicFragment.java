/*
 * Shows the user's published-content screen: a toolbar whose back action finishes the host
 * activity, and a vertical RecyclerView fed by PublishContentAdapter and decorated by a
 * SectionDecoration. onBaseCreateView inflates the layout, passes it to the base class, binds the
 * @BindView fields and only then calls initView, which dereferences those fields. The decoration
 * gets the same nameBeanList twice: directly, and through a callback that turns each adapter
 * position into a group id and a header line.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnenor.frame.adapter.FrameAdapter;
import com.elnenor.kidscamera.KidsApplication;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.adapter.PublishContentAdapter;
import com.elnenor.kidscamera.personal_center.decoration.SectionDecoration;

import frame.activity.BaseActivity;
import frame.fragment.BaseFragment;
import frame.view.KidsToolBar;

import java.util.List;

public class PersonalPublicFragment extends BaseFragment{

    public static final String TAG = PersonalPublicFragment.class.getSimpleName();


    @BindView(R.id.personal_publish_toolbar)
    KidsToolBar mToolbar;
    @BindView(R.id.personal_publish_recycler)
    RecyclerView mRecyclerView;
    /**
     * Per-row group labels, indexed by adapter position, that the decoration callbacks read
     * whenever they are asked about a row.
     */
    List<String> nameBeanList;

    private PublishContentAdapter adapter;

    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.personal_fragment_personal_publish, container, false);

        setBaseContentView(contentView);
        // Binding has to come before initView, because initView uses mToolbar and mRecyclerView
        // and both are null until bound.
        ButterKnife.bind(this,contentView);
        initView();
    }

    private void initView() {

        // The back action casts the host context to BaseActivity, so this fragment must be hosted
        // by one or the cast throws.
        mToolbar.setBack(new KidsToolBar.OnChildBackListener() {
            @Override
            public void back() {
                ((BaseActivity)mContext).exitFinish();
            }
        });

        // The adapter starts with null as its data.
        adapter = new PublishContentAdapter(mContext, null);
        adapter.setOnItemClickListener(new FrameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        // The callback below reads nameBeanList at call time, so the entries it sees are those
        // present when the decoration queries a position.
        mRecyclerView.addItemDecoration(new SectionDecoration(nameBeanList, mContext,
                new SectionDecoration.DecorationCallback() {
                    @Override
                    public String getGroupId(int position) {
                        // A row's group id is its label, or "-1" when that entry is null, so every
                        // null-labelled row lands in the same "-1" group.
                        return nameBeanList.get(position) != null ? nameBeanList.get(position) : "-1";
                    }
                    @Override
                    public String getGroupFirstLine(int position) {
                        // The header text is the same label, but a null entry gives an empty
                        // string rather than "-1".
                        return nameBeanList.get(position) != null ? nameBeanList.get(position) : "";
                    }
                }));

        KidsApplication.getInstance().handler.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        },1000);

    }
}
