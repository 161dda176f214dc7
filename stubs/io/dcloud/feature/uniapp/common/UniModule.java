// Stand-in for the uni-app runtime, which no registry serves (see README.md).
package io.dcloud.feature.uniapp.common;

import android.content.Intent;

import io.dcloud.feature.uniapp.UniSDKInstance;

/**
 * The uni-app runtime's base class of native modules. The runtime creates each
 * module, sets mUniSDKInstance to the page that loads it, and hands the page's activity results on.
 */
public class UniModule {

    public UniSDKInstance mUniSDKInstance;

    /**
     * A result the module did not handle ends here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
