// Stand-in for androidx.databinding.ObservableBoolean: holds a boolean.
package androidx.databinding;

public class ObservableBoolean {
    private boolean value;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    /**
     * Notifies no callbacks, unlike androidx, which notifies on change.
     */
    public void set(boolean value) {
        this.value = value;
    }
}
