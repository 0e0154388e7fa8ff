/*
 * Concrete data binding for a splash layout, built on SplashBaseBinding with the same slot scheme:
 * sViewsWithIds sends fourteen view ids to slots 1 to 14, and mapBindings fills a 15-slot array.
 * Slot 0, the root ConstraintLayout, is kept here as mboundView0. The dirty flag is the only
 * state, and because executeBindings evaluates nothing, a binding pass merely clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drak8kpro.R;

public class SplashBinding extends SplashBaseBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgRootSplash, 1);
    sViewsWithIds.put(R.id.imgSplashAppIcon, 2);
    sViewsWithIds.put(R.id.videoView, 3);
    sViewsWithIds.put(R.id.splashLoader, 4);
    sViewsWithIds.put(R.id.grpIAgree, 5);
    sViewsWithIds.put(R.id.imgAppIcon2, 6);
    sViewsWithIds.put(R.id.txtHeaderLayoutTitle, 7);
    sViewsWithIds.put(R.id.shieldLoader, 8);
    sViewsWithIds.put(R.id.flCheckBox, 9);
    sViewsWithIds.put(R.id.checkBoxIAgree, 10);
    sViewsWithIds.put(R.id.txtIAgreeMsg, 11);
    sViewsWithIds.put(R.id.btnIAgree, 12);
    sViewsWithIds.put(R.id.btnExit, 13);
    sViewsWithIds.put(R.id.txtLegalMsg, 14);
  }

  /**
   * The root is held here rather than in the parent class, which receives only slots 1 to 14.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout mboundView0;

  public SplashBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  public SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the parent's parameter order, not slot order: slot 13 goes first and
    // slot 3 last, so the table and this list must change together.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[12], (androidx.appcompat.widget.AppCompatCheckBox) bindings[10], (android.widget.FrameLayout) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2], (com.airbnb.lottie.LottieAnimationView) bindings[8], (com.airbnb.lottie.LottieAnimationView) bindings[4], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[14], (com.welberio.app.views.FullScreenVideoView) bindings[3]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root has no id entry and is matched by its layout tag, so the tag is cleared once it has
    // been matched.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets flag 0x1 and schedules a pass, so hasPendingBindings is true until executeBindings
    // clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist; every id is reported as accepted and the value is dropped.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
