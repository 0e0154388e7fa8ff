package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drak8kpro.R;

/**
 * Maps each data-binding layout to its binding class, as a data-binding compiler's generated mapper
 * does; DataBindingUtil builds every binding through it.
 */
public final class DataBinderMapperImpl {
  private DataBinderMapperImpl() {
  }

  /** A new binding of the view inflated from layoutId, or null for a layout without one. */
  @Nullable
  public static ViewDataBinding getDataBinder(@Nullable DataBindingComponent component, View view, int layoutId) {
    switch (layoutId) {
      case R.layout.activity_player:
        return new ActivityPlayerBindingImpl(component, view);
      case R.layout.activity_channels_details:
        return new ActivityChannelsDetailsBindingImpl(component, view);
      case R.layout.activity_showdetails_catchup:
        return new ShowDetailsCatchupBindingImpl(component, view);
      case R.layout.fragment_active_code:
        return new FragmentActiveCodeBindingImpl(component, view);
      case R.layout.fragment_mac_key_login:
        return new MacKeyLoginBindingImpl(component, view);
      case R.layout.fragment_user_id_pin_register:
        return new FragmentUserIdPinRegisterBindingImpl(component, view);
      case R.layout.general_setting:
        return new GeneralSettingBinding(component, view);
      case R.layout.include_controller_player_button_exo:
        return new IncludeControllerPlayerButtonExoBindingImpl(component, view);
      case R.layout.row_popup:
        return new RowPopupBindingImpl(component, view);
      case R.layout.splash:
        return new SplashBinding(component, view);
      default:
        return null;
    }
  }
}
