/*
 * Exposes CipherUtils to uni-app JavaScript as module methods that run off the UI thread, each
 * reading its inputs from a JSON options object. config must run first, because it stores the keys
 * and SignId and calls initSM2. Any exception in a method, including a call made before config, is
 * shown as a Toast, and the method returns an empty string, or "FALSE" for verify.
 */
package com.galraria.android_common;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;

public class NetworkModule extends  UniModule{
    @UniJSMethod(uiThread =false)
    public void config(JSONObject options){
        // initSM2 runs last so the SM2 objects are built from the keys just stored. A failure part
        // way through leaves the setters that already ran applied.
        try{
            CipherUtils.setClientPrivateKey(options.getString("serverPrivateKey"));
            CipherUtils.setClientPublicKey(options.getString("serverPublicKey"));
            CipherUtils.setServerPrivateKey(options.getString("clientPrivateKey"));
			CipherUtils.setServerPublicKey(options.getString("clientPublicKey"));
			CipherUtils.setSignId(options.getString("SignId"));
			CipherUtils.initSM2();
        }catch (Exception e){
            Toast.makeText(mUniSDKInstance.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    @UniJSMethod(uiThread =false)
    public String encryptData(JSONObject options){
        try{
            return CipherUtils.encrypt(options.getString("data"));
        }catch (Exception e){
            Toast.makeText(mUniSDKInstance.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            return "";
        }
    }
	@UniJSMethod(uiThread = false)
	public String signStr(JSONObject options) {
		try {
			return CipherUtils.sign(options.getString("data"));
		} catch (Exception e) {
			Toast.makeText(mUniSDKInstance.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
			return "";
		}
	}
	@UniJSMethod(uiThread =false)
	public String verify(JSONObject options){
		try{
			// Returns the text "TRUE" or "FALSE" instead of a boolean.
			return CipherUtils.verify(options.getString("data"),options.getString("sign"))?"TRUE":"FALSE";
		}catch (Exception e){
			Toast.makeText(mUniSDKInstance.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
			return "FALSE";
		}
	}
	@UniJSMethod(uiThread =false)
	public String decryptData(JSONObject options){
		try{
			return CipherUtils.decrypt(options.getString("data"));
		}catch (Exception e){
			Toast.makeText(mUniSDKInstance.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
			return "";
		}
	}
}
