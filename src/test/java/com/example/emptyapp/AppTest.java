package com.example.emptyapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.example.emptyapp.app.BaseApplication;
import com.example.mylibrary.utils.SpUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.util.Map;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.Handler;
import server.Server;
import server.User;

/**
 * Base of the app's tests: starts the stand-in server once (per Robolectric sandbox) and points the
 * app's server setting at it; helpers to make users, log them in and wait for replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static Server server;
    private static int phones;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = Server.start(0);
        }
        // Read by BaseApplication.onCreate, which runs before each test.
        System.setProperty("server.url", server.baseUrl());
    }

    @Before
    public void hostParts() throws Exception {
        // A device creates the manifest's content providers at start; Robolectric only on request.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.example.emptyapp.com.squareup.picasso");
        // ButterKnife lets one click through until a posted task re-enables clicks; a test that ended
        // before that task ran would leave clicks off for the next one.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // FileProvider keeps the paths of the first app's storage; each test's app has new folders.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        // The app's FileProvider, created at start as on a device, with this app's folders.
        Robolectric.setupContentProvider(FileProvider.class);
    }

    /** A fresh user with a unique phone and password "123456". */
    protected static User newUser() {
        synchronized (AppTest.class) {
            phones++;
            return server.store.createUser(String.format("139%08d", phones), "123456");
        }
    }

    /** Stores the login like LoginActivity does after a successful login. */
    protected static User loginAs(User u) {
        SpUtils.put("token", u.token);
        SpUtils.put("uid", u.uid);
        BaseApplication.USER_ID = u.uid;
        SpUtils.put("isVip", !"01".equals(u.level));
        return u;
    }

    /** Test only: makes the user VIP (or not) on the server and in the app's settings. */
    protected static void setVip(User u, boolean vip) {
        u.level = vip ? "02" : "01";
        SpUtils.put("isVip", vip);
    }

    /**
     * Test only: the server answers path with h until the returned closeable puts its own handler back;
     * a handler that throws makes the request fail with HTTP 500.
     */
    @SuppressWarnings("unchecked")
    protected static AutoCloseable answer(String path, Handler h) throws Exception {
        Field f = Server.class.getDeclaredField("exact");
        f.setAccessible(true);
        Map<String, Handler> exact = (Map<String, Handler>) f.get(server);
        Handler own = exact.put(path, h);
        return () -> {
            if (own == null) {
                exact.remove(path);
            } else {
                exact.put(path, own);
            }
        };
    }

    /** Like await, with the main looper's clock running (animations, delayed posts), 100 ms a turn. */
    protected static void awaitTicking(BooleanSupplier cond) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return cond.getAsBoolean();
        });
    }

    /** Runs the main looper until cond holds; fails after 10 s. */
    protected static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
