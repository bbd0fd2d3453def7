/*
 * Plain settings holder that ConsoleConfigManager fills with Gson from the plan file in assets; a
 * missing file gives a fresh instance with these field defaults. Because the class has a
 * no-argument constructor, Gson keeps the initial value of any key the JSON omits, so a partial
 * plan file overrides only the keys it names. Getters return the stored values as they are, and
 * setters replace them without any range checks.
 */
package com.drametro.oillogistics.baiduface.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Face check settings of the console plan: image quality limits (blur, light, occlusion, head
 * angles), the liveness type (0 colour, 1 actions, 2 silent) with its actions and score, the
 * online quality levels and the score the identity comparison must reach.
 */
public class ConsoleConfig {

    private String planId = "";
    /**
     * The default of 2 selects silent liveness; 0 and 1 are the colour and action types.
     */
    private int faceLiveType = 2;
    /**
     * How many actions are asked for; it goes with the actions list below.
     */
    private int faceActionNum = 3;
    /**
     * The defaults of 0.8 here and 80 for riskScore show that the two fields use different scales,
     * so a plan value must match its own field's scale.
     */
    private float liveScore = 0.8f;
    private float riskScore = 80f;
    private String onlineImageQuality = "NORMAL";
    private String onlineLivenessQuality = "NORMAL";
    private float blur = 0.5f;
    /**
     * Together with maxIllumination this sets a light range, 40 to 220 by default.
     */
    private float illumination = 40f;
    private float maxIllumination = 220f;
    /**
     * Seven occlusion limits, one each for the left and right eye, nose, mouth, left and right
     * cheek and chin, all 0.5 by default.
     */
    private float leftEyeOcclu = 0.5f;
    private float rightEyeOcclu = 0.5f;
    private float noseOcclu = 0.5f;
    private float mouthOcclu = 0.5f;
    private float leftCheekOcclu = 0.5f;
    private float rightCheekOcclu = 0.5f;
    private float chinOcclu = 0.5f;
    /**
     * Head angle limits for pitch, yaw and roll, each 20 by default.
     */
    private float pitch = 20f;
    private float yaw = 20f;
    private float roll = 20f;
    /**
     * Starts empty, not null; an explicit null in the JSON or a call to setActions(null) would
     * replace it with null.
     */
    private List<String> actions = new ArrayList<>();

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public int getFaceLiveType() {
        return faceLiveType;
    }

    public void setFaceLiveType(int faceLiveType) {
        this.faceLiveType = faceLiveType;
    }

    public int getFaceActionNum() {
        return faceActionNum;
    }

    public void setFaceActionNum(int faceActionNum) {
        this.faceActionNum = faceActionNum;
    }

    public float getLiveScore() {
        return liveScore;
    }

    public void setLiveScore(float liveScore) {
        this.liveScore = liveScore;
    }

    public float getRiskScore() {
        return riskScore;
    }

    public void setRiskScore(float riskScore) {
        this.riskScore = riskScore;
    }

    public String getOnlineImageQuality() {
        return onlineImageQuality;
    }

    public void setOnlineImageQuality(String onlineImageQuality) {
        this.onlineImageQuality = onlineImageQuality;
    }

    public String getOnlineLivenessQuality() {
        return onlineLivenessQuality;
    }

    public void setOnlineLivenessQuality(String onlineLivenessQuality) {
        this.onlineLivenessQuality = onlineLivenessQuality;
    }

    public float getBlur() {
        return blur;
    }

    public void setBlur(float blur) {
        this.blur = blur;
    }

    public float getIllumination() {
        return illumination;
    }

    public void setIllumination(float illumination) {
        this.illumination = illumination;
    }

    public float getMaxIllumination() {
        return maxIllumination;
    }

    public void setMaxIllumination(float maxIllumination) {
        this.maxIllumination = maxIllumination;
    }

    public float getLeftEyeOcclu() {
        return leftEyeOcclu;
    }

    public void setLeftEyeOcclu(float leftEyeOcclu) {
        this.leftEyeOcclu = leftEyeOcclu;
    }

    public float getRightEyeOcclu() {
        return rightEyeOcclu;
    }

    public void setRightEyeOcclu(float rightEyeOcclu) {
        this.rightEyeOcclu = rightEyeOcclu;
    }

    public float getNoseOcclu() {
        return noseOcclu;
    }

    public void setNoseOcclu(float noseOcclu) {
        this.noseOcclu = noseOcclu;
    }

    public float getMouthOcclu() {
        return mouthOcclu;
    }

    public void setMouthOcclu(float mouthOcclu) {
        this.mouthOcclu = mouthOcclu;
    }

    public float getLeftCheekOcclu() {
        return leftCheekOcclu;
    }

    public void setLeftCheekOcclu(float leftCheekOcclu) {
        this.leftCheekOcclu = leftCheekOcclu;
    }

    public float getRightCheekOcclu() {
        return rightCheekOcclu;
    }

    public void setRightCheekOcclu(float rightCheekOcclu) {
        this.rightCheekOcclu = rightCheekOcclu;
    }

    public float getChinOcclu() {
        return chinOcclu;
    }

    public void setChinOcclu(float chinOcclu) {
        this.chinOcclu = chinOcclu;
    }

    public float getPitch() {
        return pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public float getYaw() {
        return yaw;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public float getRoll() {
        return roll;
    }

    public void setRoll(float roll) {
        this.roll = roll;
    }

    /**
     * Returns the stored list itself, so changes made through it alter the config that
     * ConsoleConfigManager shares as a single instance.
     */
    public List<String> getActions() {
        return actions;
    }

    public void setActions(List<String> actions) {
        this.actions = actions;
    }
}
