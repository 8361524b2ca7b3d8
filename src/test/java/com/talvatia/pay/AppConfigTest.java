/*
 * Checks that AppConfig follows the environment set on the FUPayManager singleton: each of the
 * three environments gives its own API base URL, while production and UAT share one encrypted
 * config and DEV has a different one.
 */
package com.talvatia.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.sdk.FUPayManager;
import com.talvatia.pay.sdk.FUPayManager.PayEnvType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @After
    public void tearDown() {
        // The environment lives on a shared singleton, so it is reset to production here to keep
        // later tests from starting in UAT or DEV.
        FUPayManager.getInstance().setPayEnvType(PayEnvType.PRO);
    }

    /**
     * Returns {base URL, encrypted config} read right after switching the shared environment.
     */
    private static String[] configFor(PayEnvType env) {
        FUPayManager.getInstance().setPayEnvType(env);
        return new String[]{AppConfig.getApiBaseUrl(), AppConfig.getEncryptedConfig()};
    }

    @Test
    public void eachEnvironmentGivesItsOwnUrlAndTheEncryptedConfigAsItIs() {
        String[] pro = configFor(PayEnvType.PRO);
        String[] uat = configFor(PayEnvType.UAT);
        String[] dev = configFor(PayEnvType.DEV);
        assertEquals("https://api.payment.example/", pro[0]);
        assertEquals("https://api-uat.payment.example/", uat[0]);
        assertEquals("https://api-test.payment.example/", dev[0]);
        assertEquals(pro[1], uat[1]);
        assertNotEquals(pro[1], dev[1]);
        // Only the start and end of each encrypted value are compared, which is enough to tell the
        // two configs apart.
        assertTrue(pro[1].startsWith("c288K66vWKgu") && pro[1].endsWith("TS3eUeo="));
        assertTrue(dev[1].startsWith("MqkgoHFL5/eE") && dev[1].endsWith("K9QhS8U="));
    }
}
