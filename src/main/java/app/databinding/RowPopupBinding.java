/*
 * Holds typed handles for R.layout.row_popup, a single row with a title and a horizontal line,
 * along with static helpers that inflate the layout or bind an existing view of it. These helpers
 * use the default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drak8kpro.R;

public abstract class RowPopupBinding extends ViewDataBinding {
  /**
   * The row's root ConstraintLayout. In the static inflate methods, the name root instead refers
   * to the parent ViewGroup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final TextView txtPopupRowTitle;

  /**
   * Views come from the subclass by position, in this order: root, line, title.
   */
  public RowPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, View lineHorizontal, TextView txtPopupRowTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.lineHorizontal = lineHorizontal;
    this.txtPopupRowTitle = txtPopupRowTitle;
  }

  @NonNull
  public static RowPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Here root is the parent: its layout params shape the row, and attachToRoot true adds the row
   * to it.
   */
  @NonNull
  public static RowPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with R.layout.row_popup, which determines the
    // binding class that is returned.
    return ViewDataBinding.<RowPopupBinding>inflateInternal(inflater, R.layout.row_popup, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowPopupBinding>inflateInternal(inflater, R.layout.row_popup, null, false, component);
  }

  public static RowPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already attached to the view if there is one, and otherwise binds the
    // view for this layout.
    return (RowPopupBinding)bind(component, view, R.layout.row_popup);
  }
}
