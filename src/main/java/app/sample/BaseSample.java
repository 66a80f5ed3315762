/*
 * Abstract base that passes 0 to the f_2 constructor.
 */
package app.sample;

import cn.thinkingdata.analytics.utils.f_2;

public abstract class BaseSample extends f_2 {

    public BaseSample() {
        super(0);
    }

}
