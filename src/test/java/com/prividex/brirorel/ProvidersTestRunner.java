/*
 * A JUnit runner that switches on content-provider installation inside the sandbox before each
 * Robolectric test and clears Firebase's static app list after it. Its static block gives the JVM
 * a default uncaught-exception handler that only prints.
 */
package com.prividex.brirorel;

import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric 4.18.1 does not create the manifest's ContentProviders before Application.onCreate()
 * unless AndroidTestEnvironment.setInstallContentProviders(true) (no public switch calls it).
 * With it, providers are created in initOrder (descending) and attached, as on a device, so
 * FirebaseInitProvider runs FirebaseApp.initializeApp before the app's onCreate.
 */
public class ProvidersTestRunner extends RobolectricTestRunner {
  public ProvidersTestRunner(Class<?> testClass) throws InitializationError { super(testClass); }

  static {
    // On a device the process always has a default handler. Here the JVM has none, and Crashlytics'
    // handler (installed at app start, chaining to the default) then calls System.exit(1), killing the fork.
    if (Thread.getDefaultUncaughtExceptionHandler() == null) {
      // The handler prints the thread's name and stack trace and returns, so only that thread ends
      // while the test JVM keeps running.
      Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
        System.err.println("Uncaught exception in thread " + t.getName() + ":");
        e.printStackTrace();
      });
    }
  }

  @Override
  protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
    Object env = ((AndroidSandbox) sandbox).getTestEnvironment();  // lives in the sandbox class loader
    // The method is invoked by reflection because the environment's class lives in the sandbox
    // loader, so a direct call or cast from this runner's loader would fail.
    env.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(env, true);
    // Installation is switched on before super.beforeTest sets up the application, so the
    // providers exist when it starts.
    super.beforeTest(sandbox, method, bootstrappedMethod);
  }

  @Override
  protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
    super.afterTest(method, bootstrappedMethod);
    // FirebaseApp.INSTANCES is static and survives between tests of one sandbox: without this, the
    // next test's FirebaseInitProvider returns this test's FirebaseApp (old Application context).
    // Cleared after the test, not before the next one: loading Firebase before the sandbox's native
    // graphics start would initialise Typeface without its system fonts.
    try {
      // The class is loaded and initialised through the test class's loader, which is the
      // sandbox's, so the FirebaseApp cleared is the one the test used.
      Class.forName("com.google.firebase.FirebaseApp", true, bootstrappedMethod.getDeclaringClass().getClassLoader())
          .getMethod("clearInstancesForTest").invoke(null);
    } catch (ReflectiveOperationException e) {
      // A missing class or method stops the run instead of letting later tests share a
      // FirebaseApp.
      throw new IllegalStateException(e);
    }
  }
}
