// Stand-in for the uni-app runtime, which no registry serves (see README.md).
package io.dcloud.feature.uniapp;

import android.content.Context;

/**
 * The uni-app runtime's page instance, which the runtime hands to each module: it
 * gives the page's Context.
 */
public class UniSDKInstance {

    private final Context context;

    public UniSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
