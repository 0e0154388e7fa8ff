// Stand-in for androidx.viewbinding:viewbinding (ViewBinding), which no registry here serves: the
// common type of the binding classes, handing out the root view of the layout they bound.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
