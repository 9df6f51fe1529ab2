/*
 * A KeyAssembler subtype that adds nothing; it passes its context and helper straight to the
 * parent.
 */
package notifications;

import android.content.Context;

import builders.KeyAssembler;

import com.dexterous.flutterlocalnotifications.NotificationHelper;

public class LocalAssembler extends KeyAssembler {
    public LocalAssembler(Context context, NotificationHelper helper) {
        super(context, helper);
    }
}
