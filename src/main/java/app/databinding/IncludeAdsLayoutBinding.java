package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drak8kpro.R;

/**
 * View binding for include_ads_layout, the ad slot the player screens include over their video.
 * No view inside it is looked up, so the binding holds only its root.
 */
public final class IncludeAdsLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public IncludeAdsLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAdsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_ads_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAdsLayoutBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view passed in is not the layout's FrameLayout.
    return new IncludeAdsLayoutBinding((FrameLayout) rootView);
  }
}
