/*
 * Contract that registers a login listener and starts payments.
 */
package app.callback;

import com.welsalia.common.PayResultCallback;
import com.welsalia.common.data.bean.WxPayBean;
import com.welsalia.common.data.bean.WxTokenBean;
import com.welsalia.common.data.bean.WxUserInfoBean;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;

public interface WxPayCallback {
    /**
     * The listener gets a success flag, a token and user-info pair, an integer and a throwable,
     * and returns nothing.
     */
    void setLoginListener(@NotNull Function4<? super Boolean, ? super Pair<WxTokenBean, WxUserInfoBean>, ? super Integer, ? super Throwable, Unit> listener);

    void startPay(@NotNull WxPayBean payBean, @NotNull PayResultCallback callback);
}
