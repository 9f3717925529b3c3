// Stand-in for androidx.databinding.ViewDataBinding: a binding holds its root view and sets its variables by hand.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Always returns false here; in androidx this is abstract, and generated bindings return true
     * for their variables.
     */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
