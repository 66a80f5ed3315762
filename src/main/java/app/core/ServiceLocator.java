/*
 * Holds process-wide shared references in public volatile static fields that other code sets and
 * reads directly; only a few fields have getters. Because the fields are volatile, a write made on
 * one thread is visible to reads on other threads.
 */
package app.core;

import app.algo.AlgoHandle;
import app.crypto.Cipher2;
import app.db2.DatabaseProvider;
import app.download.EmptyHttpStack;
import app.download.HttpClient;
import app.packet.Packet;
import app.runtime.Locator;
import app.services.LazyServices;
import app.task.TaskHandle;

public final class ServiceLocator {

    public static volatile Object appContext;

    public static Object getContext() {
        return appContext;
    }

    public static volatile Locator collector;

    public static Locator getCollector() {
        return collector;
    }

    public static volatile HttpClient defaultRegistry;

    public static HttpClient getRegistry() {
        // When no client has been set, this installs an EmptyHttpStack and returns it; a client
        // assigned to the field later replaces it for subsequent calls.
        if (defaultRegistry == null) defaultRegistry = new EmptyHttpStack();
        return defaultRegistry;
    }

    public static volatile Packet storage;

    public static volatile DatabaseProvider tracker;

    public static volatile Cipher2 cipher;

    public static volatile app.sensor.manager.Locator locator;

    public static volatile TaskHandle sensor;

    public static volatile cn.hutool.core.date.a_2 clock;

    public static volatile AlgoHandle network;

    public static volatile LazyServices signer;
}
