/*
 * Connects a GuideDialog to its views. The constructor looks up the view pager, the dot container
 * and the understand button under a source view, and stores them in the dialog's fields. It also
 * sends clicks on that button to the dialog's onViewClicked through a debouncing listener. unbind
 * reverses this by clearing those fields and the click listener, and each binding can be unbound
 * only once.
 */
package frame.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenor.kidscamera.R;

public class GuideDialog_ViewBinding implements Unbinder {
  private GuideDialog target;

  /**
   * Kept so that unbind can detach the click listener from the understand button.
   */
  private View view2131755533;

  @UiThread
  public GuideDialog_ViewBinding(GuideDialog target) {
    // When no source view is given, views are looked up from the dialog window's decor view, so
    // each required view must already be in that hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideDialog_ViewBinding(final GuideDialog target, View source) {
    this.target = target;

    View view;
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.guide_dialog_viewpager, "field 'mViewpager'", ViewPager.class);
    target.mDotContainer = Utils.findRequiredViewAsType(source, R.id.guide_dialog_dot_container, "field 'mDotContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.guide_dialog_understand, "field 'mUnderstand' and method 'onViewClicked'");
    target.mUnderstand = Utils.castView(view, R.id.guide_dialog_understand, "field 'mUnderstand'", AlphaTextView.class);
    view2131755533 = view;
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
    GuideDialog target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mDotContainer = null;
    target.mUnderstand = null;

    view2131755533.setOnClickListener(null);
    view2131755533 = null;
  }
}
