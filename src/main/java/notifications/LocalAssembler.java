package notifications;

import android.content.Context;

import builders.KeyAssembler;

import com.dexterous.flutterlocalnotifications.a_2;

public class LocalAssembler extends KeyAssembler {
    public LocalAssembler(Context context, a_2 helper) {
        super(context, helper);
    }
}
