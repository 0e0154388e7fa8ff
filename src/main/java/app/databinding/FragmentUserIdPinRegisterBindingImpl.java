/*
 * Concrete binding for R.layout.fragment_user_id_pin_register. One mapBindings pass fills 13
 * slots, and the constructor hands them to FragmentUserIdPinRegisterBinding. The dirty-flag
 * methods meet the ViewDataBinding contract even though the layout has no variables, so
 * executeBindings only clears the flag. Slot 0 is the root layout, kept in an extra field here,
 * and slots 1 to 12 come from viewsWithIds.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentUserIdPinRegisterBindingImpl extends FragmentUserIdPinRegisterBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // There is no includes table, so the header include is found by id in slot 1 like any
        // other view and bound in the constructor.
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.includeHeaderLayout, 1);
        viewsWithIds.put(R.id.txtTitleLoginIdPin, 2);
        // For example, R.id.txtLoginId goes to slot 3, which the constructor casts to
        // TextInputLayout for inputLayoutLoginId.
        viewsWithIds.put(R.id.txtLoginId, 3);
        viewsWithIds.put(R.id.edtLoginId, 4);
        viewsWithIds.put(R.id.txtLoginPwd, 5);
        viewsWithIds.put(R.id.edtLoginPwd, 6);
        viewsWithIds.put(R.id.txtLoginConfirmPwd, 7);
        viewsWithIds.put(R.id.edtLoginConfirmPwd, 8);
        viewsWithIds.put(R.id.txtIdPinLogin, 9);
        viewsWithIds.put(R.id.txtIdPinRegister, 10);
        viewsWithIds.put(R.id.txtIdPinSkip, 11);
        viewsWithIds.put(R.id.txtLegalMsg, 12);
    }

    /**
     * Root ConstraintLayout from slot 0; the parent class has no field for it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public FragmentUserIdPinRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 must be one more than the highest slot in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    public FragmentUserIdPinRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields, so the local field count is 0. The header binding is null
        // if no view was mapped to slot 1.
        super(bindingComponent, root, 0,
                (TextInputEditText) bindings[8],
                (TextInputEditText) bindings[4],
                (TextInputEditText) bindings[6],
                (bindings[1] != null) ? IncludeHeaderLayoutBinding.bind((View) bindings[1]) : null,
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextInputLayout) bindings[7],
                (TextInputLayout) bindings[3],
                (TextInputLayout) bindings[5],
                (TextView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Slot 0 has no id entry, so mapBindings found it by its tag. The tag is cleared once the
        // view is mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit. invalidateAll sets it and executeBindings clears it.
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
        // There are no variables, so every id is reported as accepted.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
