/*
 * Fixes the build-time product values of this package: AppKeyConstants must name the LQHB product
 * and REG type, and each ProductUtil getter must return one exact string, with push and test mode
 * off and the package and login checks on. A change to the product configuration shows up here as
 * a single failing assertion.
 */
package com.selvirel.product;

import com.selvirel.sdk.AppKeyConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The values this package (com.yx.hanhan.lqhb) gets, and the product the app starts as.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductUtilTest {

    @Test
    public void valuesOfThisPackage() {
        assertEquals(AppProduct.LQHB, AppKeyConstants.appProduct);
        assertEquals(AppType.REG, AppKeyConstants.appType);

        assertEquals("", ProductUtil.getAppId());
        assertEquals("YOUR_BUGLY_APP_ID_62", ProductUtil.getBuglyAppId());
        // The login tag, getInnoCid and getQruntimeAppTag all return the same value, and
        // getQruntimeAppName is that value with a prefix.
        assertEquals("ltlqhb", ProductUtil.getLoginAppTag());
        assertEquals("ltlqhb", ProductUtil.getInnoCid());
        assertEquals("rddzzt.ltlqhb", ProductUtil.getQruntimeAppName());
        assertEquals("2024", ProductUtil.getQruntimeNativeId());
        assertEquals("ltlqhb", ProductUtil.getQruntimeAppTag());
        assertEquals("YOUR_SIGNATURE_HASH_23", ProductUtil.getSignatureHash());
        assertEquals("YOUR_SECONDARY_APP_ID_0", ProductUtil.getSecondaryAppId());

        // Push and test mode are off for this package, while the package match and the login
        // choice are on.
        assertFalse(ProductUtil.isPushEnabled());
        assertFalse(ProductUtil.isTestMode());
        assertTrue(ProductUtil.isPackageMatch());
        assertTrue(ProductUtil.isUseQttLogin());
    }
}
