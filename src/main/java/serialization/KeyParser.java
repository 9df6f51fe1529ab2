/*
 * Turns a stored KeyRecord into a typed ParsedKey, and throws when the record does not fit.
 */
package serialization;

import java.security.GeneralSecurityException;

import keys.ParsedKey;

public interface KeyParser {
    ParsedKey parseKey(KeyRecord record) throws GeneralSecurityException;
}
