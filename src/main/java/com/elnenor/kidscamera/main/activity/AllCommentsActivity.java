/*
 * Opens the comment screen for one work. createActivity packs the work id, its owner id and its
 * list position into the Intent, and onBaseCreate reads them back. It then builds the list and the
 * input manager and hands them, with the views, to the shared AllCommentsTask singleton, which
 * does the loading and editing. onDestroy is the matching teardown step that clears the singleton
 * and the input manager.
 */
package com.elnenor.kidscamera.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.login.bean.KidsUser;
import com.elnenor.kidscamera.main.adapter.AllCommentsAdapter;
import com.elnenor.kidscamera.main.manager.AllCommentsInputManager;
import com.elnenor.kidscamera.main.task.AllCommentsTask;

import frame.activity.BaseActivity;
import frame.view.KidsStateLayout;

/**
 * 全部评论：一件作品的所有评论，可评论、回复、长按复制或删除。The work is done by AllCommentsTask.
 */
public class AllCommentsActivity extends BaseActivity {
    private static final String KEY_ALBUM_ID = "all_comments_album_id";
    private static final String KEY_ALBUM_OWNER_ID = "all_comments_album_owner_id";
    private static final String KEY_POSITION = "all_comments_position";

    private AllCommentsInputManager mInputManager;

    /**
     * @param albumId      the work whose comments are shown
     * @param albumOwnerId the user who published it
     * @param position     its position in the time flow, so the flow can update that item
     */
    public static void createActivity(BaseActivity activity, int albumId, long albumOwnerId, int position) {
        Intent intent = new Intent(activity, AllCommentsActivity.class);
        intent.putExtra(KEY_ALBUM_ID, albumId);
        intent.putExtra(KEY_ALBUM_OWNER_ID, albumOwnerId);
        intent.putExtra(KEY_POSITION, position);
        activity.startActivity(intent);
        activity.overridePendingTransitionEnter();
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        setBaseContentView(R.layout.main_activity_all_comments);
        Intent intent = getIntent();
        int albumId = intent.getIntExtra(KEY_ALBUM_ID, 0);
        long albumOwnerId = intent.getLongExtra(KEY_ALBUM_OWNER_ID, 0);
        // Missing extras fall back to 0, so the activity should only be started through
        // createActivity.
        int position = intent.getIntExtra(KEY_POSITION, 0);

        RelativeLayout root = (RelativeLayout) findViewById(R.id.rl_root_all_comments);
        KidsStateLayout stateLayout = (KidsStateLayout) findViewById(R.id.all_comments_state_layout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_all_comments);
        findViewById(R.id.all_comments_back).setOnClickListener(v -> exitFinish());
        // Created before init because the task receives it as one of its collaborators.
        mInputManager = new AllCommentsInputManager(this);
        mInputManager.setHeadIcon(KidsUser.USER_ICON);

        AllCommentsAdapter adapter = new AllCommentsAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        showLoading();
        AllCommentsTask.getInstance().init(this, albumId, albumOwnerId, adapter, stateLayout, position, mInputManager, root);
        // Until the user picks a comment to reply to, the input at the bottom comments on the work.
        AllCommentsTask.getInstance().updateAllEditBodyVisible(View.GONE, null);
    }

    @Override
    public void onBackPressed() {
        // The back key leaves the same way as the back arrow.
        exitFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // AllCommentsTask is a process-wide singleton that was given this screen's adapter, views
        // and input manager in init; it is cleared here, when the screen goes away, before the
        // input manager is torn down.
        AllCommentsTask.getInstance().clear();
        mInputManager.detory();
    }
}
