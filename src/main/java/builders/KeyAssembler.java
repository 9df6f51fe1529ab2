package builders;

import aead.EaxParams;
import aead.GcmParams;
import aead.GcmSivParams;
import aead.Variant;

import android.content.Context;

import bytes.SecretBytes;

import com.dexterous.flutterlocalnotifications.NotificationHelper;

import java.security.GeneralSecurityException;

import keys.ParsedKey;

/**
 * Assembles an AES-EAX, AES-GCM or AES-GCM-SIV key from its bytes, id requirement and parameters.
 * Made with a context and a notification helper, it keeps both.
 */
public class KeyAssembler {
    public SecretBytes keyBytes;
    public Integer idRequirement;
    public Object parameters;
    public final Context context;
    public final NotificationHelper helper;

    // kind and the flag do not change how keys are assembled
    public KeyAssembler(int kind, boolean flag) {
        this(null, null);
    }

    public KeyAssembler(Context context, NotificationHelper helper) {
        this.context = context;
        this.helper = helper;
    }

    public ParsedKey buildEax() throws GeneralSecurityException {
        EaxParams params = (EaxParams) parameters;
        return build("AesEax", params.keySize, params.variant);
    }

    public ParsedKey buildGcm() throws GeneralSecurityException {
        GcmParams params = (GcmParams) parameters;
        return build("AesGcm", params.keySize, params.variant);
    }

    public ParsedKey buildGcmSiv() throws GeneralSecurityException {
        GcmSivParams params = (GcmSivParams) parameters;
        return build("AesGcmSiv", params.keySize, params.variant);
    }

    private ParsedKey build(String name, int keySize, Variant variant) throws GeneralSecurityException {
        ParsedKey.checkSize(name, keyBytes, keySize);
        return new ParsedKey(parameters, variant, keyBytes, null, idRequirement);
    }
}
