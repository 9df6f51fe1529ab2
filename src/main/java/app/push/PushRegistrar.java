/*
 * Bundles several unrelated behaviours into one class, and the `kind` value given at construction
 * chooses which one an instance performs. `apply` lists stored transport contexts that have
 * events. `create` and `parseKey` turn key records into objects, and `parseKey` parses six AEAD
 * key types into typed keys. `onMethodCall` answers "register" and "unregister" channel calls, and
 * a second instance built with kind 14 serves as the continuation for register through `then`. The
 * static throw helpers and `sneakyThrow` let `parseKey` and `then` raise exceptions, including
 * checked ones, from methods that do not declare them.
 */
package app.push;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.dexterous.flutterlocalnotifications.NotificationHelper;
import com.google.crypto.tink.proto.AesCtrHmacAeadKey;
import com.google.crypto.tink.proto.AesEaxKey;
import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.AesGcmSivKey;
import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import aead.ChaChaKey;
import aead.CtrHmacParams;
import aead.EaxParams;
import aead.GcmParams;
import aead.GcmSivParams;
import aead.HashTypes;
import aead.Variant;
import aead.XChaChaKey;

import builders.CtrHmacParamsBuilder;
import builders.KeyAssembler;
import builders.TokenDeleteTask;

import bytes.Bytes;
import bytes.SecretBytes;

import channel.Call;
import channel.CallHandler;
import channel.CallResult;

import components.Factory;

import contexts.DeliveryContext;

import core.AppHandle;

import events.ContextBuilder;

import installations.InstallationsApi;
import installations.InstallationsClient;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;

import keys.ParsedKey;

import listeners.ReplyListener;
import listeners.UnregisterReply;

import messaging.CtrHmacKeyBuilder;
import messaging.MessagingExecutors;
import messaging.StoredToken;
import messaging.TokenFetchTask;

import notifications.LocalAssembler;
import notifications.LocalHelper;

import priority.Priorities;

import results.MethodReply;

import serialization.KeyParser;
import serialization.KeyRecord;

import storage.DatabaseFunction;

import tasks.AsyncResult;
import tasks.AsyncResultImpl;
import tasks.AsyncResultSource;
import tasks.AsyncResults;
import tasks.CallbackExecutor;
import tasks.CallbackExecutors;
import tasks.ResultContinuation;

import wrappers.ListenerAdapter;

/**
 * Each interface method ignores `kind` or switches on it. An instance is only meaningful for the
 * interface its `kind` was chosen for. For example, the instance made with kind 14 in
 * `onMethodCall` is used only for `then`.
 */
public final class PushRegistrar implements Factory, CallHandler, ResultContinuation, DatabaseFunction, KeyParser {
    // selects which of the bundled behaviours this instance provides
    public final int kind;

    /**
     * Stores the behaviour selector. No range is checked here, so an unexpected value falls to the
     * `default` branch of whichever switch later reads it.
     */
    public PushRegistrar(int kind) {
        this.kind = kind;
    }

    /**
     * Always throws. For example, index 3 and value "x" give the message "Source subfield 3 is
     * present but null: x".
     */
    public static void throwNullSubfield(int index, Object value) {
        String message = "Source subfield " + index + " is present but null: " + value;
        throw new IllegalStateException(message);
    }

    /**
     * Always throws an unchecked SecurityException whose message starts with the key's string
     * form.
     */
    public static void throwReservedKey(Object key) {
        throw new SecurityException(key + " is a reserved key for the encryption keyset.");
    }

