// Stand-in for Baidu face liveness settings of one kind (com.baidu.idl.facelive.api.entity.LivenessValueModel).
package com.baidu.idl.facelive.api.entity;

import java.util.ArrayList;
import java.util.List;

public class LivenessValueModel {

    public List<Object> actionList = new ArrayList<>();
    public int actionRandomNumber;
    public double livenessScore;
}
