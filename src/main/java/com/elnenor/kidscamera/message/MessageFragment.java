/*
 * Message screen fragment that inflates its layout, hands it to the base class as content, binds
 * views to it, and logs each change between hidden and shown.
 */
package com.elnenor.kidscamera.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.elnenor.kidscamera.R;

import frame.fragment.BaseFragment;

/**
 * 消息界面
 */

public class MessageFragment extends BaseFragment {
    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.message_fragment_message, container, false);
        setBaseContentView(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only logs the new state: true when the fragment becomes hidden, false when it is shown
        // again.
        Log.d("onHiddenChanged", "onHiddenChanged: " + hidden);
    }
}
