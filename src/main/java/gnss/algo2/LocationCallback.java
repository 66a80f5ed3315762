package gnss.algo2;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * Receives each location result together with its integer type code.
 */
public interface LocationCallback {
    /**
     * 回调时机
     *
     * @param type     类型
     * @param location 定位结果
     */
    void onLocation(int type, AmapLocation location);
}
