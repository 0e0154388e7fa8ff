/*
 * Holds typed handles for R.layout.fragment_user_id_pin_register, a form of three
 * TextInputEditText fields with their TextInputLayout views, several tappable texts and an
 * included header, along with static helpers that inflate the layout or bind an existing view of
 * it. Every entry point ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, using the
 * default component unless one is given. FragmentUserIdPinRegisterBindingImpl supplies the views
 * to the constructor by position.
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

public abstract class FragmentUserIdPinRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText edtLoginConfirmPwd;

  @NonNull
  public final TextInputEditText edtLoginId;

  @NonNull
  public final TextInputEditText edtLoginPwd;

  /**
   * This is a nested binding for the included header, not a view, and it is null if no header view
   * was mapped.
   */
  @NonNull
  public final IncludeHeaderLayoutBinding includeHeaderLayout;

  @NonNull
  public final TextView txtIdPinLogin;

  @NonNull
  public final TextView txtIdPinRegister;

  @NonNull
  public final TextView txtIdPinSkip;

  @NonNull
  public final TextView txtLegalMsg;

  /**
   * The three TextInputLayout fields come from views whose ids start with txt (txtLoginConfirmPwd,
   * txtLoginId, txtLoginPwd) rather than inputLayout, as the id table in
   * FragmentUserIdPinRegisterBindingImpl shows.
   */
  @NonNull
  public final TextInputLayout inputLayoutConfirmPwd;

  @NonNull
  public final TextInputLayout inputLayoutLoginId;

  @NonNull
  public final TextInputLayout inputLayoutLoginPwd;

  @NonNull
  public final TextView txtTitleLoginIdPin;

  /**
   * Parameter order is the contract with the subclass, which passes views by position. The
   * TextInputLayout arguments come after the four TextView arguments, not beside their edit texts.
   */
  public FragmentUserIdPinRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText edtLoginConfirmPwd, TextInputEditText edtLoginId,
      TextInputEditText edtLoginPwd, IncludeHeaderLayoutBinding includeHeaderLayout,
      TextView txtIdPinLogin, TextView txtIdPinRegister, TextView txtIdPinSkip, TextView txtLegalMsg,
      TextInputLayout inputLayoutConfirmPwd, TextInputLayout inputLayoutLoginId,
      TextInputLayout inputLayoutLoginPwd, TextView txtTitleLoginIdPin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtLoginConfirmPwd = edtLoginConfirmPwd;
    this.edtLoginId = edtLoginId;
    this.edtLoginPwd = edtLoginPwd;
    this.includeHeaderLayout = includeHeaderLayout;
    this.txtIdPinLogin = txtIdPinLogin;
    this.txtIdPinRegister = txtIdPinRegister;
    this.txtIdPinSkip = txtIdPinSkip;
    this.txtLegalMsg = txtLegalMsg;
    this.inputLayoutConfirmPwd = inputLayoutConfirmPwd;
    this.inputLayoutLoginId = inputLayoutLoginId;
    this.inputLayoutLoginPwd = inputLayoutLoginPwd;
    this.txtTitleLoginIdPin = txtTitleLoginIdPin;
  }

  @NonNull
  public static FragmentUserIdPinRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserIdPinRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent supplies layout params, and attachToRoot true also adds the inflated root
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserIdPinRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with this layout id, which determines the binding
    // class that is returned.
    return ViewDataBinding.<FragmentUserIdPinRegisterBinding>inflateInternal(inflater, R.layout.fragment_user_id_pin_register, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUserIdPinRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserIdPinRegisterBinding>inflateInternal(inflater, R.layout.fragment_user_id_pin_register, null, false, component);
  }

  public static FragmentUserIdPinRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserIdPinRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already attached to the view if there is one, and otherwise binds the
    // view for this layout.
    return (FragmentUserIdPinRegisterBinding)bind(component, view, R.layout.fragment_user_id_pin_register);
  }
}
