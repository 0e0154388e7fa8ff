/*
 * Gives typed access to the views of the fragment_mac_key_login layout: mostly TextViews, plus a
 * divider and an included header binding. Callers get it from the static inflate or bind
 * factories, which pass that layout id to the data binding base class and receive the concrete
 * binding. The constructor then stores each view once in a final field. No variables or observable
 * state are declared.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MacKeyLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMacKey;

  @NonNull
  public final TextView tvLoginTitle;

  /**
   * Binding of an included layout; the views inside it are reached through this object's own
   * fields.
   */
  @NonNull
  public final IncludeHeaderLayoutBinding includeHeader;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View divider;

  /**
   * Views arrive by position from the concrete subclass, so the parameters must keep this order;
   * swapping two TextView arguments still compiles but points fields at the wrong widgets.
   */
  public MacKeyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMacKey, TextView tvLoginTitle, IncludeHeaderLayoutBinding includeHeader,
      TextView tvError, TextView tvMacAddress, TextView tvSubtitle, TextView tvNote,
      TextView tvSubmit, TextView tvCancel, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMacKey = tvMacKey;
    this.tvLoginTitle = tvLoginTitle;
    this.includeHeader = includeHeader;
    this.tvError = tvError;
    this.tvMacAddress = tvMacAddress;
    this.tvSubtitle = tvSubtitle;
    this.tvNote = tvNote;
    this.tvSubmit = tvSubmit;
    this.tvCancel = tvCancel;
    this.divider = divider;
  }

  @NonNull
  public static MacKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MacKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the returned root to a container.
    return ViewDataBinding.<MacKeyLoginBinding>inflateInternal(inflater, com.drak8kpro.R.layout.fragment_mac_key_login, null, false, component);
  }

  @NonNull
  public static MacKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MacKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MacKeyLoginBinding>inflateInternal(inflater, com.drak8kpro.R.layout.fragment_mac_key_login, parent, attachToParent, component);
  }

  public static MacKeyLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MacKeyLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_mac_key_login.
    return (MacKeyLoginBinding)bind(component, view, com.drak8kpro.R.layout.fragment_mac_key_login);
  }
}
