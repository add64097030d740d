package android.support.v4.app;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs tasks one at a time on a lazily started HandlerThread that quits after an idle delay.
 */
public class SerialBackgroundExecutor {

    /**
     * These values are message 'what' codes. A pending CHECK_QUIT is removed whenever a task is
     * posted, so a queued quit cannot stop the thread while work is waiting.
     */
    private static final int  MSG_ARG_CHECK_QUIT = 0;

    private static final int MSG_ARG_WORKER_POST = 1;

    private final String threadName;

    private final int threadPriority;

    private final int idleQuitDelay;

    private final Object threadLock = new Object();

    private HandlerThread handlerThread;

    private Handler mHandler;

    /**
     * Incremented each time a new HandlerThread is started; it never decreases.
     */
    private int startCount;

    private Handler.Callback messageCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ARG_CHECK_QUIT:
                    quitIfIdle();
                    return true;
                case MSG_ARG_WORKER_POST:
                    runAndScheduleQuit((Runnable) msg.obj);
                    return true;
                default:
                    break;
            }
            return true;
        }
    };

    public SerialBackgroundExecutor(String threadName,
                                 int threadPriority, int idleQuitDelay) {
        this.threadName = threadName;
        this.threadPriority = threadPriority;
        this.idleQuitDelay = idleQuitDelay;
        this.startCount = 0;
    }

    /**
     * Starts the thread lazily. This runs under threadLock so it cannot race quitIfIdle, which
     * nulls handlerThread and mHandler.
     */
    private void postTask(Runnable task) {
        synchronized (threadLock) {
            if (handlerThread == null) {
                handlerThread = new HandlerThread(threadName,threadPriority);
                handlerThread.start();
                mHandler = new Handler(this.handlerThread.getLooper(), messageCallback);
                startCount++;
            }
            mHandler.removeMessages(MSG_ARG_CHECK_QUIT);
            mHandler.sendMessage(mHandler.obtainMessage(MSG_ARG_WORKER_POST, task));
        }
    }

    public <T> void executeAsync(final Callable<T> call, final ResultCallback<T> callback) {
        // new Handler() binds to the calling thread's Looper. executeAsync therefore needs a
        // thread with a Looper, and callback runs on that thread.
        final Handler handler = new Handler();
        postTask(new Runnable() {
            @Override
            public void run() {
                T result = null;
                try {
                    // An exception from call is swallowed and the callback receives null, so a
                    // null result can mean either failure or a real null.
                    result = call.call();
                } catch (final Exception e) {
                }
                final T finalResult = result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(finalResult);
                    }
                });
            }
        });
    }

    public <T> T awaitResult(final Callable<T> call, final int timeoutMs)
            throws InterruptedException {
        final ReentrantLock lock = new ReentrantLock();
        final Condition condition = lock.newCondition();
        final AtomicReference<T> result = new AtomicReference<T>();
        // waiting is cleared under lock, so the check before the wait also catches a task that
        // finished before the caller took the lock.
        final AtomicBoolean waiting = new AtomicBoolean(true);
        postTask(new Runnable() {

            @Override
            public void run() {
                try {
                    result.set(call.call());
                } catch (Exception e) {
                }
                lock.lock();
                try {
                    waiting.set(false);
                    condition.signal();
                } finally {
                    lock.unlock();
                }
            }
        });
        lock.lock();
        try {
            if (!waiting.get()) {
                return result.get();
            }
            // Converts the timeout to nanoseconds, for example 500 ms to 500,000,000 ns.
            // awaitNanos returns the time left, so a spurious wakeup waits only for the remainder.
            long timeoutAt = TimeUnit.MILLISECONDS.toNanos(timeoutMs);
            do {
                timeoutAt = condition.awaitNanos(timeoutAt);
                if (!waiting.get()) {
                    return result.get();
                }
            } while (timeoutAt > 0);
            // A timeout is reported as InterruptedException with the message "timeout", and an
            // interrupt of the caller ends the wait too. The task may still run later, and its
            // result is dropped.
            throw new InterruptedException("timeout");
        } finally {
            lock.unlock();
        }
    }

    public interface ResultCallback<T> {
        void onResult(T result);
    }

    /**
     * Runs on the handler thread. After each task it reschedules the idle check, so the thread
     * quits idleQuitDelay ms after the last task.
     */
    void runAndScheduleQuit(Runnable r) {
        r.run();
        synchronized (threadLock) {
            mHandler.removeMessages(MSG_ARG_CHECK_QUIT);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_ARG_CHECK_QUIT), idleQuitDelay);
        }
    }

    void quitIfIdle() {
        synchronized (threadLock) {
            // A task still queued keeps the thread alive. postTask also removes pending checks
            // before posting.
            if (mHandler.hasMessages(MSG_ARG_WORKER_POST)) {
                return;
            }
            // After the thread quits, the next postTask starts a new thread.
            handlerThread.quit();
            handlerThread = null;
            mHandler = null;
        }
    }

}
