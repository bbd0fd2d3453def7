// Stand-in for Baidu face capture settings (com.baidu.idl.facelive.api.entity.FaceLiveConfig): keeps the
// quality thresholds and the liveness kind the app sets.
package com.baidu.idl.facelive.api.entity;

import java.util.EnumMap;
import java.util.Map;

public class FaceLiveConfig {

    /**
     * Every threshold below is only stored, and nothing in this stub reads it back, whereas
     * Baidu's SDK checks captured faces against these values.
     */
    private boolean showResultView;
    private double blurness;
    private double brightness;
    private double brightnessMax;
    private double occlusionLeftEye;
    private double occlusionRightEye;
    private double occlusionNose;
    private double occlusionMouth;
    private double occlusionLeftContour;
    private double occlusionRightContour;
    private double occlusionChin;
    private double headPitch;
    private double headYaw;
    private double headRoll;
    private final Map<FaceLivenessType, LivenessValueModel> models = new EnumMap<>(FaceLivenessType.class);
    private FaceLivenessType livenessType;

    public void setShowResultView(boolean showResultView) {
        this.showResultView = showResultView;
    }

    public void setBlurnessValue(double value) {
        blurness = value;
    }

    public void setBrightnessValue(double value) {
        brightness = value;
    }

    public void setBrightnessMaxValue(double value) {
        brightnessMax = value;
    }

    public void setOcclusionLeftEyeValue(double value) {
        occlusionLeftEye = value;
    }

    public void setOcclusionRightEyeValue(double value) {
        occlusionRightEye = value;
    }

    public void setOcclusionNoseValue(double value) {
        occlusionNose = value;
    }

    public void setOcclusionMouthValue(double value) {
        occlusionMouth = value;
    }

    public void setOcclusionLeftContourValue(double value) {
        occlusionLeftContour = value;
    }

    public void setOcclusionRightContourValue(double value) {
        occlusionRightContour = value;
    }

    public void setOcclusionChinValue(double value) {
        occlusionChin = value;
    }

    public void setHeadPitchValue(double value) {
        headPitch = value;
    }

    public void setHeadYawValue(double value) {
        headYaw = value;
    }

    public void setHeadRollValue(double value) {
        headRoll = value;
    }

    /** The settings of one liveness kind, made on first use. */
    public LivenessValueModel getLivenessValueModel(FaceLivenessType type) {
        LivenessValueModel model = models.get(type);
        if (model == null) {
            model = new LivenessValueModel();
            models.put(type, model);
        }
        return model;
    }

    /**
     * The type is kept even when null, but the model is stored only when both are non-null.
     */
    public void setFaceLivenessType(FaceLivenessType type, LivenessValueModel model) {
        livenessType = type;
        if (type != null && model != null) {
            models.put(type, model);
        }
    }
}
