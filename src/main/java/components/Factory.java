/*
 * Makes an object from the KeyRecord that is passed in as its container.
 */
package components;

import serialization.KeyRecord;

public interface Factory {
    Object create(KeyRecord container);
}
