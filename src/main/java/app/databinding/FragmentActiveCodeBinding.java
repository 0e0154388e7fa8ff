/*
 * Holds typed handles for the views of R.layout.fragment_active_code, a code-entry screen with
 * submit and skip texts under an included header, along with the static ways to obtain them. The
 * inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads in
 * ViewDataBinding.bind, with DataBindingUtil.getDefaultComponent() filled in when no component is
 * given. The constructor only stores the views it receives.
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

import com.drak8kpro.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentActiveCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnActiveCodeSkip;

  @NonNull
  public final TextView btnActiveCodeSubmit;

  @NonNull
  public final TextInputEditText edtActiveCode;

  /**
   * This is a nested binding for the included header, not a view, so the header's views are
   * reached through its fields.
   */
  @NonNull
  public final IncludeHeaderLayoutBinding includeHeaderLayout;

  @NonNull
  public final TextInputLayout inputLayoutActiveCode;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * Views arrive by position, so a subclass must pass them in this parameter order.
   */
  public FragmentActiveCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnActiveCodeSkip, TextView btnActiveCodeSubmit, TextInputEditText edtActiveCode,
      IncludeHeaderLayoutBinding includeHeaderLayout, TextInputLayout inputLayoutActiveCode,
      TextView txtDescription, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActiveCodeSkip = btnActiveCodeSkip;
    this.btnActiveCodeSubmit = btnActiveCodeSubmit;
    this.edtActiveCode = edtActiveCode;
    this.includeHeaderLayout = includeHeaderLayout;
    this.inputLayoutActiveCode = inputLayoutActiveCode;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  /**
   * Inflates with a null parent and attachToRoot false, using the default component.
   */
  @NonNull
  public static FragmentActiveCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentActiveCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent supplies layout params, and attachToRoot true also adds the inflated root
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActiveCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths land on inflateInternal with this layout id, which determines the binding
    // class that is returned.
    return ViewDataBinding.<FragmentActiveCodeBinding>inflateInternal(inflater, R.layout.fragment_active_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentActiveCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentActiveCodeBinding>inflateInternal(inflater, R.layout.fragment_active_code, null, false, component);
  }

  public static FragmentActiveCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActiveCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already attached to the view if one exists, and otherwise binds the view
    // for this layout.
    return (FragmentActiveCodeBinding)bind(component, view, R.layout.fragment_active_code);
  }
}
