package com.mg.pptzj.network.bean;

import java.util.List;

/**
 * A course type with its sub-groups. amount counts the selected courses of this type; selected
 * (from TextBean) marks the type shown on the right.
 */
public class AiCursesBean extends TextBean {
    private int typeId;
    private String typeName;
    private int amount;
    private List<ListDTOX> list;

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public List<ListDTOX> getList() {
        return list;
    }

    /**
     * A sub-group of courses under a second-level name.
     */
    public static class ListDTOX {
        private String sencondName;
        private List<ListDTO> list;

        public String getSencondName() {
            return sencondName;
        }

        public List<ListDTO> getList() {
            return list;
        }

        /**
         * One course. typeId ties it to its AiCursesBean.
         */
        public static class ListDTO {
            public int id;
            public boolean selected;
            private int typeId;
            private String content;

            public int getTypeId() {
                return typeId;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
