/*
 * Turns the semicolon-separated "name" string of a JSON object into a list of ActionCall objects.
 * Each holds the kind that a_2.a returns for its segment and the quoted arguments found between
 * that segment's outermost parentheses. handleTid then acts on a call whose first argument is
 * "tid" by passing the other two to TidManager.saveTid.
 */
package app.protocol2;

import android.content.Context;
import android.text.TextUtils;

import app.host.AppHost;
import app.tid.TidManager;

import com.alipay.sdk.m.v.a_2;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 动作调用对象实现
 */
public final class ActionCall {
    /**
     * 动作类型
     */
    public final a_2 kind;
    /**
     * 动作参数
     */
    public String[] args;

    /**
     * 构造请调用对象
     *
     * @param kind 动作类型
     */
    public ActionCall(a_2 kind) {
        this.kind = kind;
    }

    /**
     * 解析动作数组
     *
     * @param jsonObject JSON对象
     * @return 动作对象列表
     */
    public static java.util.ArrayList parseActions(JSONObject jsonObject) {
        java.util.ArrayList result = new java.util.ArrayList();
        // A null object or an empty name gives an empty list, never null.
        if (jsonObject == null) {
            return result;
        }
        String name = jsonObject.optString("name", "");
        String[] splitName = null;
        if (!TextUtils.isEmpty(name)) {
            splitName = name.split(";");
        }
        if (splitName == null) {
            return result;
        }
        for (int i = 0; i < splitName.length; i++) {
            a_2 actionType = a_2.a(splitName[i]);
            // The whole segment, arguments included, goes to a_2.a; segments it maps to None are
            // skipped.
            if (actionType == a_2.None) {
                continue;
            }
            result.add(createAction(actionType, splitName[i]));
        }
        return result;
    }

    /**
     * 根据action名称构造请求对象
     *
     * @param actionType 动作类型
     * @param name action名称
     * @return 请求对象
     */
    private static ActionCall createAction(a_2 actionType, String name) {
        ActionCall call = new ActionCall(actionType);
        java.util.ArrayList argsList = new java.util.ArrayList();
        // Example: "x('tid','k','v')" gives "'tid','k','v'", which the split turns into "'tid",
        // "k" and "v'"; stripping the quotes leaves tid, k, v.
        int leftIndex = name.indexOf('(');
        int rightIndex = name.lastIndexOf(')');
        String[] args;
        if (leftIndex != -1 && rightIndex != -1 && rightIndex > leftIndex) {
            String argFormat = name.substring(leftIndex + 1, rightIndex);
            // A limit of -1 keeps trailing empty strings, so "()" yields one empty argument.
            args = argFormat.split("' *, *'", -1);
            for (String arg : args) {
                arg = arg.trim();
                arg = arg.replaceAll("'", "");
                arg = arg.replaceAll("\"", "");
                argsList.add(arg);
            }
            args = (String[]) argsList.toArray(new String[0]);
        }
        else {
            // Without a '(' followed by a ')' the arguments stay null, which handleTid ignores.
            args = null;
        }
        call.args = args;
        return call;
    }

    /**
     * 处理tid绑定
     */
    public static void handleTid(ActionCall action) {
        String[] args = action.args;
        // Only calls with exactly three arguments can bind a tid.
        if (args == null || args.length != 3) {
            return;
        }
        String fun = args[0];
        if (TextUtils.equals("tid", fun)) {
            Context context = (Context) AppHost.getInstance().context;
            TidManager helper = TidManager.getInstance(context);
            // Both the second and third arguments must be non-empty before anything is saved.
            if (!TextUtils.isEmpty(args[1]) && !TextUtils.isEmpty(args[2])) {
                helper.saveTid(args[1], args[2]);
            }
        }
    }
}
