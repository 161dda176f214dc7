/*
 * Runs willingness-checked face verification from a uni-app page. initFace stores credentials and
 * the callback, openCloudFaceService bundles them with fixed options, and startFaceVerify adds the
 * will-video switches before initialising the SDK through initWillSdk. JavaScript gets openSuccess
 * once login succeeds, then faceSuccess with the recorded video path or faceError when the scan
 * ends. If login fails it gets openError instead, all through the one kept-alive callback. The
 * fields are shared between the JS entry and the SDK listeners, so initFace must run first.
 * gotoNativePage and onActivityResult share REQUEST_CODE to open a native screen and log its
 * reply.
 */
package com.zennera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

public class FaceHy extends UniModule {
    public static int REQUEST_CODE = 1000;

    /**
     * Filled by initFace and read only when openCloudFaceService builds the SDK input; orderNo and
     * faceId default to null, the others to empty strings.
     */
    private String  appid = "";
    // 用户唯一标识
    private String  userId = "";
    private String  nonce = "";
    private String  licence = "";
    private String  sign = "";
    private String  orderNo;
    private String  faceId;
    String TAG = "人脸页面_:";
    /**
     * Kept from the latest initFace call and used by every listener below, so it must be set
     * before startFaceVerify runs.
     */
    UniJSCallback uniCallback;

