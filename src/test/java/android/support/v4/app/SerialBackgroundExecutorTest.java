/*
 * Tests SerialBackgroundExecutor, built with worker thread name "worker", background priority and
 * an idle limit of 50. awaitResult must run each task on that thread, start a new thread after the
 * old one quits while idle, give null when the task throws, and throw when the wait runs out.
 * executeAsync must run the task off the calling thread and deliver its result on the caller's
 * looper.
 */
package android.support.v4.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Process;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SerialBackgroundExecutorTest {

    private final SerialBackgroundExecutor executor = new SerialBackgroundExecutor("worker", Process.THREAD_PRIORITY_BACKGROUND, 50);

    @Test
    public void awaitResultRunsOnWorkerThreadAndRestartsAfterIdleQuit() throws Exception {
        assertEquals("worker", executor.awaitResult(() -> Thread.currentThread().getName(), 5000));
        // The 300 ms pause is meant to outlast the idle limit, so the next call needs a new worker
        // thread that still gets the name.
        Thread.sleep(300);
        assertEquals("worker", executor.awaitResult(() -> Thread.currentThread().getName(), 5000));
        assertNull(executor.awaitResult(() -> { throw new IllegalStateException(); }, 5000));
    }

    @Test
    public void awaitResultTimesOut() {
        CountDownLatch release = new CountDownLatch(1);
        // The task blocks for up to 5 s, so the 100 ms wait runs out first and awaitResult throws
        // InterruptedException with the message "timeout".
        InterruptedException timeout = assertThrows(InterruptedException.class,
                () -> executor.awaitResult(() -> release.await(5, TimeUnit.SECONDS), 100));
        assertEquals("timeout", timeout.getMessage());
        // Releasing the latch lets the blocked worker task finish instead of waiting out its full
        // 5 s.
        release.countDown();
    }

    @Test
    public void executeAsyncDeliversOnCallingLooper() throws Exception {
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        AtomicReference<Thread> deliveredOn = new AtomicReference<>();
        AtomicReference<String> result = new AtomicReference<>();
        executor.executeAsync(() -> { ranOn.set(Thread.currentThread()); return "done"; }, value -> {
            deliveredOn.set(Thread.currentThread());
            result.set(value);
        });
        // Delivery is posted to the main looper, so it is idled in a loop of up to 100 rounds of
        // 20 ms, about 2 s, until the result arrives.
        for (int i = 0; i < 100 && result.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("done", result.get());
        assertEquals(Looper.getMainLooper().getThread(), deliveredOn.get());
        assertNotEquals(deliveredOn.get(), ranOn.get());
    }
}
