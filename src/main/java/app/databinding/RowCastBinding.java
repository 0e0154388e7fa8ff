/*
 * Plain view binding for the row_cast layout, using no data binding runtime; the root
 * ConstraintLayout also serves as clProfileContainer. inflate builds the tree and delegates to
 * bind, which looks up the two required children by id. If either is absent, bind fails fast with
 * a NullPointerException that names the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drak8kpro.R;

public final class RowCastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProfileContainer;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView tvProfileName;

  public RowCastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProfileContainer, @NonNull ImageView imgProfile,
      @NonNull TextView tvProfileName) {
    this.rootView = rootView;
    this.clProfileContainer = clProfileContainer;
    this.imgProfile = imgProfile;
    this.tvProfileName = tvProfileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the parent's layout params
    // on the root, while attachToParent still decides whether the view is inserted.
    View root = inflater.inflate(R.layout.row_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCastBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id already
    // holding the view id that was absent.
    missingId: {
      // The root itself is the container, so rootView and clProfileContainer refer to the same
      // object; a root of any other type throws ClassCastException here.
      ConstraintLayout clProfileContainer = (ConstraintLayout) rootView;

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      // The TextView field is looked up under the id imgProfileName, so the layout must give the
      // name text that id.
      id = R.id.imgProfileName;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      return new RowCastBinding((ConstraintLayout) rootView, clProfileContainer, imgProfile,
          tvProfileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
