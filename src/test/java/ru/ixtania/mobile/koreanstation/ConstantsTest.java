/*
 * Checks that the generated build constants agree with each other, and that every generated
 * resource id has the expected layout and is unique.
 */
package ru.ixtania.mobile.koreanstation;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class ConstantsTest {
    @Test
    public void buildConfigIsConsistent() {
        assertEquals(R.class.getPackageName(), BuildConfig.APPLICATION_ID);
        assertEquals(BuildConfig.BUILD_TYPE.equals("debug"), BuildConfig.DEBUG);
        String[] v = BuildConfig.VERSION_NAME.split("\\.");
        // A version name such as "1.2.3" must give the code 1*10000 + 2*100 + 3 = 10203.
        assertEquals(Integer.parseInt(v[0]) * 10000 + Integer.parseInt(v[1]) * 100
                + Integer.parseInt(v[2]), BuildConfig.VERSION_CODE);
    }

    @Test
    public void resourceIdsAreWellFormedAndUnique() throws Exception {
        Set<Integer> ids = new HashSet<>(), types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> typeBytes = new HashSet<>();
            for (Field f : type.getFields()) {
                int id = f.getInt(null);
                assertEquals(f.getName(), 0x7f, id >>> 24);
                assertTrue(f.getName(), ids.add(id));
                // Bits 16 to 23 of the id hold its type byte.
                typeBytes.add(id >> 16 & 0xff);
            }
            assertEquals(type.getName(), 1, typeBytes.size());
            // Each class has only one type byte, so addAll returns false when an earlier class
            // already used it.
            assertTrue(type.getName(), types.addAll(typeBytes));
        }
    }
}
