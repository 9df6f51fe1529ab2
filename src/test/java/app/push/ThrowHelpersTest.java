/*
 * Checks that each static throw helper of PushRegistrar throws the exception type the test
 * expects. Each message must be the helper's string and number arguments joined in the order the
 * test expects. The one helper that takes a cause must also keep it.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.security.GeneralSecurityException;

import org.junit.Test;

public class ThrowHelpersTest {
    @Test
    public void eachHelperThrowsItsTypeWithItsMessage() {
        // throwNullSubfield puts its number inside a fixed sentence and its text after a colon, so
        // 3 and "x" give the whole sentence ending in ": x".
        assertEquals("Source subfield 3 is present but null: x",
                assertThrows(IllegalStateException.class, () -> PushRegistrar.throwNullSubfield(3, "x")).getMessage());
        assertEquals("k is a reserved key for the encryption keyset.",
                assertThrows(SecurityException.class, () -> PushRegistrar.throwReservedKey("k")).getMessage());
        // The number is passed first but lands last: 7 and "bad state " give "bad state 7".
        assertEquals("bad state 7",
                assertThrows(IllegalStateException.class, () -> PushRegistrar.throwIllegalState(7, "bad state ")).getMessage());
        assertEquals("no key",
                assertThrows(GeneralSecurityException.class, () -> PushRegistrar.throwGeneralSecurity("no key")).getMessage());
        assertEquals("index 4!",
                assertThrows(IllegalArgumentException.class, () -> PushRegistrar.throwIllegalArgument("index ", 4, "!")).getMessage());
        // The five parts are joined with no separators added, so the brackets, comma and spaces
        // come only from the strings passed in.
        assertEquals("Range [2, 5) invalid",
                assertThrows(IndexOutOfBoundsException.class, () -> PushRegistrar.throwIndexOutOfBounds("Range [", 2, ", ", 5, ") invalid")).getMessage());
        assertEquals("size 16 bytes",
                assertThrows(GeneralSecurityException.class, () -> PushRegistrar.throwSecurityFailure("size ", 16, " bytes")).getMessage());
        // As with throwIllegalState, the text comes first in the message: 9 and "prefix " give
        // "prefix 9".
        assertEquals("prefix 9",
                assertThrows(GeneralSecurityException.class, () -> PushRegistrar.throwPrefixedSecurityFailure(9, "prefix ")).getMessage());
        // assertThrows also accepts subclasses, so any RuntimeException subtype with this message
        // would pass.
        assertEquals("boom",
                assertThrows(RuntimeException.class, () -> PushRegistrar.throwRuntime("boom")).getMessage());

        Throwable cause = new IllegalArgumentException();
        SecurityException security = assertThrows(SecurityException.class, () -> PushRegistrar.throwSecurityException("denied: ", "key", cause));
        assertEquals("denied: key", security.getMessage());
        // assertSame requires the very cause object to be kept, not an equal one.
        assertSame(cause, security.getCause());
    }
}
