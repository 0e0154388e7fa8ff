/*
 * Builds a typed wrapper around the activity_login view tree. inflate creates the tree and passes
 * it to bind, which looks up both required children by id and returns a binding, or throws naming
 * the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drak8kpro.R;

/** View binding for activity_login. */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentLoginFrame;

  @NonNull
  public final TextView txtLegalMsg;

  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentLoginFrame, @NonNull TextView txtLegalMsg) {
    this.rootView = rootView;
    this.fragmentLoginFrame = fragmentLoginFrame;
    this.txtLegalMsg = txtLegalMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent with attach false so the root gets layout params for that
    // parent; attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and leaves the failed id in id; with txtLegalMsg absent, the
    // message names txtLegalMsg rather than fragmentLoginFrame.
    missingId: {
      id = R.id.fragmentLoginFrame;
      FrameLayout fragmentLoginFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginFrame == null) {
        break missingId;
      }

      id = R.id.txtLegalMsg;
      TextView txtLegalMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtLegalMsg == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout or this cast throws ClassCastException.
      return new ActivityLoginBinding((FrameLayout) rootView, fragmentLoginFrame, txtLegalMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
