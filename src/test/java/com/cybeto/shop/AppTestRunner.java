/*
 * Before each test the runner loads NewProcess through the sandbox's class loader. It calls start
 * ahead of Robolectric's own setup, so the clearing is done before the new YgApp is created. start
 * brings StubServer up and resets it, and stops Koin. It also drops the Retrofit instance, empties
 * static maps and payment fields, zeroes click and badge counters, and gives long-lived singletons
 * the field values of new instances.
 */
package com.cybeto.shop;

import com.alipay.sdk.app.PayTask;
import com.cybeto.common.lifecycle.BaseApp;
import com.cybeto.common.lifecycle.LiveDataBus;
import com.cybeto.common.net.RetrofitHolder;
import com.cybeto.common.utils.ActivityStack;
import com.cybeto.common.utils.ClickThrottle;
import com.cybeto.common.view2.ClickDebounce;
import com.cybeto.common.utils.SearchRedirectConfig;
import com.cybeto.shop.analytics.AnalyticsTracker;
import com.blankj.utilcode.util.Utils;
import com.cybeto.shop.ui.main.MyFragment;
import com.cybeto.stubserver.StubServer;
import com.luck.picture.lib.tools.SPUtils;
import com.igexin.sdk.PushManager;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import org.greenrobot.eventbus.EventBus;
import org.koin.core.context.GlobalContext;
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
        // Calling NewProcess directly would reset the classes of the runner's own loader rather
        // than the copies the app and the test use.
        sandbox.bootstrappedClass(NewProcess.class).getMethod("start").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    /** Runs inside the sandbox, so it sees the sandbox's copies of the app's classes. */
    public static class NewProcess {
        public static void start() throws Exception {
            // The server is started and then reset, so each test begins from its seeded data.
            StubServer.start();
            StubServer.reset();
            // Koin is stopped because starting it while it already runs throws, and YgApp starts
            // it again.
            GlobalContext.INSTANCE.stopKoin();
            RetrofitHolder.retrofit = null;
            Field utilsApp = Utils.class.getDeclaredField("sApp");
            utilsApp.setAccessible(true);
            // Once Utils has been given an application, its lifecycle callback object gets a new
            // instance's fields. The field is then cleared, so the next init takes the new app.
            if (utilsApp.get(null) != null) {
                renew(field(Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl"), "INSTANCE"));
                utilsApp.set(null, null);
            }
            ((java.util.Map<?, ?>) field(LiveDataBus.class, "stickyMap")).clear();
            ((java.util.Map<?, ?>) field(SPUtils.class, "SP_UTILS_MAP")).clear();
            ((java.util.Map<?, ?>) field(PayTask.class, "sStatusByOrder")).clear();
            // These two statics are not maps, so each is set back to null on its own.
            for (String name : new String[] {"sNextResult", "sLastOrderInfo"}) {
                Field f = PayTask.class.getDeclaredField(name);
                f.setAccessible(true);
                f.set(null, null);
            }
            zero(MyFragment.class, "messageCount");
            zero(MyFragment.class, "couponBadgeCount");
            zero(ClickThrottle.class, "lastClickTime");
            zero(ClickDebounce.class, "lastClickTime");
            zero(ClickDebounce.class, "lastViewHash");
            zero(Class.forName("com.luck.picture.lib.tools.DoubleUtils"), "lastClickTime");
            // Each singleton is renewed in place rather than replaced, so code that kept a
            // reference to it sees the reset as well.
            for (Object singleton : new Object[] {field(BaseApp.class, "appHolder"), EventBus.getDefault(),
                    ActivityStack.getInstance(), SearchRedirectConfig.getInstance(), AnalyticsTracker.getInstance(),
                    PushManager.getInstance()}) {
                renew(singleton);
            }
        }

        private static Object field(Class<?> c, String name) throws Exception {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(null);
        }

        private static void zero(Class<?> c, String name) throws Exception {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            // Fields are expected to be long or int. Any other type goes to setInt, which throws
            // for a type it cannot take.
            if (f.getType() == long.class) f.setLong(null, 0); else f.setInt(null, 0);
        }

        /** Gives a process-wide singleton the fields of a newly made one. */
        private static void renew(Object singleton) throws Exception {
            // A no-argument constructor is required, private or not. Without one,
            // getDeclaredConstructor throws and the test fails before it starts.
            Constructor<?> constructor = singleton.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object fresh = constructor.newInstance();
            // Fields are copied from the object's class and every superclass, with statics
            // skipped, so inherited state is reset too while the object keeps its identity.
            for (Class<?> c = singleton.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) continue;
                    f.setAccessible(true);
                    f.set(singleton, f.get(fresh));
                }
            }
        }
    }
}
