package com.drametro.oillogistics.baiduface.model;

/**
 * Result of comparing the live face with the ID card photo of the police record: the similarity
 * score (0–100), the verify status and the risk level the service gives.
 */
public class LivenessVsIdcardResult {

    private double score;
    private int verifyStatus;
    private int riskLevel;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public int getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(int riskLevel) {
        this.riskLevel = riskLevel;
    }
}
