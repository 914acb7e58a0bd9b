package com.cybeto.shop;

import com.cybeto.stubserver.StubServer;
import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric with the backend stand-in up, and the app's process-wide state as a new process has
 * it: Robolectric creates a new YgApp for every test but keeps one class loader, so the statics the
 * app sets once per process are cleared first.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        sandbox.bootstrappedClass(NewProcess.class).getMethod("start").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    /** Runs inside the sandbox, so it sees the sandbox's copies of the app's classes. */
    public static class NewProcess {
        public static void start() throws Exception {
            StubServer.start();
            StubServer.reset();
        }
    }
}
