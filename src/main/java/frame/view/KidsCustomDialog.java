/*
 * Builds a dialog from a fixed layout with up to three buttons (save, confirm and cancel) and a
 * body that is either a text message or a view supplied by the caller. The Builder collects texts,
 * listeners and flags. build() inflates the layout, hides each button whose text is empty, and
 * wires click listeners that receive the dialog and a DialogInterface button constant. It then
 * installs the chosen body. show() sizes the window after it is displayed, taking the width from a
 * dimension resource and letting the height wrap the content. The button handlers only forward the
 * click, so listeners must dismiss the dialog themselves.
 */
package frame.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenor.kidscamera.R;

public class KidsCustomDialog extends Dialog {
    private Context mContext;

    public KidsCustomDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Only this constructor sets the window animation, and build() uses it with the
     * KidsCustomDialog style.
     */
    public KidsCustomDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        Window window = getWindow();
        if (window != null)
            window.setWindowAnimations(R.style.dialog_Anim_Style);
    }

    protected KidsCustomDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    public void show() {
        // Window attributes are changed after super.show() so that the fixed width applies to the
        // window as shown. For example, if the x568 dimension resolves to 568 px, the dialog is
        // 568 px wide on any screen.
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            mContext.getResources().getDisplayMetrics();
            int width = (int) mContext.getResources().getDimension(R.dimen.x568);
            lp.width = width;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    /**
     * Every setter returns the same Builder so calls can be chained. No dialog exists until
     * build(), and each build() call makes a new dialog from the current settings.
     */
    public static class Builder {
        private Context mContext;
        private String saveText;
        private String positiveText;
        private String negativeText;
        private String message;
        private String title;
        /**
         * Holds a drawable resource id that is passed to setBackgroundResource, even though it is
         * set through setConfirmColor. A null value keeps the layout's own background.
         */
        private Integer bgColor;
        private boolean isBtnGone;
        private DialogInterface.OnClickListener positiviOnclickListener;
        private DialogInterface.OnClickListener saveOnclickListener;
        private DialogInterface.OnClickListener negativeOnclickListener;
        /**
         * Defaults to true, so touching outside the dialog cancels it unless
         * isCancelOutSide(false) is called.
         */
        private boolean isCancelOutSide = true;
        private View contentView;

        public Builder(Context mContext) {
            this.mContext = mContext;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String msg) {
            this.message = msg;
            return this;
        }

        public Builder setSaveListener(String text, DialogInterface.OnClickListener listener) {
            this.saveText = text;
            this.saveOnclickListener = listener;
            return this;
        }

        public Builder setConfirmListener(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiviOnclickListener = listener;
            return this;
        }

        public Builder setConfirmColor(int colorId) {
            this.bgColor = colorId;
            return this;
        }

        public Builder setCancelListener(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeOnclickListener = listener;
            return this;
        }

        public Builder isBtnLayoutGone(boolean isGone) {
            this.isBtnGone = isGone;
            return this;
        }

        public Builder isCancelOutSide(boolean isCancelOutSide) {
            this.isCancelOutSide = isCancelOutSide;
            return this;
        }

        public KidsCustomDialog build() {
            LayoutInflater mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final KidsCustomDialog mCustomDialog = new KidsCustomDialog(mContext, R.style.KidsCustomDialog);

            mCustomDialog.setCanceledOnTouchOutside(isCancelOutSide);

            assert mInflater != null;
            View view = mInflater.inflate(R.layout.kids_custom_dialog, null);

            LinearLayout layout = (LinearLayout) view.findViewById(R.id.dialog_btn_container);
            // Hiding the container removes all three buttons at once, whatever button texts were
            // given.
            layout.setVisibility(isBtnGone ? View.GONE : View.VISIBLE);
            mCustomDialog.addContentView(view,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            // A null or empty text hides the button. A button that has text but no listener stays
            // visible, and tapping it calls nothing.
            if (!TextUtils.isEmpty(saveText)) {
                AlphaTextView btn_save = (AlphaTextView) view.findViewById(R.id.btn_save);
                btn_save.setText(saveText);
                if (saveOnclickListener != null)
                    btn_save.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Save is reported as BUTTON_NEUTRAL, so a listener shared by several
                            // buttons can tell it apart from confirm and cancel.
                            saveOnclickListener.onClick(
                                    mCustomDialog, DialogInterface.BUTTON_NEUTRAL);
                        }
                    });
            } else {
                view.findViewById(R.id.btn_save).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(positiveText)) {
                AlphaTextView btn_cofirm = (AlphaTextView) view.findViewById(R.id.btn_confirm);
                // Applied only when a confirm text is set, because the button is hidden otherwise.
                if (bgColor != null)
                    btn_cofirm.setBackgroundResource(bgColor);
                btn_cofirm.setText(positiveText);
                if (positiviOnclickListener != null)
                    btn_cofirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            positiviOnclickListener.onClick(
                                    mCustomDialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
            } else {
                view.findViewById(R.id.btn_confirm).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(negativeText)) {
                AlphaTextView btn_cancle = (AlphaTextView) view.findViewById(R.id.btn_cancle);
                btn_cancle.setText(negativeText);
                if (negativeOnclickListener != null)
                    btn_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            negativeOnclickListener.onClick(
                                    mCustomDialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
            } else {
                view.findViewById(R.id.btn_cancle).setVisibility(View.GONE);
            }
            // Cancelling the dialog by back press or by an outside touch also calls the cancel
            // button's listener with BUTTON_NEGATIVE. That listener therefore runs both on a tap
            // and on a cancel.
            mCustomDialog.setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if (negativeOnclickListener != null)
                        negativeOnclickListener.onClick(
                                mCustomDialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            // A non-empty message takes priority. The content view is used only when no message is
            // set, and then it replaces everything in the content area.
            if (!TextUtils.isEmpty(message)) {
                TextView messageView = (TextView) view.findViewById(R.id.tv_message);
                messageView.setText(message);
            } else if (contentView != null) {
                LinearLayout mContentLayout = (LinearLayout) view.findViewById(R.id.content);
                mContentLayout.removeAllViews();
                mContentLayout.addView(contentView);
                // The params are read after addView, so they are the ones the LinearLayout holds
                // for the child. The height is then forced to fill the content area.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
                layoutParams.weight = -1;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                contentView.setLayoutParams(layoutParams);
            }

            mCustomDialog.setContentView(view);
            return mCustomDialog;
        }

    }

}
