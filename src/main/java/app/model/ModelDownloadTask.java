/*
 * Builds a JSON request that describes the device, the loader's algorithm and its last known model
 * version, posts it to the loader's modelUrl, and parses the protobuf reply. The loader's
 * fillModelVersion and prepare hooks run while the body is being built. onModelReady receives the
 * text model and modified flag of the first model entry. The loader's downloading flag is cleared
 * when the callback finishes or when building the request fails.
 */
package app.model;

import app.core.ServiceLocator;
import app.download.HttpClient;
import app.download.HttpRequest;
import app.download.HttpResponse;
import app.utils.GatewayUtils;

import com.google.protobuf.model.ModelDataResponseBean;

import device.info.DeviceInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ModelDownloadTask implements Runnable {
    /**
     * Always false from the only constructor, so the version lookup below always runs.
     */
    public final boolean useEtag;
    public final ModelLoader loader;

    public ModelDownloadTask(ModelLoader loader) {
        this.loader = loader;
        this.useEtag = false;
    }

    @Override
    public void run() {
        // Any Throwable raised while building or submitting the request clears downloading, so the
        // loader is not left marked as busy.
        try {
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.addHeader("Content-Type", "application/octet-stream");
            httpRequest.addSecurityHeaders();
            httpRequest.url = loader.modelUrl;

            // 构造common字段
            JSONObject common = new JSONObject();
            common.put("adiu", DeviceInfo.getAdiu());
            common.put("oaid", DeviceInfo.getOaid());
            common.put("diu", DeviceInfo.getUserId());
            common.put("utdid", DeviceInfo.getTid());
            common.put("brand", DeviceInfo.getDeviceSerial());
            common.put("model", DeviceInfo.getDeviceModel());
            common.put("brand", DeviceInfo.getBrand());
            common.put("osVer", DeviceInfo.getSdkApiLevel());
            common.put("productVer", DeviceInfo.getAppVersion());
            common.put("productName", DeviceInfo.getPlatformName());
            common.put("adcode", DeviceInfo.getChannel());

            // 构造算法列表
            JSONObject algorithm = new JSONObject();
            algorithm.put("name", loader.algorithmName);
            algorithm.put("version", "1.0.00");
            JSONArray algorithmList = new JSONArray();
            algorithmList.put(algorithm);

            // 构造模型信息
            JSONObject modelInfo = new JSONObject();
            modelInfo.put("algName", loader.algorithmName);
            String eTag = "";
            if (!useEtag) {
                // The version field comes from b.s, keyed by model_eTag_ plus the algorithm name;
                // the callback passes a new version to b.D under the same key.
                eTag = cn.hutool.core.lang.b.s("model_eTag_" + loader.algorithmName, "");
            }
            modelInfo.put("version", eTag);
            JSONArray modelVersionList = new JSONArray();
            modelVersionList.put(modelInfo);

            // 区域信息
            JSONObject areaInfo = new JSONObject();
            // This subclass hook runs in the middle of body construction, and prepare runs a few
            // lines later, so both complete before the request is submitted.
            loader.fillModelVersion();
            areaInfo.put("id", 0);
            areaInfo.put("modelVersionList", modelVersionList);
            JSONArray areaList = new JSONArray();
            areaList.put(areaInfo);

            // 构造请求体
            JSONObject requestBody = new JSONObject();
            requestBody.put("license", "YOUR_LICENSE_KEY");
            requestBody.put("common", common);
            requestBody.put("algorithmList", algorithmList);
            loader.prepare();
            requestBody.put("areaLevel", 3);
            requestBody.put("areaList", areaList);

            httpRequest.body = requestBody.toString().getBytes();
            // The callback handles a possibly null response and is the only place downloading is
            // cleared once the request has been submitted.
            ServiceLocator.getRegistry().executeWithCallback(httpRequest, new HttpClient.ResponseCallback() {
                @Override
                public void onResponse(HttpResponse response, HttpRequest req) {
                    GatewayUtils.logInfo("ModelLoader", "model download response:" + (response == null ? "no res" : response.statusCode));
                    // Only a non-null 200 reply that has a body gets parsed; any other outcome
                    // logs the status and goes straight to clearing downloading.
                    if (response != null && response.bytes != null && response.statusCode == 200) {
                        try {
                            ModelDataResponseBean.ModelDataResponse modelDataResponse = ModelDataResponseBean.ModelDataResponse.parseFrom(response.bytes);
                            // The parsed reply has its own error code, which must also be 200
                            // before any model data is read.
                            if (modelDataResponse != null && modelDataResponse.getErrorCode() == 200) {
                                if (modelDataResponse.getAlgorithmModelDataCount() > 0) {
                                    if (modelDataResponse.getAlgorithmModelData(0).getModelDataCount() > 0) {
                                        // Only the first model of the first algorithm entry is
                                        // used; any other entries are ignored.
                                        long eTag = modelDataResponse.getAlgorithmModelData(0).getModelData(0).getVersion();
                                        boolean isModified = !modelDataResponse.getAlgorithmModelData(0).getModelData(0).getNotModified();
                                        String setting = modelDataResponse.getAlgorithmModelData(0).getModelData(0).getTextModel();
                                        GatewayUtils.logInfo("ModelLoader", "model ready to load. isModified:" + isModified + ", setting:" + setting + ", version:" + eTag);
                                        // The new version reaches b.D only when the server reports
                                        // a modified model, but onModelReady is called either way
                                        // with that flag.
                                        if (isModified) {
                                            cn.hutool.core.lang.b.D("model_eTag_" + loader.algorithmName, "" + eTag);
                                        }
                                        loader.onModelReady(setting, isModified);
                                    } else {
                                        GatewayUtils.logError("ModelLoader", "model data is 0");
                                    }
                                } else {
                                    GatewayUtils.logError("ModelLoader", "model algorithm is 0");
                                }
                            } else {
                                GatewayUtils.logError("ModelLoader", modelDataResponse == null ? "model parse failed：" : "model info error：" + modelDataResponse.getErrorCode() + "," + modelDataResponse.getErrorMessage());
                            }
                        } catch (Throwable e) {
                            // Failures from parsing or from onModelReady are logged and swallowed,
                            // so downloading is still cleared below.
                            GatewayUtils.logError("ModelLoader", e);
                        }
                    }
                    loader.downloading = false;
                }
            });
        } catch (Throwable e) {
            loader.downloading = false;
            GatewayUtils.logError("ModelLoader", e);
        }
    }
}