    /**
     * Note the argument order: the value comes first but is appended after the prefix. For
     * example, ("7", "bad: ") gives "bad: 7".
     */
    public static void throwIllegalState(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    /**
     * Throws a checked GeneralSecurityException without a throws clause. The exception is caught
     * as a Throwable and rethrown through `sneakyThrow`, so callers such as the `catch` blocks in
     * `parseKey` escape with the original checked type.
     */
    public static void throwGeneralSecurity(String message) {
        try {
            throw new GeneralSecurityException(message);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Appends the index directly before the value with no separator. For example, ("slot ", 2,
     * "x") gives "slot 2x".
     */
    public static void throwIllegalArgument(String prefix, int index, Object value) {
        String message = new StringBuilder(prefix).append(index).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Joins the five parts with no separators. For example, ("range ", 0, "..", 5, " bad") gives
     * "range 0..5 bad".
     */
    public static void throwIndexOutOfBounds(String prefix, int first, Object firstSuffix, int second, Object secondSuffix) {
        throw new IndexOutOfBoundsException(new StringBuilder(prefix).append(first).append(firstSuffix).append(second).append(secondSuffix).toString());
    }

    /**
     * Unlike `throwGeneralSecurity`, this declares the checked exception, so callers must handle
     * it or declare it themselves.
     */
    public static void throwSecurityFailure(String prefix, Object first, Object second) throws GeneralSecurityException {
        throw new GeneralSecurityException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    /**
     * Keeps the given cause attached, so the original failure stays visible in the stack trace.
     */
    public static void throwSecurityException(String prefix, Object value, Throwable cause) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new SecurityException(message, cause);
    }

    /**
     * The value comes first in the argument list but is appended after the prefix, as in
     * `throwIllegalState`.
     */
    public static void throwPrefixedSecurityFailure(Object value, String prefix) throws GeneralSecurityException {
        throw new GeneralSecurityException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    /**
     * Receives the database as a plain Object and casts it, so passing anything other than an
     * SQLiteDatabase fails with a ClassCastException before any query runs.
     */
    @Override
    public Object apply(Object database) {
        // The join on `e.context_id = t._id` keeps only contexts that have at least one event, and
        // `distinct` collapses a context with many events into one row. Column indexes 1 to 3
        // below follow this select list.
        Cursor cursor = ((SQLiteDatabase) database).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        ArrayList contexts;
        try {
            contexts = new ArrayList<>();
            // Builds one context per row. With no matching rows, the loop never runs and an empty
            // list is returned, not null.
            while (cursor.moveToNext()) {
                ContextBuilder builder = DeliveryContext.builder();
                builder.setBackendName(cursor.getString(1));
                builder.priority = Priorities.fromValue(cursor.getInt(2));
                String extras = cursor.getString(3);
                // Extras are stored as Base64 text, decoded with the default flags. A NULL column
                // stays null rather than becoming an empty array.
                builder.extras = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                contexts.add(builder.build());
            }
        } finally {
            // Closing in `finally` releases the cursor even when reading a row throws, for example
            // when `Base64.decode` rejects malformed extras.
            cursor.close();
        }
        return contexts;
    }

    /**
     * Chooses between three static calls by `kind`: 0, 1, or any other value. An unlisted kind
     * such as 20 takes the `default` branch.
     */
    @Override
    public Object create(KeyRecord container) {
        switch (this.kind) {
            case 0:
                return TransportRegistrar.c(container);
            case 1:
                return TransportRegistrar.b(container);
            default:
                return TransportRegistrar.a(container);
        }
    }

    @Override
    public ParsedKey parseKey(KeyRecord record) throws GeneralSecurityException {
        // Kinds 20 to 24 each parse one fixed key type. Every other kind, not only 25, reaches the
        // `default` branch, which parses XChaCha20Poly1305 keys.
        switch (this.kind) {
            case 20:
                // The type URL must match exactly. A mismatch goes to `throwIllegalArgument` and
                // never parses the bytes.
                if (((String) record.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
                    try {
                        // Parses with an empty extension registry, so only the message's own
                        // fields are read. Malformed bytes raise InvalidProtocolBufferException,
                        // which is turned into a GeneralSecurityException below.
                        AesCtrHmacAeadKey keyProto = AesCtrHmacAeadKey.parseFrom((ByteString) record.value, ExtensionRegistryLite.getEmptyRegistry());
                        if (keyProto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // Clears every builder field first, so none of this builder's fields keeps
                        // a value that the key record does not supply below.
                        CtrHmacParamsBuilder paramsBuilder = new CtrHmacParamsBuilder();
                        paramsBuilder.aesKeySize = null;
                        paramsBuilder.hmacKeySize = null;
                        paramsBuilder.tagSize = null;
                        paramsBuilder.hashType = null;
                        // NO_PREFIX is only a starting value. It survives only when the prefix
                        // type ordinal is 3, because ordinals 1, 2 and 4 overwrite it and every
                        // other ordinal throws.
                        Variant variant = Variant.CTR_HMAC_NO_PREFIX;
                        paramsBuilder.variant = variant;
                        int size = keyProto.getAesCtrKey().getKeyValue().size();
                        // The AES key length is checked in bytes. For example, a 20-byte key
                        // throws, while a 24-byte key passes and becomes `aesKeySize`.
                        if (size != 16 && size != 24 && size != 32) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
                        }
                        paramsBuilder.aesKeySize = size;
                        int hmacSize = keyProto.getHmacKey().getKeyValue().size();
                        // The HMAC key has a lower bound of 16 bytes but no upper bound here. A
                        // 15-byte key throws, and a 64-byte key is accepted.
                        if (hmacSize < 16) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; HMAC key must be at least 16 bytes", Integer.valueOf(hmacSize)));
                        }
                        paramsBuilder.hmacKeySize = hmacSize;
                        int tagSize = keyProto.getHmacKey().getParams().getTagSize();
                        // The tag length is checked in bytes, with a minimum of 10. For example, a
                        // tag size of 8 throws, and 16 passes.
                        if (tagSize < 10) {
                            throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", Integer.valueOf(tagSize)));
                        }
                        paramsBuilder.tagSize = tagSize;
                        paramsBuilder.hashType = HashTypes.fromProto(keyProto.getHmacKey().getParams().getHash());
                        OutputPrefixType prefixType = (OutputPrefixType) record.prefixType;
                        // Maps the prefix type ordinal to a variant. Ordinal 1 gives TINK, 2 or 4
                        // give CRUNCHY, and 3 keeps NO_PREFIX. Any other ordinal, 0 included,
                        // throws and reports the enum's protocol number, not its ordinal.
                        int ordinal = prefixType.ordinal();
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                                    }
                                    variant = Variant.CTR_HMAC_CRUNCHY;
                                }
                            } else {
                                variant = Variant.CTR_HMAC_CRUNCHY;
                            }
                        } else {
                            variant = Variant.CTR_HMAC_TINK;
                        }
                        // The variant is assigned again here because the value set at the start
                        // was only the NO_PREFIX default.
                        paramsBuilder.variant = variant;
                        CtrHmacParams params = paramsBuilder.build();
                        CtrHmacKeyBuilder keyBuilder = new CtrHmacKeyBuilder();
                        keyBuilder.aesKey = null;
                        keyBuilder.hmacKey = null;
                        keyBuilder.idRequirement = null;
                        keyBuilder.parameters = params;
                        // `toByteArray` gives a fresh array taken from the protobuf ByteString. It
                        // is then wrapped as secret bytes for the key builder.
                        byte[] aesBytes = keyProto.getAesCtrKey().getKeyValue().toByteArray();
                        keyBuilder.aesKey = new SecretBytes(29, Bytes.copyOf(aesBytes));
                        byte[] hmacBytes = keyProto.getHmacKey().getKeyValue().toByteArray();
                        keyBuilder.hmacKey = new SecretBytes(29, Bytes.copyOf(hmacBytes));
                        // The id requirement comes from the record unchanged. `build` receives
                        // whatever Integer, possibly null, the record holds.
                        keyBuilder.idRequirement = (Integer) record.idRequirement;
                        return keyBuilder.build();
                    } catch (InvalidProtocolBufferException parseError) {
                        // This helper always throws, so the failed parse never returns a partial
                        // key.
                        throwGeneralSecurity("Parsing AesCtrHmacAeadKey failed");
                    }
                } else {
                    throwIllegalArgument("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
                }
                // Both helpers above always throw, so this return is never reached. Java still
                // requires it because the helpers are declared void.
                return null;
            case 21:
                if (((String) record.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    try {
                        AesEaxKey keyProto = AesEaxKey.parseFrom((ByteString) record.value, ExtensionRegistryLite.getEmptyRegistry());
                        if (keyProto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // Follows the same prefix mapping as the CTR-HMAC branch: ordinal 1 gives
                        // TINK, 2 or 4 give CRUNCHY, 3 keeps NO_PREFIX, and anything else throws.
                        Variant variant = Variant.EAX_NO_PREFIX;
                        int size = keyProto.getKeyValue().size();
                        if (size != 16 && size != 24 && size != 32) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
                        }
                        // EAX accepts only a 12-byte or 16-byte IV. For example, an IV size of 8
                        // throws before any key object is built.
                        int ivSize = keyProto.getParams().getIvSize();
                        if (ivSize != 12 && ivSize != 16) {
                            throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(ivSize)));
                        }
                        OutputPrefixType prefixType = (OutputPrefixType) record.prefixType;
                        int ordinal = prefixType.ordinal();
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                                    }
                                    variant = Variant.EAX_CRUNCHY;
                                }
                            } else {
                                variant = Variant.EAX_CRUNCHY;
                            }
                        } else {
                            variant = Variant.EAX_TINK;
                        }
                        // The tag size is fixed at 16 bytes rather than read from the record. The
                        // key size and IV size come from the checks above.
                        EaxParams params = new EaxParams(size, ivSize, 16, variant);
                        KeyAssembler assembler = new KeyAssembler(8, false);
                        assembler.keyBytes = null;
                        assembler.idRequirement = null;
                        assembler.parameters = params;
                        byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                        assembler.keyBytes = new SecretBytes(29, Bytes.copyOf(keyBytes));
                        assembler.idRequirement = (Integer) record.idRequirement;
                        return assembler.buildEax();
                    } catch (InvalidProtocolBufferException parseError) {
                        throwGeneralSecurity("Parsing AesEaxcKey failed");
                    }
                } else {
                    throwIllegalArgument("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                return null;
            case 22:
                if (((String) record.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    try {
                        AesGcmKey keyProto = AesGcmKey.parseFrom((ByteString) record.value, ExtensionRegistryLite.getEmptyRegistry());
                        if (keyProto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        Variant variant = Variant.GCM_NO_PREFIX;
                        int size = keyProto.getKeyValue().size();
                        if (size != 16 && size != 24 && size != 32) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
                        }
                        OutputPrefixType prefixType = (OutputPrefixType) record.prefixType;
                        int ordinal = prefixType.ordinal();
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                                    }
                                    variant = Variant.GCM_CRUNCHY;
                                }
                            } else {
                                variant = Variant.GCM_CRUNCHY;
                            }
                        } else {
                            variant = Variant.GCM_TINK;
                        }
                        // GCM takes its IV size of 12 and tag size of 16 as fixed values here.
                        // Only the key size and variant come from the record.
                        GcmParams params = new GcmParams(size, 12, 16, variant);
                        KeyAssembler assembler = new KeyAssembler(9, false);
                        assembler.keyBytes = null;
                        assembler.idRequirement = null;
                        assembler.parameters = params;
                        byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                        assembler.keyBytes = new SecretBytes(29, Bytes.copyOf(keyBytes));
                        assembler.idRequirement = (Integer) record.idRequirement;
                        return assembler.buildGcm();
                    } catch (InvalidProtocolBufferException parseError) {
                        throwGeneralSecurity("Parsing AesGcmKey failed");
                    }
                } else {
                    throwIllegalArgument("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
                return null;
            case 23:
                if (((String) record.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    try {
                        AesGcmSivKey keyProto = AesGcmSivKey.parseFrom((ByteString) record.value, ExtensionRegistryLite.getEmptyRegistry());
                        if (keyProto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        Variant variant = Variant.GCM_SIV_NO_PREFIX;
                        int size = keyProto.getKeyValue().size();
                        // Unlike AES-GCM and EAX, this key type rejects 24-byte keys. Only 16 and
                        // 32 pass.
                        if (size != 16 && size != 32) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
                        }
                        OutputPrefixType prefixType = (OutputPrefixType) record.prefixType;
                        int ordinal = prefixType.ordinal();
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                                    }
                                    variant = Variant.GCM_SIV_CRUNCHY;
                                }
                            } else {
                                variant = Variant.GCM_SIV_CRUNCHY;
                            }
                        } else {
                            variant = Variant.GCM_SIV_TINK;
                        }
                        // GCM-SIV parameters need only the checked key size and the variant.
                        GcmSivParams params = new GcmSivParams(size, variant);
                        KeyAssembler assembler = new KeyAssembler(10, false);
                        assembler.keyBytes = null;
                        assembler.idRequirement = null;
                        assembler.parameters = params;
                        byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                        assembler.keyBytes = new SecretBytes(29, Bytes.copyOf(keyBytes));
                        assembler.idRequirement = (Integer) record.idRequirement;
                        return assembler.buildGcmSiv();
                    } catch (InvalidProtocolBufferException parseError) {
                        throwGeneralSecurity("Parsing AesGcmSivKey failed");
                    }
                } else {
                    throwIllegalArgument("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                }
                return null;
            case 24:
                if (((String) record.typeUrl).equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    try {
                        ChaCha20Poly1305Key keyProto = ChaCha20Poly1305Key.parseFrom((ByteString) record.value, ExtensionRegistryLite.getEmptyRegistry());
                        if (keyProto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // ChaCha20-Poly1305 keys have no length check in this method. Only the
                        // version and the prefix type are validated before the key is created.
                        OutputPrefixType prefixType = (OutputPrefixType) record.prefixType;
                        int ordinal = prefixType.ordinal();
                        Variant variant;
                        // Here ordinal 3 maps to NO_PREFIX explicitly instead of keeping a
                        // default, because `variant` has no starting value in this branch.
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal == 3) {
                                    variant = Variant.CHACHA_NO_PREFIX;
                                } else {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                                    }
                                    variant = Variant.CHACHA_CRUNCHY;
                                }
                            } else {
                                variant = Variant.CHACHA_CRUNCHY;
                            }
                        } else {
                            variant = Variant.CHACHA_TINK;
                        }
                        byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                        return ChaChaKey.create(variant, new SecretBytes(29, Bytes.copyOf(keyBytes)), (Integer) record.idRequirement);
                    } catch (InvalidProtocolBufferException parseError) {
                        throwGeneralSecurity("Parsing ChaCha20Poly1305Key failed");
                    }
                } else {
                    throwIllegalArgument("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                }
                return null;
            // Reached by every `kind` outside 20 to 24, so a misconfigured instance ends up
            // parsing as XChaCha20Poly1305 and fails on any other type URL.
            default:
                if (((String) record.typeUrl).equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    try {
                        XChaCha20Poly1305Key keyProto = XChaCha20Poly1305Key.parseFrom((ByteString) record.value, ExtensionRegistryLite.getEmptyRegistry());
                        if (keyProto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        OutputPrefixType prefixType = (OutputPrefixType) record.prefixType;
                        int ordinal = prefixType.ordinal();
                        Variant variant;
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal == 3) {
                                    variant = Variant.XCHACHA_NO_PREFIX;
                                } else {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                                    }
                                    variant = Variant.XCHACHA_CRUNCHY;
                                }
                            } else {
                                variant = Variant.XCHACHA_CRUNCHY;
                            }
                        } else {
                            variant = Variant.XCHACHA_TINK;
                        }
                        byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                        return XChaChaKey.create(variant, new SecretBytes(29, Bytes.copyOf(keyBytes)), (Integer) record.idRequirement);
                    } catch (InvalidProtocolBufferException parseError) {
                        throwGeneralSecurity("Parsing XChaCha20Poly1305Key failed");
                    }
                } else {
                    throwIllegalArgument("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
                }
                return null;
        }
    }

    /**
     * `call.method` must be non-null, because it is compared with `equals` on the method string
     * itself. Replies are delivered through the listeners, never directly from this method.
     */
    @Override
    public void onMethodCall(Call call, CallResult result) {
        String method = call.method;
        // For "register", the token fetch result goes through `then`, which replaces it with the
        // installation ID lookup result. Success and failure of that mapped result are sent back
        // through ReplyListener modes 0 and 1.
        if (method.equals("register")) {
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            AsyncResultImpl task;
            // When messaging.api.isEnabled() returns false, the call fails at once with an
            // IllegalStateException instead of fetching a token.
            if (!messaging.api.isEnabled()) {
                task = AsyncResults.forException(new IllegalStateException("API disabled. Please enable it by adding {@code <meta-data android:name=\"firebase_messaging_installation_id_enabled\" android:value=\"true\" />} to your app's manifest."));
            } else {
                AsyncResultSource source = new AsyncResultSource();
                // The fetch runs on messaging.fetchExecutor. The continuation and both listeners run on
                // CallbackExecutors.main.
                messaging.fetchExecutor.execute(new TokenFetchTask(messaging, source, 1));
                task = source.result;
            }
            // Kind 14 matters only because this instance is used as a ResultContinuation, whose
            // `then` does not read `kind`.
            PushRegistrar continuation = new PushRegistrar(14);
            CallbackExecutor executor = CallbackExecutors.main;
            AsyncResultImpl mapped = task.continueWith(executor, continuation);
            MethodReply reply;
            // The cast to MethodReply assumes the channel's result object is that type. Any other
            // CallResult fails here with a ClassCastException.
            mapped.addSuccessListener(executor, new ReplyListener(reply = (MethodReply) result, 0));
            mapped.addFailureListener(executor, new ReplyListener(reply, 1));
            return;
        }
        // Any method name other than the two handled ones gets a not-implemented reply and starts
        // no work.
        if (!method.equals("unregister")) {
            ((MethodReply) result).replyNotImplemented();
            return;
        }
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        AsyncResultImpl task;
        if (!messaging.api.isEnabled()) {
            task = AsyncResults.forException(new IllegalStateException("API disabled. Please enable it by adding {@code <meta-data android:name=\"firebase_messaging_installation_id_enabled\" android:value=\"true\" />} to your app's manifest."));
        } else {
            // With no stored token, unregistering succeeds at once with a null result and no
            // delete task is scheduled.
            StoredToken token = messaging.getStoredToken();
            if (token == null) {
                task = AsyncResults.forResult(null);
            } else {
                AsyncResultSource source = new AsyncResultSource();
                // Deletion runs on the background executor, unlike register, which uses
                // messaging.fetchExecutor.
                MessagingExecutors.background().execute(new TokenDeleteTask(messaging, source, token, 2));
                task = source.result;
            }
        }
        MethodReply reply;
        // Success goes through a ListenerAdapter in mode 2 wrapping UnregisterReply, and failure
        // through ReplyListener mode 2. Register's failure replies use mode 1 instead.
        UnregisterReply unregisterReply = new UnregisterReply(reply = (MethodReply) result);
        ListenerAdapter adapter = new ListenerAdapter(2, unregisterReply);
        CallbackExecutor executor = CallbackExecutors.main;
        task.addSuccessListener(executor, adapter);
        task.addFailureListener(executor, new ReplyListener(reply, 2));
    }

    /**
     * Runs as register's continuation on the main callback executor. Checked exceptions, including
     * a failure carried by the completed result, are rethrown through `sneakyThrow` without being
     * declared.
     */
    @Override
    public Object then(AsyncResult completed) {
        try {
            // A failed result is rethrown as is. If it carries no exception, an
            // IllegalStateException with "FCM registration failed" is thrown instead, so a failure
            // never passes silently.
            if (!completed.isSuccessful()) {
                Exception exception = completed.getException();
                throw exception == null ? new IllegalStateException("FCM registration failed") : exception;
            }
            // `checkAlive` runs before the component lookup, so the lookup is only reached on a
            // handle that passes that check. The value returned is whatever the installations
            // client's `getId` returns, not the fetched token.
            AppHandle app = AppHandle.getDefault();
            app.checkAlive();
            return ((InstallationsClient) app.components.get(InstallationsApi.class)).getId();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Kind 9 gives the library's NotificationHelper, and every other kind gives LocalHelper. Both
     * receive the same second argument, 1.
     */
    public NotificationHelper helperFor(Context context) {
        switch (this.kind) {
            case 9:
                return new NotificationHelper(context, 1);
            default:
                return new LocalHelper(context, 1);
        }
    }

    /**
     * Kind 11 gives a KeyAssembler built from the context and helper, and every other kind gives a
     * LocalAssembler.
     */
    public KeyAssembler assemblerFor(Context context, NotificationHelper helper) throws Exception {
        switch (this.kind) {
            case 11:
                return new KeyAssembler(context, helper);
            default:
                return new LocalAssembler(context, helper);
        }
    }

    // rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type erasure makes this cast unchecked at run time, so the original throwable is
        // thrown unchanged. The RuntimeException return type only lets callers write `throw
        // sneakyThrow(...)`.
        throw (T) thrown;
    }
}
