/*
 * Checks PushRegistrar.apply against an in-memory SQLite database built from the
 * transport_schema.sql resource. It must list each transport context that has at least one event,
 * and list it once. Each listed context must have its priority code mapped to Priorities and its
 * extras read into bytes, and an unknown priority code must be refused.
 */
package app.push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteDatabase;

import contexts.DeliveryContext;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import priority.Priorities;

@RunWith(RobolectricTestRunner.class)
public class PendingContextsTest {
    private SQLiteDatabase database;

    @Before
    public void createSchema() throws IOException {
        // Passing null makes an in-memory database, and @Before gives every test a fresh one.
        database = SQLiteDatabase.create(null);
        try (InputStream schema = getClass().getResourceAsStream("/transport_schema.sql")) {
            // Trimming first stops the text after the last semicolon from becoming a blank
            // statement, and split drops trailing empty strings, so a schema that ends in a
            // semicolon yields only real statements.
            for (String statement : new String(schema.readAllBytes(), StandardCharsets.UTF_8).trim().split(";")) {
                database.execSQL(statement);
            }
        }
    }

    private void insert(String sql, Object... values) {
        database.execSQL(sql, values);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void listsEachContextWithEventsOnce() {
        String context = "INSERT INTO transport_contexts (_id, backend_name, priority, extras) VALUES (?, ?, ?, ?)";
        insert(context, 1, "idle", 0, null);
        insert(context, 2, "cct", 2, null);
        insert(context, 3, "flg", 1, "AQID");
        // Context 2 gets one event and context 3 gets two, while context 1 gets none.
        insert("INSERT INTO events (context_id) VALUES (?)", 2);
        insert("INSERT INTO events (context_id) VALUES (?)", 3);
        insert("INSERT INTO events (context_id) VALUES (?)", 3);

        List<DeliveryContext> contexts = (List<DeliveryContext>) new PushRegistrar(0).apply(database);

        // Two contexts: context 1 is left out because it has no events, and context 3 is not
        // repeated for its second event.
        assertEquals(2, contexts.size());
        // The list is sorted by backend name, so the test does not depend on the order in which
        // apply returns the contexts.
        contexts.sort((first, second) -> first.backendName.compareTo(second.backendName));
        assertEquals("cct", contexts.get(0).backendName);
        // Stored code 2 becomes HIGHEST and code 1 becomes VERY_LOW, matching the codes in
        // Priorities.
        assertEquals(Priorities.HIGHEST, contexts.get(0).priority);
        assertNull(contexts.get(0).extras);
        assertEquals("flg", contexts.get(1).backendName);
        assertEquals(Priorities.VERY_LOW, contexts.get(1).priority);
        // The stored extras text AQID must come back as the three bytes 1, 2 and 3, and a null
        // column must come back as null.
        assertArrayEquals(new byte[] {1, 2, 3}, contexts.get(1).extras);
    }

    @Test
    public void unknownPriorityIsRefused() {
        // Code 7 matches no Priorities value, and the context is given an event so that apply
        // reads it at all.
        insert("INSERT INTO transport_contexts (_id, backend_name, priority) VALUES (?, ?, ?)", 1, "cct", 7);
        insert("INSERT INTO events (context_id) VALUES (?)", 1);

        assertEquals("Unknown Priority for value 7",
                assertThrows(IllegalArgumentException.class, () -> new PushRegistrar(0).apply(database)).getMessage());
    }
}
