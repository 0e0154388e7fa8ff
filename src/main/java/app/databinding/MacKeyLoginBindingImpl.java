/*
 * Concrete data binding for the MAC-and-key login layout. The static table gives each view with an
 * id a slot from 1 to 10. mapBindings fills an 11-slot array with those views plus the tagged root
 * at slot 0. The constructor passes the slots to MacKeyLoginBinding in the order its constructor
 * declares, then clears the root tag, stores the binding and requests a first binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drak8kpro.R;

/**
 * The layout declares no variables or expressions, so a binding pass only clears the dirty flags.
 */
public class MacKeyLoginBindingImpl extends MacKeyLoginBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // The header is a plain included layout: found by id, then wrapped with its own bind.
        includes = null;
        // Slot 0 is the root, found by its tag "layout/<name>_0". tvMacAddress and tvMacKey are
        // the txtDeviceId and txtDeviceKey views that LoginActivity fills in.
        viewsWithIds = new SparseIntArray();
        // These slot numbers are the indexes the constructor reads back; changing one side without
        // the other passes the wrong view or causes a ClassCastException.
        viewsWithIds.put(R.id.includeHeader, 1);
        viewsWithIds.put(R.id.tvLoginTitle, 2);
        viewsWithIds.put(R.id.tvSubtitle, 3);
        viewsWithIds.put(R.id.txtDeviceId, 4);
        viewsWithIds.put(R.id.txtDeviceKey, 5);
        viewsWithIds.put(R.id.tvNote, 6);
        viewsWithIds.put(R.id.tvError, 7);
        viewsWithIds.put(R.id.divider, 8);
        viewsWithIds.put(R.id.tvSubmit, 9);
        viewsWithIds.put(R.id.tvCancel, 10);
    }

    @NonNull
    public final LinearLayout mboundView0;

    public long dirtyFlags = -1L;

    public MacKeyLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root at index 0 plus the ten ids numbered 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    public MacKeyLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 5 (txtDeviceKey)
        // comes first, then slot 2 (tvLoginTitle). A null header slot yields a null header binding
        // instead of an exception.
        super(bindingComponent, root, 0,
                (TextView) bindings[5],
                (TextView) bindings[2],
                (bindings[1] != null) ? IncludeHeaderLayoutBinding.bind((View) bindings[1]) : null,
                (TextView) bindings[7],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (View) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the pass that executeBindings completes.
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
        // Returns true for any id and keeps nothing, because the layout has no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock makes hasPendingBindings return false once the pass
        // has run.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
