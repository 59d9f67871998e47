/*
 * Lets the user edit a nickname passed in the arguments under "nick_name", trimming input to a
 * weighted length of 12 as it is typed. The toolbar's enabled state is on only while the trimmed
 * text is non-empty and differs from the original. Toolbar back, system back and toolbar next each
 * close the keyboard, leave through backFragment, then post a KidsData event on the default
 * EventBus. That event carries either the edited text or the original text. beforeText holds the
 * original and afterText the latest trimmed text, and comparing the two decides which exit runs.
 */
package com.elnenor.kidscamera.personal_center.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnenor.frame.util.KeyBoardUtils;
import com.elnenor.kidscamera.R;
import com.elnenor.kidscamera.personal_center.event.KidsData;
import com.elnenor.kidscamera.personal_center.views.ClearEditText;
import com.elnenor.kidscamera.utils.AppToast;

import frame.fragment.BaseFragment;
import frame.utils.CharUtil;
import frame.view.KidsCustomDialog;
import frame.view.KidsToolBar;

import org.greenrobot.eventbus.EventBus;

public class NickNameEditFragment extends BaseFragment {
    public static final String TAG = NickNameEditFragment.class.getSimpleName();

    private Context mContext;
    /**
     * beforeText keeps the name the screen opened with and afterText the latest trimmed input;
     * both start empty, so with no argument every comparison runs against an empty string.
     */
    private String beforeText = "";
    private String afterText = "";

    @BindView(R.id.nick_name_edit_toolbar)
    KidsToolBar mToolbar;
    @BindView(R.id.kids_nick_name)
    ClearEditText mNickName;

    private KidsCustomDialog mSaveDialog;

    @Override
    protected void onBaseCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        View view = inflater.inflate(R.layout.personal_fragment_nick_name_edit, container, false);
        setBaseContentView(view);
        ButterKnife.bind(this, view);
        // getArgs must follow ButterKnife.bind because it writes into mNickName. initView comes
        // after it, so the watcher is added only after the initial setText and is not fired by it.
        getArgs();
        initView();
    }

    private void getArgs() {
        Bundle bun = getArguments();
        // Seeding both fields with the passed name makes an untouched screen compare equal, so
        // leaving it posts the original name.
        if (bun.getString("nick_name") != null) {
            mNickName.setText(bun.getString("nick_name"));
            beforeText = bun.getString("nick_name");
            afterText = bun.getString("nick_name");
        }
    }

    private void initView() {
        mToolbar.setBack(() -> {
            KeyBoardUtils.closeKeyboard(mNickName, mContext);
            // An empty or unchanged result exits without saving. For example, with original "Tom"
            // and the field cleared, afterText is "" and "Tom" is posted.
            if (afterText.equals("") || beforeText.equals(afterText)) {
                noSaveExit();
            } else {
                saveNickNameExit();
            }
        });
        mToolbar.setNext(() -> {
            KeyBoardUtils.closeKeyboard(mNickName, mContext);
            // Unlike back, an empty afterText here does not by itself force the no-save path.
            if (beforeText.equals(afterText)) {
                noSaveExit();
            } else {
                saveNickNameExit();
            }
        });
        // Starts disabled because the text still equals the original.
        checkSaveBtn(false);
        mNickName.requestFocus();
        KeyBoardUtils.openKeyboard(mNickName, mContext);
        mNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This uses the length before the edit; afterTextChanged sets the final state
                // right after.
                mToolbar.setChildEnable(s.length() > 0);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = limitToString(s, 12);
                afterText = String.valueOf(string);
                mToolbar.setChildEnable(string.length() > 0);
                // For example, with original "Tom", typing "Tomy" enables it and deleting back to
                // "Tom" disables it again.
                checkSaveBtn(!afterText.equals(beforeText) && string.length() > 0);
            }
        });
    }

    // English letters, spaces and digits count as 1, other characters as 2;
    // text beyond maxLength is cut off
    public String limitToString(Editable editable, int maxLength) {
        String s;
        if (TextUtils.isEmpty(editable.toString())) {
            s = editable.toString();
        } else {
            int editSart = 0;
            int editable_length = editable.length();
            // A maxLength of zero or less skips trimming and returns the text unchanged.
            if (maxLength > 0) {
                int length = 0;
                for (int i = 0; i < editable_length; i++) {
                    char c = editable.charAt(i);
                    boolean isJudge = CharUtil.isEnglish(c) || CharUtil.isSpace(c) || CharUtil.isNumber(c);
                    if (isJudge) {
                        length += 1;
                    } else {
                        length += 2;
                    }
                    // With maxLength 12, eleven letters followed by a weight-2 character reach 13
                    // at i = 11, so index 11 onward is deleted and the first 11 characters are
                    // returned. Deleting from the Editable changes the field itself, and the
                    // watcher runs again on the shorter text.
                    if (length > maxLength) {
                        AppToast.getInstance().show(getString(R.string.kids_简短的昵称更加可爱哦));
                        editSart = i;
                        editable.delete(editSart, editable.length());
                        return editable.toString().substring(0, i);
                    }
                }
            }
            s = editable.toString();
        }
        return s;
    }

    /**
     * Builds the dialog on the first call and reuses it afterwards. Each button dismisses it, then
     * takes the save or no-save exit; the isShowing check stops a button from acting once the
     * dialog is gone.
     */
    private void initDialog() {
        if (mSaveDialog == null) {
            mSaveDialog = new KidsCustomDialog.Builder(getContext())
                    .setMessage("保存本次编辑？")
                    .setConfirmListener("保存", (dialog, which) -> {
                        if (mSaveDialog != null && mSaveDialog.isShowing()) {
                            mSaveDialog.dismiss();
                            saveNickNameExit();
                        }
                    })
                    .setCancelListener("不保存", (dialog, which) -> {
                        if (mSaveDialog != null && mSaveDialog.isShowing()) {
                            mSaveDialog.dismiss();
                            noSaveExit();
                        }
                    }).build();
        }
        mSaveDialog.show();
    }

    private void checkSaveBtn(boolean flag) {
        mToolbar.setChildEnable(flag);
    }

    private void saveNickNameExit() {
        backFragment();
        // Posts whatever the field holds now, which the watcher has already trimmed.
        postEvent(mNickName.getText().toString());
    }

    private void noSaveExit() {
        backFragment();
        // Posting the original name means listeners receive a value on every exit.
        postEvent(beforeText);
    }

    private void postEvent(String nickName) {
        KidsData event = new KidsData(10000002);
        // A null name is sent as an empty string.
        event.setNickName(nickName == null ? "" : nickName);
        EventBus.getDefault().post(event);
    }

    @Override
    public boolean onBackPressed() {
        // Same rule as toolbar back; returning true after exiting.
        KeyBoardUtils.closeKeyboard(mNickName, mContext);
        if (afterText.equals("") || beforeText.equals(afterText)) {
            noSaveExit();
        } else {
            saveNickNameExit();
        }
        return true;
    }

}
