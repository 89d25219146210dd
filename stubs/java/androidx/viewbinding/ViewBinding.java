// Stand-in for androidx.viewbinding (not served as a plain package here): the one interface the
// generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
