/*
 * Checks that readPropertites loads key-value pairs from an asset file in the Robolectric app and
 * returns null, not an empty Properties, for an asset that does not exist.
 */
package com.belvazo.msdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class PropertiesUtilsTest {
    @Test
    public void readsAssetAndGivesNullForMissingOne() {
        Properties properties = PropertiesUtils.readPropertites(RuntimeEnvironment.getApplication(), "sdk.properties");
        assertEquals("10086", properties.getProperty("appId"));
        assertEquals("official", properties.getProperty("channel"));
        assertNull(PropertiesUtils.readPropertites(RuntimeEnvironment.getApplication(), "missing.properties"));
    }
}
