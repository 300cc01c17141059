package cn.i5.bb.birthday;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The host's end of the last test's process: Android kills it, so nothing that it left running
 * reaches the next app. Before Robolectric sets up the next test, this waits for the app's
 * background threads to settle and drops what they posted to the main thread meanwhile (the new
 * application does not exist yet at that point, see AppHost).
 */
public class ProcessEnd implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            long end = System.currentTimeMillis() + 3000;
            while (busy() && System.currentTimeMillis() < end) Thread.sleep(50);
            Class.forName("org.robolectric.shadows.ShadowPausedLooper", true, Thread.currentThread().getContextClassLoader())
                    .getMethod("resetLoopers").invoke(null);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a coroutine worker or an HTTP call of the app is still running. */
    private static boolean busy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if ((name.startsWith("DefaultDispatcher-worker") || name.startsWith("OkHttp")) && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }
}
