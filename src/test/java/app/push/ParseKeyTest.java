/*
 * Tests PushRegistrar.parseKey across the AEAD key types. Each helper serializes a Tink key proto,
 * wraps it in a KeyRecord with a type URL, a prefix type and an id requirement, and parses it with
 * the kind that selects that type's parser. The tests then check the variant, parameters and key
 * sizes of the result. They also check that malformed records, sizes outside the rules and id
 * requirements that do not match the prefix are each refused with the expected exception.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import aead.CtrHmacParams;
import aead.EaxParams;
import aead.GcmParams;
import aead.GcmSivParams;
import aead.HashTypes;
import aead.Variant;

import bytes.Bytes;
import bytes.SecretBytes;

import com.google.crypto.tink.proto.AesCtrHmacAeadKey;
import com.google.crypto.tink.proto.AesCtrKey;
import com.google.crypto.tink.proto.AesEaxKey;
import com.google.crypto.tink.proto.AesEaxParams;
import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.AesGcmSivKey;
import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.HmacKey;
import com.google.crypto.tink.proto.HmacParams;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import keys.ParsedKey;

import org.junit.Test;

import serialization.KeyRecord;

public class ParseKeyTest {
    /**
     * Makes key bytes of the given length; these tests look only at lengths, never at contents.
     */
    private static ByteString bytes(int size) {
        return ByteString.copyFrom(new byte[size]);
    }

    /**
     * Reads a parsed key's byte count the same way ParsedKey.checkSize measures it; the cast
     * expects the value to be a Bytes.
     */
    private static int size(SecretBytes key) {
        return ((Bytes) key.value).size();
    }

    /**
     * The kind picks the parser: in these tests 20 is AES-CTR-HMAC, 21 AES-EAX, 22 AES-GCM, 23
     * AES-GCM-SIV, 24 ChaCha20Poly1305 and 99 XChaCha20Poly1305.
     */
    private static ParsedKey parse(int kind, String type, ByteString value, OutputPrefixType prefix, Integer idRequirement) throws GeneralSecurityException {
        KeyRecord record = new KeyRecord();
        // The URL is built from the type name passed in, so a name that does not match the
        // parser's key type makes the record fail, as recordsThatAreNotWellFormedAreRefused shows.
        record.typeUrl = "type.googleapis.com/google.crypto.tink." + type;
        record.value = value;
        record.prefixType = prefix;
        record.idRequirement = idRequirement;
        return new PushRegistrar(kind).parseKey(record);
    }

    /**
     * Sizes the AES key, the HMAC key and the tag separately, and sets the hash, so that each one
     * can be pushed out of range on its own.
     */
    private static ParsedKey ctrHmac(int aesSize, int hmacSize, int tagSize, HashType hash, OutputPrefixType prefix, Integer idRequirement) throws GeneralSecurityException {
        return parse(20, "AesCtrHmacAeadKey", AesCtrHmacAeadKey.newBuilder()
                .setAesCtrKey(AesCtrKey.newBuilder().setKeyValue(bytes(aesSize)))
                .setHmacKey(HmacKey.newBuilder().setKeyValue(bytes(hmacSize)).setParams(HmacParams.newBuilder().setTagSize(tagSize).setHash(hash)))
                .build().toByteString(), prefix, idRequirement);
    }

    /**
     * The AES key is fixed at 24 bytes and only the IV size and prefix vary, so any failure points
     * at the IV or at the id requirement.
     */
    private static ParsedKey eax(int ivSize, OutputPrefixType prefix, Integer idRequirement) throws GeneralSecurityException {
        return parse(21, "AesEaxKey", AesEaxKey.newBuilder().setKeyValue(bytes(24))
                .setParams(AesEaxParams.newBuilder().setIvSize(ivSize)).build().toByteString(), prefix, idRequirement);
    }

    /**
     * Makes a serialized AES-GCM key of the given size with default settings otherwise.
     */
    private static ByteString gcm(int size) {
        return AesGcmKey.newBuilder().setKeyValue(bytes(size)).build().toByteString();
    }

    /**
     * The version can be set, so that a nonzero version can be tried and refused.
     */
    private static ByteString chaCha(int version, int size) {
        return ChaCha20Poly1305Key.newBuilder().setVersion(version).setKeyValue(bytes(size)).build().toByteString();
    }

    @Test
    public void eachKindParsesItsKey() throws GeneralSecurityException {
        // A 16-byte tag fits within SHA256's 32-byte output, and the TINK prefix with id 7 gives
        // CTR_HMAC_TINK with the id kept.
        ParsedKey ctrHmac = ctrHmac(32, 32, 16, HashType.SHA256, OutputPrefixType.TINK, 7);
        CtrHmacParams ctrHmacParams = (CtrHmacParams) ctrHmac.parameters;
        assertEquals(Variant.CTR_HMAC_TINK, ctrHmac.variant);
        assertEquals(HashTypes.SHA256, ctrHmacParams.hashType);
        assertEquals(16, ctrHmacParams.tagSize);
        assertEquals(32, size(ctrHmac.keyBytes));
        assertEquals(32, size(ctrHmac.hmacKey));
        assertEquals(Integer.valueOf(7), ctrHmac.idRequirement);

        // The LEGACY prefix type maps to the CRUNCHY variant, and the fixed 24-byte key size shows
        // up in EaxParams.
        ParsedKey eax = eax(12, OutputPrefixType.LEGACY, 8);
        assertEquals(Variant.EAX_CRUNCHY, eax.variant);
        assertEquals(24, ((EaxParams) eax.parameters).keySize);
        assertEquals(12, ((EaxParams) eax.parameters).ivSize);

        // RAW maps to a variant with no prefix, which ParsedKey accepts only with a null id
        // requirement.
        ParsedKey gcm = parse(22, "AesGcmKey", gcm(16), OutputPrefixType.RAW, null);
        assertEquals(Variant.GCM_NO_PREFIX, gcm.variant);
        assertEquals(16, ((GcmParams) gcm.parameters).keySize);
        assertNull(gcm.idRequirement);

        // The CRUNCHY prefix type also maps to the CRUNCHY variant.
        ParsedKey gcmSiv = parse(23, "AesGcmSivKey", AesGcmSivKey.newBuilder().setKeyValue(bytes(32)).build().toByteString(), OutputPrefixType.CRUNCHY, 9);
        assertEquals(Variant.GCM_SIV_CRUNCHY, gcmSiv.variant);
        assertEquals(32, ((GcmSivParams) gcmSiv.parameters).keySize);

        // A version 0 key of 32 bytes with the TINK prefix gives CHACHA_TINK.
        ParsedKey chaCha = parse(24, "ChaCha20Poly1305Key", chaCha(0, 32), OutputPrefixType.TINK, 10);
        assertEquals(Variant.CHACHA_TINK, chaCha.variant);
        assertEquals(32, size(chaCha.keyBytes));

        // Kind 99 with RAW and no id gives XCHACHA_NO_PREFIX.
        ParsedKey xChaCha = parse(99, "XChaCha20Poly1305Key", XChaCha20Poly1305Key.newBuilder().setKeyValue(bytes(32)).build().toByteString(), OutputPrefixType.RAW, null);
        assertEquals(Variant.XCHACHA_NO_PREFIX, xChaCha.variant);
    }

    @Test
    public void recordsThatAreNotWellFormedAreRefused() {
        // The GCM parser rejects a record whose type URL names AesEaxKey, and it throws
        // IllegalArgumentException rather than GeneralSecurityException.
        assertEquals("Wrong type URL in call to AesGcmParameters.parseParameters",
                assertThrows(IllegalArgumentException.class, () -> parse(22, "AesEaxKey", gcm(16), OutputPrefixType.RAW, null)).getMessage());
        // Version 1 is refused even though the 32-byte size is valid.
        assertEquals("Only version 0 keys are accepted",
                assertThrows(GeneralSecurityException.class, () -> parse(24, "ChaCha20Poly1305Key", chaCha(1, 32), OutputPrefixType.RAW, null)).getMessage());
        // A one-byte value that does not parse as an AesGcmSivKey is reported with a message that
        // names the key type.
        assertEquals("Parsing AesGcmSivKey failed", assertThrows(GeneralSecurityException.class,
                () -> parse(23, "AesGcmSivKey", ByteString.copyFrom(new byte[] {(byte) 0xff}), OutputPrefixType.RAW, null)).getMessage());
        // UNKNOWN_PREFIX is refused, and the message shows 0 for it.
        assertEquals("Unable to parse OutputPrefixType: 0",
                assertThrows(GeneralSecurityException.class, () -> parse(22, "AesGcmKey", gcm(16), OutputPrefixType.UNKNOWN_PREFIX, null)).getMessage());
    }

    @Test
    public void sizesOutsideTheRulesAreRefused() {
        // A 20-byte AES key is refused even though nothing else is wrong.
        assertThrows(InvalidAlgorithmParameterException.class, () -> ctrHmac(20, 32, 16, HashType.SHA256, OutputPrefixType.RAW, null));
        // A 15-byte HMAC key is refused alongside a valid 16-byte AES key.
        assertThrows(InvalidAlgorithmParameterException.class, () -> ctrHmac(16, 15, 16, HashType.SHA256, OutputPrefixType.RAW, null));
        // A 24-byte GCM-SIV key is refused, while the 32-byte key in eachKindParsesItsKey passes.
        assertThrows(InvalidAlgorithmParameterException.class,
                () -> parse(23, "AesGcmSivKey", AesGcmSivKey.newBuilder().setKeyValue(bytes(24)).build().toByteString(), OutputPrefixType.RAW, null));
        // A 9-byte tag is one byte under the 10-byte floor that the message names.
        assertEquals("Invalid tag size in bytes 9; must be at least 10 bytes", assertThrows(GeneralSecurityException.class,
                () -> ctrHmac(16, 32, 9, HashType.SHA256, OutputPrefixType.RAW, null)).getMessage());
        // SHA1 gives 20 bytes, so a 21-byte tag is too long for it
        assertThrows(GeneralSecurityException.class, () -> ctrHmac(16, 32, 21, HashType.SHA1, OutputPrefixType.RAW, null));
        // UNKNOWN_HASH matches no HashTypes constant by name, and the record must be refused.
        assertThrows(GeneralSecurityException.class, () -> ctrHmac(16, 32, 16, HashType.UNKNOWN_HASH, OutputPrefixType.RAW, null));
        // EAX accepts only 12-byte or 16-byte IVs, so 8 falls outside.
        assertEquals("Invalid IV size in bytes 8; acceptable values have 12 or 16 bytes",
                assertThrows(GeneralSecurityException.class, () -> eax(8, OutputPrefixType.RAW, null)).getMessage());
        // ChaChaKey.create demands 32 bytes, so a 16-byte ChaCha key must fail.
        assertThrows(GeneralSecurityException.class, () -> parse(24, "ChaCha20Poly1305Key", chaCha(0, 16), OutputPrefixType.RAW, null));
    }

    @Test
    public void idRequirementMustMatchThePrefix() {
        // GCM with the TINK prefix is a prefixed variant, so a null id requirement trips
        // ParsedKey's prefix check.
        assertThrows(GeneralSecurityException.class, () -> parse(22, "AesGcmKey", gcm(16), OutputPrefixType.TINK, null));
        // RAW takes no id, so passing 5 trips the same check from the other side.
        assertThrows(GeneralSecurityException.class, () -> eax(16, OutputPrefixType.RAW, 5));
    }
}
