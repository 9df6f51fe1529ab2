/*
 * Checks how PushRegistrar's kind number picks what it makes: the transport factory that create
 * returns, the notification helper that helperFor returns and the key assembler that assemblerFor
 * returns. Each check also confirms that the object passed in is kept as the same instance.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import builders.KeyAssembler;

import com.dexterous.flutterlocalnotifications.NotificationHelper;
import com.google.firebase.datatransport.TransportRegistrar;

import notifications.LocalAssembler;
import notifications.LocalHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import serialization.KeyRecord;

@RunWith(RobolectricTestRunner.class)
public class FactoriesTest {
    @Test
    public void createChoosesTheTransportFactoryByKind() {
        KeyRecord container = new KeyRecord();
        // Indexed by kind, so kind 0 expects which to be c, kind 1 expects b and kind 2 expects a.
        String[] expected = {"c", "b", "a"};
        for (int kind = 0; kind < 3; kind++) {
            TransportRegistrar factory = (TransportRegistrar) new PushRegistrar(kind).create(container);
            assertEquals(expected[kind], factory.which);
            // The factory must keep the very container that was passed to create.
            assertSame(container, factory.container);
        }
    }

    @Test
    public void helperAndAssemblerAreChosenByKind() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        // Kind 9 gives a plain NotificationHelper that keeps the context, while kind 0 gives the
        // LocalHelper subtype.
        NotificationHelper helper = new PushRegistrar(9).helperFor(context);
        assertEquals(NotificationHelper.class, helper.getClass());
        assertSame(context, helper.context);
        assertEquals(LocalHelper.class, new PushRegistrar(0).helperFor(context).getClass());

        // Kind 11 gives a plain KeyAssembler that keeps both the context and the helper; kind 0
        // gives LocalAssembler.
        KeyAssembler assembler = new PushRegistrar(11).assemblerFor(context, helper);
        assertEquals(KeyAssembler.class, assembler.getClass());
        assertSame(context, assembler.context);
        assertSame(helper, assembler.helper);
        assertEquals(LocalAssembler.class, new PushRegistrar(0).assemblerFor(context, helper).getClass());
    }
}
