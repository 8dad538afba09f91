package com.mg.pptzj.network.bean;

import java.util.List;

/**
 * The user's rights answer ("10006"): one Numberdetail per rights group.
 */
public class UserRightsDataRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Numberdetail> numberdetail;

        public List<Numberdetail> getNumberdetail() {
            return numberdetail;
        }
    }
}
