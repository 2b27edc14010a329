/*
 * Holds a Bundle, replacing null with the shared empty Bundle.
 */
package app.args;

import android.os.Bundle;

public class BundleParams {
    public final Bundle bundle;

    public BundleParams(Bundle bundle) {
        this.bundle = bundle == null ? Bundle.EMPTY : bundle;
    }
}
