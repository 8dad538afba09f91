// Stand-in for the Huawei Cloud moderation response model, under the class and member names the app's
// code uses: an overall result holding a suggestion string and a list of details, each detail holding
// a list of segments with their text. No response is ever produced here (the client can't reach the
// service).
package com.huaweicloud.sdk.moderation.v3.model;

import java.util.List;

public class u714bu6268u561bu8213u77c5_2 {
    private Result result;

    public Result 棞佹掰檅嬚挋戸澀景鑯琿() {
        return result;
    }

    public static class Result {
        private String suggestion;
        private List<Detail> details;

        public String 棞佹掰檅嬚挋戸澀景鑯琿() {
            return suggestion;
        }

        public List<Detail> 婡锉窦() {
            return details;
        }
    }

    public static class Detail {
        private List<Segment> segments;

        public List<Segment> 棞佹掰檅嬚挋戸澀景鑯琿() {
            return segments;
        }
    }

    public static class Segment {
        private String segment;

        public String 婡锉窦() {
            return segment;
        }
    }
}
