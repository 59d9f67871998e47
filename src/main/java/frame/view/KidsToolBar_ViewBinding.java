/*
 * Connects a KidsToolBar to views found under a source view. The constructor looks up each
 * required view by id, casts it into the toolbar's field, and gives the two left and two right
 * buttons a debouncing click listener that calls onViewClicked with the tapped view. The binding
 * keeps the toolbar and the four button views, so unbind() can clear the toolbar's fields, remove
 * the listeners and drop its own references. Binding runs on the UI thread, and unbind() may run
 * only once.
 */
package frame.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

/**
 * Binds the toolbar's views (inflated from layout_toolbar into the toolbar itself) and routes the
 * four side buttons to onViewClicked; unbind() reverses both steps.
 */
public class KidsToolBar_ViewBinding implements Unbinder {
  private KidsToolBar target;

  private View leftIconView;

  private View leftTextView;

  private View rightIconView;

  private View rightTextView;

  @UiThread
  public KidsToolBar_ViewBinding(KidsToolBar target) {
    // The toolbar is its own source, so the lookups search its own view tree.
    this(target, target);
  }

  @UiThread
  public KidsToolBar_ViewBinding(final KidsToolBar target, View source) {
    this.target = target;

    View view;
    // A missing view, or a view of another type, throws at bind time; the description text names
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.toolbar_left_text_back, "field 'mLeftText' and method 'onViewClicked'");
    target.mLeftText = Utils.castView(view, R.id.toolbar_left_text_back, "field 'mLeftText'", AlphaTextView.class);
    leftTextView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left_icon_back, "field 'mLeftIcon' and method 'onViewClicked'");
    target.mLeftIcon = Utils.castView(view, R.id.toolbar_left_icon_back, "field 'mLeftIcon'", AlphaImageView.class);
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title gets no listener, so no view is kept for it to clear on unbind.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_text_right, "field 'mRightText' and method 'onViewClicked'");
    target.mRightText = Utils.castView(view, R.id.toolbar_right_text_right, "field 'mRightText'", AlphaTextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_icon_right, "field 'mRightIcon' and method 'onViewClicked'");
    target.mRightIcon = Utils.castView(view, R.id.toolbar_right_icon_right, "field 'mRightIcon'", AlphaImageView.class);
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KidsToolBar target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftText = null;
    target.mLeftIcon = null;
    target.toolbarTitle = null;
    target.mRightText = null;
    target.mRightIcon = null;

    leftTextView.setOnClickListener(null);
    leftTextView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
  }
}
