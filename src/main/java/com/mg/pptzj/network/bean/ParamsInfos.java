package com.mg.pptzj.network.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Request parameters, serialized to JSON as they are. One class serves the job parameters
 * (content, promptId, conditions ...), the login parameters (auth..., profile fields), the rights
 * details (sellgroup, rightstype) and the stream envelope (base, cmd, param), so each request
 * fills only its own fields. Serializable so the job parameters can go to the result screen.
 */
public class ParamsInfos implements Serializable {
    // stream envelope
    public ParamsInfos base;
    public String cmd;
    public ParamsInfos param;

    // base parameters
    public String sha1;
    public String userid;
    public String deviceid;
    public String timestamp;
    public String sid;
    public String osid;
    public String lg;
    public String df;
    public String version;
    public String ua;
    public String ap;
    public String apiVersion;
    public String appId;
    public boolean newFormat;

    // job parameters
    public String content;
    public String promptId;
    public List<String> conditions;
    public Map<String, String> conditionsMap;
    public String changeType;
    public boolean isSecProduce;
    public int intensity;
    public String job;
    public String achievement;
    public String challenge;
    public String experience;
    public String prospect;
    public String link;
    public String outlineText;

    // login parameters
    public String authtype;
    public String authname;
    public String authpassword;
    public String authunionid;
    public String name;
    public String sex;
    public String qq;
    public String telephone;
    public String weixin;
    public String email;
    public String photo;

    // rights details
    public String sellgroup;
    public String rightstype;
}
