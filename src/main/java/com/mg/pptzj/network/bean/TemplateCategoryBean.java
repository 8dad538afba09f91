/*
 * Parses the category answer shaped as data.record, a list of name and code pairs. The nested
 * Record here is a different class from the package's top-level Record, despite the same simple
 * name.
 */
package com.mg.pptzj.network.bean;

import java.util.List;

/**
 * The template categories, each a name with its code.
 */
public class TemplateCategoryBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Record> record;

        public List<Record> getRecord() {
            return record;
        }

        public static class Record {
            private String name;
            /**
             * The code is an int here, while most ids in these beans are strings.
             */
            private int code;

            public String getName() {
                return name;
            }

            public int getCode() {
                return code;
            }
        }
    }
}
