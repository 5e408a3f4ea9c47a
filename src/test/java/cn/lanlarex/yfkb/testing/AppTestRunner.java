package cn.lanlarex.yfkb.testing;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Paths;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import stubserver.StubServer;

/**
 * Host part of every test: starts the stubs/ server once per JVM on a free localhost port, points
 * the app's base URL at it, and keeps the server's classes out of Robolectric's sandbox so that the
 * tests and the server share one state. Around each test it runs {@link HostDevice}'s set-up and settle.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public static StubServer server;
    private Sandbox sandbox;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        startServer();
    }

    public static synchronized StubServer startServer() {
        if (server == null) {
            try {
                server = StubServer.start(Paths.get("stubs/data/seed.json"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("app.api.base.url", server.baseUrl());
        }
        return server;
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        server.reset();
        super.beforeTest(sandbox, method, bootstrappedMethod);
        this.sandbox = sandbox;
        host("setUp");
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            host("settle");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            super.afterTest(method, bootstrappedMethod);
        }
    }

    private void host(String step) throws Exception {
        try {
            sandbox.getRobolectricClassLoader().loadClass(HostDevice.class.getName()).getMethod(step).invoke(null);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver")
                .doNotAcquireClass(AppTestRunner.class.getName())
                .build();
    }
}
