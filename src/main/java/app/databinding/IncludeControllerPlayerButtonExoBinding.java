/*
 * Abstract data-binding entry point for the player's controller-button layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with
 * R.layout.include_controller_player_button_exo, and every bind overload ends in
 * ViewDataBinding.bind for the same layout id, which yields the concrete
 * IncludeControllerPlayerButtonExoBindingImpl. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drak8kpro.R;

/**
 * Binding for R.layout.include_controller_player_button_exo, the player's controller buttons that
 * activity_player includes as a binding of its own. No view inside it is looked up.
 */
public abstract class IncludeControllerPlayerButtonExoBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0
   * because the layout has no variables.
   */
  public IncludeControllerPlayerButtonExoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeControllerPlayerButtonExoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached, so the caller must add it to a view
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeControllerPlayerButtonExoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeControllerPlayerButtonExoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the binding is built for the root newly added to the parent, not
    // for the parent itself.
    return ViewDataBinding.<IncludeControllerPlayerButtonExoBinding>inflateInternal(inflater, R.layout.include_controller_player_button_exo, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeControllerPlayerButtonExoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeControllerPlayerButtonExoBinding>inflateInternal(inflater, R.layout.include_controller_player_button_exo, null, false, component);
  }

  public static IncludeControllerPlayerButtonExoBinding bind(@NonNull View view) {
    // The default component may be null when none has been set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeControllerPlayerButtonExoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of include_controller_player_button_exo.
    return (IncludeControllerPlayerButtonExoBinding)bind(component, view, R.layout.include_controller_player_button_exo);
  }
}
