/*
 * Holds a Bundle, substituting the shared empty Bundle for null.
 */
package app.args;

import android.os.Bundle;

public class BundleArgs {
    public final Bundle bundle;

    public BundleArgs(Bundle bundle) {
        this.bundle = bundle == null ? Bundle.EMPTY : bundle;
    }
}
