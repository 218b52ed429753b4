// Stand-in for the androidx data-binding runtime (not served by any registry): ObservableFloat.
package androidx.databinding;

public class ObservableFloat extends BaseObservable {
    private float value;

    public ObservableFloat(float value) {
        this.value = value;
    }
}
