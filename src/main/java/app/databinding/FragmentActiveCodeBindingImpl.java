/*
 * Builds fragment_active_code's data binding: mapBindings fills eight slots, the constructor casts
 * them into the superclass, and dirtyFlags records whether a binding pass is pending. Without
 * variables, executeBindings only resets the flags.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The layout declares no variables or expressions, so a binding pass only clears the dirty flags.
 */
public class FragmentActiveCodeBindingImpl extends FragmentActiveCodeBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // The header is a plain included layout: found by id, then wrapped with its own bind.
        includes = null;
        // Slot 0 is the root, found by its tag "layout/<name>_0".
        viewsWithIds = new SparseIntArray();
        // Each number is the slot in the bindings array; mapBindings is asked for 8 slots, so
        // numbers must stay within 1 to 7 while slot 0 stays the root.
        viewsWithIds.put(R.id.includeHeaderLayout, 1);
        viewsWithIds.put(R.id.txtTitle, 2);
        viewsWithIds.put(R.id.txtDescription, 3);
        viewsWithIds.put(R.id.inputLayoutActiveCode, 4);
        viewsWithIds.put(R.id.edtActiveCode, 5);
        viewsWithIds.put(R.id.btnActiveCodeSubmit, 6);
        viewsWithIds.put(R.id.btnActiveCodeSkip, 7);
    }

    @NonNull
    public final LinearLayout mboundView0;

    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to the single flag
     * 0x1, and executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;

    public FragmentActiveCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    public FragmentActiveCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass parameters come in their own order, not slot order: slot 7 goes first and
        // slot 2 last, so renumbering a slot means changing the matching cast here.
        super(bindingComponent, root, 0,
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextInputEditText) bindings[5],
                (bindings[1] != null) ? IncludeHeaderLayoutBinding.bind((View) bindings[1]) : null,
                (TextInputLayout) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root, so looking up the binding from that view returns this
        // instance.
        setRootTag(root);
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
        // Accepts any id and value and stores nothing, reporting every variable as set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
