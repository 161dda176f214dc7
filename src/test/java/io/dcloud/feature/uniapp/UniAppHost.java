// Stand-in for the uni-app runtime that loads this plug-in (see README.md).
package io.dcloud.feature.uniapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Stands in for the uni-app runtime that loads this plug-in, on a page that is a real Activity
 * under Robolectric. It creates the modules that dcloud_uniplugins.json registers and calls their
 * UniJSMethods as JS would. A runner, not a test: mvn -q test -Dtest=UniAppHost -Dcalls=FILE runs
 * FILE's calls, one a line, such as {"module":"NetworkModule","method":"encryptData","args":[{"data":"hi"}]},
 * and prints each return value and callback payload as JSON, each toast's text and the Log lines.
 */
@RunWith(RobolectricTestRunner.class)
public class UniAppHost {

    public final Activity page = Robolectric.buildActivity(Activity.class).setup().get();

    /** What the modules sent to their callbacks, in order. */
    public final List<Object> payloads = new ArrayList<>();

    private final Map<String, UniModule> modules = new HashMap<>();

    private int toastsShown;

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty()) {
                JSONObject call = JSON.parseObject(line);
                JSONArray args = call.containsKey("args") ? call.getJSONArray("args") : new JSONArray();
                call(call.getString("module"), call.getString("method"), args.toArray());
            }
        }
    }

    /**
     * The module registered under name, created and handed this page on first use.
     */
    public UniModule module(String name) throws Exception {
        if (!modules.containsKey(name)) {
            byte[] registration = Files.readAllBytes(Paths.get("src/main/assets/dcloud_uniplugins.json"));
            for (Object group : JSON.parseObject(new String(registration, StandardCharsets.UTF_8)).getJSONArray("nativePlugins")) {
                for (Object entry : ((JSONObject) group).getJSONArray("plugins")) {
                    JSONObject plugin = (JSONObject) entry;
                    if ("module".equals(plugin.getString("type")) && name.equals(plugin.getString("name"))) {
                        UniModule module = (UniModule) Class.forName(plugin.getString("class")).newInstance();
                        module.mUniSDKInstance = new UniSDKInstance(page);
                        modules.put(name, module);
                    }
                }
            }
        }
        if (!modules.containsKey(name)) {
            throw new IllegalArgumentException("no module is registered as " + name);
        }
        return modules.get(name);
    }

    /**
     * Calls a module's UniJSMethod with args in order, handing a callback where it takes one, then
     * runs what the call left for the main thread and any page that it opened for a result.
     */
    public Object call(String moduleName, String methodName, Object... args) throws Exception {
        UniModule module = module(moduleName);
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(UniJSMethod.class)) {
                Class<?>[] types = method.getParameterTypes();
                Object[] values = new Object[types.length];
                for (int i = 0, next = 0; i < types.length; i++) {
                    if (types[i] == UniJSCallback.class) {
                        values[i] = (UniJSCallback) this::deliver;
                    } else {
                        values[i] = next < args.length ? args[next++] : null;
                    }
                }
                Object result = method.invoke(module, values);
                if (method.getReturnType() != void.class) {
                    System.out.println("return " + JSON.toJSONString(result));
                }
                settle(module);
                return result;
            }
        }
        throw new NoSuchMethodException(moduleName + "." + methodName);
    }

    private void deliver(Object data) {
        payloads.add(data);
        System.out.println("callback " + JSON.toJSONString(data));
    }

    private void settle(UniModule module) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        }
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        if (started != null) {
            // Runs the opened page, closes it as the back key would and hands its result on.
            Class<? extends Activity> type = Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity opened = Robolectric.buildActivity(type, started.intent).setup().get();
            opened.onBackPressed();
            module.onActivityResult(started.requestCode, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
