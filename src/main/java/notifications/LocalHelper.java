package notifications;

import android.content.Context;

import com.dexterous.flutterlocalnotifications.a_2;

public class LocalHelper extends a_2 {
    public LocalHelper(Context context, int kind) {
        super(context, kind);
    }
}
