/*
 * Checks by reflection that R's nested-class ids are all unique, start with byte 0x7f, and share
 * one second byte per class that no other class uses.
 */
package com.pritavo.books30513;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsFollowPackageTypeEntryLayout() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> nested : R.class.getDeclaredClasses()) {
            Set<Integer> typesHere = new HashSet<>();
            for (Field field : nested.getDeclaredFields()) {
                // getInt(null) reads a static field, so an instance or non-int field throws.
                int id = field.getInt(null);
                assertEquals(field.getName(), 0x7f, id >>> 24);
                // For 0x7f020001 this keeps 0x02.
                typesHere.add((id >>> 16) & 0xff);
                assertTrue("repeated id " + field.getName(), ids.add(id));
            }
            assertEquals(nested.getSimpleName(), 1, typesHere.size());
            // addAll returns false if an earlier class already used this type byte.
            assertTrue("shared type " + nested.getSimpleName(), types.addAll(typesHere));
        }
        // Each class adds one new type byte, so exactly eight nested classes are required.
        assertEquals(8, types.size());
    }
}
