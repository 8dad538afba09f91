// Stand-in for the NetEase Qiyu customer-service SDK consult source (com.qiyukf.unicorn.api.ConsultSource):
// where a customer-service session was opened from.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public ConsultSource(String sourceUrl, String sourceTitle, String custom) {
    }
}
