package com.quavavik.android.app;

import android.content.Context;
import android.os.Looper;

import com.quavavik.android.app.service.impl.PreferencesServiceImpl;
import com.quavavik.android.app.service.impl.ServiceFacadeImpl;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the stub server (stubs/server) for tests and points the app at it.
 */
public final class StubServerSupport {

    /** Kept in a system property: Robolectric loads this class once per sandbox, the server runs once per JVM. */
    private static final String BASE_URL_PROPERTY = "stubserver.baseUrl";

    private StubServerSupport() {
    }

    /** Starts the shared server on a free port the first time; returns "http://127.0.0.1:PORT". */
    public static synchronized String startServer() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (baseUrl == null) {
            try {
                int port = new StubServer(new File("stubs/server/data")).start(0);
                baseUrl = "http://127.0.0.1:" + port;
            } catch (Exception e) {
                throw new AssertionError("stub server did not start", e);
            }
            System.setProperty(BASE_URL_PROPERTY, baseUrl);
        }
        return baseUrl;
    }

    /** The address of a port on this machine that nothing listens on. */
    public static String closedServerUrl() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    /** Writes the SERVER_URL setting and drops the service singletons so they bind to this test's context. */
    public static void pointAppAtServer(Context context, String baseUrl) {
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
                .putString("SERVER_URL", baseUrl).commit();
        setStatic(ServiceFacadeImpl.class, "serviceFacade", null);
        setStatic(PreferencesServiceImpl.class, "preferencesService", null);
    }

    /**
     * Runs the main looper, its clock moving on (so the bindings' frame callbacks run too), until
     * the condition holds; fails after about 10 s.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
