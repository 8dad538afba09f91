package com.mg.pptzj.network.bean;

/**
 * An answer whose data carries a generated text in results.
 */
public class DataResultsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String results;

        public String getResults() {
            return results;
        }
    }
}
