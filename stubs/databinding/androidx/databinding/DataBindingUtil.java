// Stand-in for androidx.databinding:databinding-runtime (DataBindingUtil), which no registry here
// serves: inflates a layout and builds its binding through the app's layout-to-binding mapper
// (app.databinding.DataBinderMapperImpl, the class a data-binding compiler would generate).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.databinding.DataBinderMapperImpl;

public class DataBindingUtil {
    private DataBindingUtil() {
    }

    /** The app sets no default component, so bindings are made without one. */
    @Nullable
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    /** Inflates layoutId (into parent when attachToParent) and binds the layout's root view. */
    static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Attached, inflate returns the parent; the layout's root is the child it just added.
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        return bind(component, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(@Nullable DataBindingComponent component, View root,
            int layoutId) {
        return (T) DataBinderMapperImpl.getDataBinder(component, root, layoutId);
    }
}
