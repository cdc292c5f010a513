// Stand-in for the maker's analytics service: each event is only logged.
package com.obvavo.core.statistics;

import com.obvavo.core.tool.LogTool;

public class ReportEventFactory {

    private static final String TAG = "ReportEvent";

    public static ReportEventFactory make() {
        return new ReportEventFactory();
    }

    public void onEvent(String event) {
        LogTool.d(TAG, event);
    }

    public void onEvent(String event, String value) {
        LogTool.d(TAG, event + " = " + value);
    }
}
