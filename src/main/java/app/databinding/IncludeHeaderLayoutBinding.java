/*
 * Binds the shared header bar layout to its root and its five image views. inflate creates the
 * layout detached and, when asked, adds it to the parent itself. bind then looks up each view
 * among the root's children in a fixed order. At the first view not found, it throws a
 * NullPointerException naming that view's resource, so a returned binding always has all five
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drak8kpro.R;

/**
 * View binding for include_header_layout, the header bar the screens include: its setting button
 * and the parental-lock, Wi-Fi, remove-ads and switch-profile icons.
 */
public final class IncludeHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final ImageView imgHeaderParentalLock;

  @NonNull
  public final ImageView imgHeaderRemoveAds;

  @NonNull
  public final ImageView imgHeaderSwitchProfile;

  @NonNull
  public final ImageView imgWifi;

  public IncludeHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSetting, @NonNull ImageView imgHeaderParentalLock,
      @NonNull ImageView imgHeaderRemoveAds, @NonNull ImageView imgHeaderSwitchProfile,
      @NonNull ImageView imgWifi) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.imgHeaderParentalLock = imgHeaderParentalLock;
    this.imgHeaderRemoveAds = imgHeaderRemoveAds;
    this.imgHeaderSwitchProfile = imgHeaderSwitchProfile;
    this.imgWifi = imgWifi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false keeps the parent's layout params. The inflated
    // root, not the parent, is then what gets bound.
    View root = inflater.inflate(R.layout.include_header_layout, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    // The lookups run in a fixed order: if several views are missing, only the first one in this
    // order is reported.
    missingId: {
      id = R.id.btnSetting;
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.imgHeaderParentalLock;
      ImageView imgHeaderParentalLock = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderParentalLock == null) {
        break missingId;
      }

      id = R.id.imgHeaderRemoveAds;
      ImageView imgHeaderRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderRemoveAds == null) {
        break missingId;
      }

      id = R.id.imgHeaderSwitchProfile;
      ImageView imgHeaderSwitchProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderSwitchProfile == null) {
        break missingId;
      }

      id = R.id.imgWifi;
      ImageView imgWifi = ViewBindings.findChildViewById(rootView, id);
      if (imgWifi == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new IncludeHeaderLayoutBinding((ConstraintLayout) rootView, btnSetting,
          imgHeaderParentalLock, imgHeaderRemoveAds, imgHeaderSwitchProfile, imgWifi);
    }
    // getResourceName gives the id's full package:type/name form, so a missing imgWifi is reported
    // under its id resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
