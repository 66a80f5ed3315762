/*
 * Holds one backend object chosen by the constructor: the no-argument form builds a list of GPS,
 * cell and Wi-Fi scanners, and the Looper form builds a MessageHandler on that looper. backend is
 * typed Object, so users cast it to whichever form was built.
 */
package app.dispatch;

import android.os.Looper;

import java.util.ArrayList;

import app.scan.CellScanner;
import app.scan.GpsScanner;
import app.scan.WifiScanner;

import app.handler.MessageHandler;

public final class ServiceRegistry {

    public static ServiceRegistry instance;

    public final Object backend;

    public ServiceRegistry() {
        ArrayList<Object> list = new ArrayList<>();
        list.add(new GpsScanner());
        list.add(new CellScanner());
        list.add(new WifiScanner());
        this.backend = list;
    }

    public ServiceRegistry(Looper looper) {
        this.backend = new MessageHandler(looper);
    }
}
