// Stand-in for the location SDK's log handler (outside code, not served): the engine's log lines go to android.util.Log.
package com.loc;

import android.content.Context;
import android.util.Log;

import app.log.LogHandler;

public class k_2 implements LogHandler {
    public k_2(Context context) {
    }

    @Override
    public void s(String tag, String message) {
        Log.v(tag, message);
    }

    @Override
    public void d(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void i(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void w(String tag, String message) {
        Log.w(tag, message);
    }

    @Override
    public void e(String tag, String message) {
        Log.e(tag, message);
    }
}
