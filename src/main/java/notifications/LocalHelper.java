/*
 * A NotificationHelper subtype that only forwards its context and kind to the parent.
 */
package notifications;

import android.content.Context;

import com.dexterous.flutterlocalnotifications.NotificationHelper;

public class LocalHelper extends NotificationHelper {
    public LocalHelper(Context context, int kind) {
        super(context, kind);
    }
}
