package com.drametro.oillogistics.baiduface.utils;

import com.drametro.oillogistics.baiduface.exception.FaceException;
import com.drametro.oillogistics.baiduface.model.LivenessVsIdcardResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the identity check reply, e.g.
 * {"error_code":0,"error_msg":"SUCCESS","result":{"score":92.5,"verify_status":0,"risk_level":0}}.
 * A non-zero error_code or an unreadable reply throws FaceException with that code.
 */
public class PoliceCheckResultParser {

    /** Code used when the reply itself can't be read. */
    public static final int ERROR_PARSE = 283505;

    public LivenessVsIdcardResult parse(String json) throws FaceException {
        if (json == null || json.trim().isEmpty()) {
            throw new FaceException(ERROR_PARSE, "empty result");
        }
        try {
            JSONObject root = new JSONObject(json);
            int errorCode = root.optInt("error_code", 0);
            if (errorCode != 0) {
                throw new FaceException(errorCode, root.optString("error_msg"));
            }
            // Some replies carry the fields at the top level instead of under "result".
            JSONObject result = root.optJSONObject("result");
            if (result == null) {
                result = root;
            }
            LivenessVsIdcardResult bean = new LivenessVsIdcardResult();
            bean.setScore(result.optDouble("score", 0));
            bean.setVerifyStatus(result.optInt("verify_status", 0));
            bean.setRiskLevel(result.optInt("risk_level", 0));
            return bean;
        } catch (JSONException e) {
            throw new FaceException(ERROR_PARSE, "result not readable", e);
        }
    }
}
