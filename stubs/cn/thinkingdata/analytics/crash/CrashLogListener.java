// Stand-in for the ThinkingData analytics SDK's crash-log callback interface.
package cn.thinkingdata.analytics.crash;

import java.io.File;

public interface CrashLogListener {
    void onFile(File file);
}
