// Stand-in for androidx.databinding.ObservableInt: holds an int.
package androidx.databinding;

public class ObservableInt {
    private int value;

    public int get() {
        return value;
    }

    /**
     * Notifies no callbacks, unlike androidx, which notifies on change.
     */
    public void set(int value) {
        this.value = value;
    }
}
