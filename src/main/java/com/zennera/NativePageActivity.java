package com.zennera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The native page that Face and FaceHy open from gotoNativePage. However it is closed, it returns
 * RESULT_OK with a "respond" string for the module's onActivityResult.
 */
public class NativePageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("原生页面，按返回键返回");
        setContentView(text);
        // Set now, so that every way of closing the page returns it.
        setResult(RESULT_OK, new Intent().putExtra("respond", "原生页面已关闭"));
    }
}
