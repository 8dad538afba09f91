package com.mg.pptzj.network.bean;

import java.util.List;

/**
 * The material categories, for slides (ppts) and for charts.
 */
public class OfficeTypeBean {
    private List<OfficeDTO> ppts;
    private List<OfficeDTO> charts;

    public List<OfficeDTO> getPpts() {
        return ppts;
    }

    public List<OfficeDTO> getCharts() {
        return charts;
    }
}
