// Stand-in for androidx.databinding:databinding-runtime (DataBindingComponent), which no registry here
// serves. The app's layouts use no binding adapters, so the component declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
