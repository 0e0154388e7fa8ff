/*
 * Concrete binding for R.layout.row_popup. mapBindings fills three slots: the root by tag at 0,
 * and the title at 1 and the line at 2 by id. The constructor passes these views to
 * RowPopupBinding, and the flag methods keep the ViewDataBinding contract with no variables to
 * bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drak8kpro.R;

public class RowPopupBindingImpl extends RowPopupBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.txtPopupRowTitle, 1);
        viewsWithIds.put(R.id.lineHorizontal, 2);
    }

    public long dirtyFlags = -1L;

    public RowPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count, one more than the highest slot in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public RowPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow RowPopupBinding's parameter order, so slot 2 (lineHorizontal) is passed
        // before slot 1 (txtPopupRowTitle).
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (View) bindings[2],
                (TextView) bindings[1]);

        // this.root is the slot-0 field, while the unqualified root on the next line is the
        // constructor's parameter.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Single flag bit, cleared by executeBindings and read only by hasPendingBindings.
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
