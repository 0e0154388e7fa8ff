/*
 * Concrete data binding for the catch-up show details layout. The layout holds a header, a title,
 * subtitle and search field, three icons, three VerticalGridViews, and progress, loading, empty
 * and message views. mapBindings fills 19 slots: the tagged root at slot 0 and the 18 ids listed
 * in the static block. The constructor passes those slots to ShowDetailsCatchupBinding in the
 * order its constructor declares, then clears the root tag and schedules a binding pass. With no
 * variables in the layout, that pass only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.airbnb.lottie.LottieAnimationView;
import com.drak8kpro.R;

/**
 * The layout declares no variables or expressions, so a binding pass only clears the dirty flags.
 */
public class ShowDetailsCatchupBindingImpl extends ShowDetailsCatchupBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // The header is a plain included layout: found by id, then wrapped with its own bind.
        includes = null;
        // Slot 0 is the root, found by its tag "layout/<name>_0".
        viewsWithIds = new SparseIntArray();
        // The constructor reads each view back by these slot numbers. If the layout lacks one of
        // these ids, its slot stays null and so does the matching field.
        viewsWithIds.put(R.id.includedHeader, 1);
        viewsWithIds.put(R.id.topView, 2);
        viewsWithIds.put(R.id.titleText, 3);
        viewsWithIds.put(R.id.subtitleText, 4);
        viewsWithIds.put(R.id.searchInput, 5);
        viewsWithIds.put(R.id.dividerView, 6);
        viewsWithIds.put(R.id.panelLayout, 7);
        viewsWithIds.put(R.id.leftIcon, 8);
        viewsWithIds.put(R.id.centerIcon, 9);
        viewsWithIds.put(R.id.rightIcon, 10);
        viewsWithIds.put(R.id.contentLayout, 11);
        viewsWithIds.put(R.id.gridLeft, 12);
        viewsWithIds.put(R.id.gridCenter, 13);
        viewsWithIds.put(R.id.gridRight, 14);
        viewsWithIds.put(R.id.progressBar, 15);
        viewsWithIds.put(R.id.loadingAnimation, 16);
        viewsWithIds.put(R.id.emptyView, 17);
        viewsWithIds.put(R.id.messageText, 18);
    }

    @NonNull
    public final LinearLayout mboundView0;

    public long dirtyFlags = -1L;

    public ShowDetailsCatchupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root slot plus the 18 ids numbered 1 to 18; it must match the largest index
        // the constructor reads plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }

    public ShowDetailsCatchupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. dividerView (slot 6)
        // comes first, then the centre, left and right icons (slots 9, 8, 10), and the three grids
        // (slots 12, 13, 14) come last. A missing header leaves the header binding null.
        super(bindingComponent, root, 0,
                (View) bindings[6],
                (ImageView) bindings[9],
                (ImageView) bindings[8],
                (ImageView) bindings[10],
                (LottieAnimationView) bindings[16],
                (EditText) bindings[5],
                (bindings[1] != null) ? IncludeHeaderLayoutBinding.bind((View) bindings[1]) : null,
                (View) bindings[17],
                (LinearLayout) bindings[11],
                (ConstraintLayout) bindings[7],
                (View) bindings[2],
                (ProgressBar) bindings[15],
                (TextView) bindings[18],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (VerticalGridView) bindings[12],
                (VerticalGridView) bindings[13],
                (VerticalGridView) bindings[14]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings matched on, before setRootTag stores the binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every variable id but stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The only work of a binding pass; afterwards hasPendingBindings returns false until
            // invalidateAll runs again.
            dirtyFlags = 0L;
        }
    }
}
