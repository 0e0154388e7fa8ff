package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drak8kpro.R;

/**
 * View binding for include_controller_btn, the controller buttons the channel screen includes.
 * No view inside it is looked up, so the binding holds only its root.
 */
public final class IncludeControllerBtnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public IncludeControllerBtnBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeControllerBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeControllerBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_controller_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeControllerBtnBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view passed in is not the layout's LinearLayout.
    return new IncludeControllerBtnBinding((LinearLayout) rootView);
  }
}
