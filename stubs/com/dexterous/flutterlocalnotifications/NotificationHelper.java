// Stand-in for the local notifications plug-in's helper: it keeps the context.
package com.dexterous.flutterlocalnotifications;

import android.content.Context;

public class NotificationHelper {
    public final Context context;

    // kind does not change the helper
    public NotificationHelper(Context context, int kind) {
        this.context = context;
    }
}