    /**
     * Builds GRADE-mode input from the stored fields with a fixed app version string. Video
     * upload, voice prompts and sensitive log reporting are all turned on, and the custom tips are
     * empty.
     */
    public void openCloudFaceService() {
        Log.d(TAG,"openCloudFaceService");
        Bundle param = new Bundle();
            param.putSerializable("inputData", new WbCloudFaceVerifySdk.InputData(
                    faceId,
                    orderNo,
                    appid,
                    "1.0.0",  // 此参数为版本号，App版本控制参数，用户自行控制
                    nonce,
                    userId,// 用户的唯一标识
                    sign,
                    FaceVerifyStatus.Mode.GRADE,
                    licence
            ));

//        设置是否开启视频录制上传，true开启false关闭
        param.putBoolean("videoUpload", true);
//        设置是否播放声音
        param.putBoolean("playVoice", true);
//        用于设置人脸识别页面的提示横幅和提示音的内容
        param.putString("customerTipsInLive","");
//        上传时的提示内容
        param.putString("customerTipsInUpload","");
//        长提示内容
        param.putString("customerLongTip","");
//        设置sdk是否手动打开或关闭敏感日志上报（true：打开 false：关闭）
        param.putBoolean("isEnableLog", true);

        startFaceVerify(param);
    }
    // 调启用人脸sdk
    private void startFaceVerify(Bundle param) {
        //意愿性核身强制开启录制视频
        param.putBoolean("recordWillVideo", true);
        //意愿性核身强制开启合成视频
        param.putBoolean("checkWillVideo", true);
        //上传并返回意愿性核身视频
        param.putBoolean("uploadAndReturnWillVideo", true);
        Log.d(TAG,"WbCloudFaceVerifySdk initWillSdk");
        // Uses the willingness initialiser, so the three will-video flags set just above travel in
        // the same Bundle. The scan itself starts only after login succeeds.
        WbCloudFaceVerifySdk.getInstance().initWillSdk(mUniSDKInstance.getContext(), param, new WbCloudFaceVerifyLoginListener() {

            @Override
            public void onLoginSuccess() {
                Log.i(TAG, "onLoginSuccess");
                JSONObject params = new JSONObject();
                params.put("type", "openSuccess");
                params.put("msg", "成功");
                // Sent before the scan starts, so a run that reaches the scan gives JavaScript two
                // typed messages: openSuccess, then faceSuccess or faceError.
                uniCallback.invokeAndKeepAlive(params);
                //开始刷脸，拉起刷脸页面
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(mUniSDKInstance.getContext(), new WbCloudFaceVerifyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        // A null result is only logged and produces no message for JavaScript.
                        if (result != null) {
                            if (result.isSuccess()) {
                                Log.d(TAG, "意愿性刷脸成功!" + result.toString());
                                JSONObject params = new JSONObject();
                                params.put("type", "faceSuccess");
                                // videoUrl takes the video path from the willingness part of the
                                // result, while the failure branch sends the whole error object
                                // instead.
                                params.put("videoUrl", result.getWillResult().getVideoPath());
                                params.put("msg", "验证成功");
                                uniCallback.invokeAndKeepAlive(params);
                            } else {
                                Log.d(TAG, "意愿性刷脸失败!" + result.toString());
                                WbFaceError error = result.getError();
                                JSONObject params = new JSONObject();
                                params.put("error", error);
                                params.put("type", "faceError");
                                params.put("msg", "验证失败");
                                uniCallback.invokeAndKeepAlive(params);
                            }
                        } else {
                            Log.e(TAG, "sdk返回结果为空！");
                        }
                        // Called after every finish outcome, null result included, so each
                        // completed session ends by releasing the SDK singleton.
                        WbCloudFaceVerifySdk.getInstance().release();
                    }
                });
            }
            @Override
            public void onLoginFailed(WbFaceError error) {
                Log.i(TAG, "onLoginFailed!");
                if (error != null) {
                    JSONObject params = new JSONObject();
                    params.put("type", "openError");
                    // The parameter-domain check only changes the message text; in both branches
                    // the SDK's description is sent under "error".
                    if (error.getDomain().equals("WBFaceErrorDomainParams")) {//传入参数有误
                        params.put("msg","传入参数有误");
                    } else {//其他错误，请根据getDesc return 的错误信息来区分
                        params.put("msg","拉起失败");
                    }
                    params.put("error", error.getDesc());
                    uniCallback.invokeAndKeepAlive(params);
                } else {
                    Log.e(TAG, "sdk返回error为空！");
                }
            }
        });
    }


    /**
     * On the UI thread, a null callback makes the call do nothing. Otherwise the callback and
     * seven string options are stored and verification starts. The options are then echoed back
     * through the same callback, alongside the typed SDK messages.
     */
    @UniJSMethod (uiThread = true)
    public void initFace(JSONObject options, UniJSCallback callback) {
        if (callback != null) {
            this.uniCallback =callback;
            JSONObject  params = new JSONObject(options);
            this.appid =params.getString("appid");
            this.userId = params.getString("userId");
            this.nonce = params.getString("nonce");
            this.orderNo = params.getString("orderNo");
            this.licence = params.getString("licence");
            this.sign = params.getString("sign");
            this.faceId = params.getString("faceId");
            openCloudFaceService();
            // 回调参数给uniapp,注意回调多次需要用    invokeAndKeepAlive 回调。 invoke只会回调一次
            callback.invokeAndKeepAlive(params);
        }
    }

    // 同步函数
    @UniJSMethod(uiThread = false)
    public JSONObject testSyncFunc() {
        // Synchronous: the value returns straight to JavaScript off the UI thread and is always
        // {"code":"success"}.
        JSONObject data = new JSONObject();
        data.put("code", "success");
        return data;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a REQUEST_CODE result with a "respond" extra is taken here, and it is merely
        // logged; everything else is passed to the parent handler.
        if (requestCode == REQUEST_CODE && data != null && data.hasExtra("respond")) {
            String result = data.getStringExtra("respond");
            Log.e("TestModule", "原生页面返回----" + result);
        } else {
            super.onActivityResult(requestCode,resultCode,data);
        }
    }
    @UniJSMethod(uiThread = true)
    public void gotoNativePage() {
        // Needs an Activity context to start the screen for a result; with any other context
        // nothing happens.
        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity ) {
            Intent intent = new Intent(mUniSDKInstance.getContext(), NativePageActivity.class);
            Activity ctx = (Activity) mUniSDKInstance.getContext();
            ctx.startActivityForResult(intent, REQUEST_CODE);
        }
    }

}
