package com.example.emptyapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.emptyapp.AppTest;
import com.example.emptyapp.ui.login.bean.ImLoginBean;
import com.example.mylibrary.utils.SpUtils;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import rxhttp.wrapper.param.RxHttp;
import server.Api;
import server.User;

/** The request set-up made at application start: server address, token header, failures to onError. */
public class RequestWiringTest extends AppTest {

    private static ImLoginBean whoAmI() {
        AtomicReference<ImLoginBean> reply = new AtomicReference<>();
        RxHttp.get("/test/whoami")
                .asClass(ImLoginBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply::set, e -> { throw new AssertionError(e); });
        await(() -> reply.get() != null);
        return reply.get();
    }

    @Test
    public void eachRequestCarriesTheCurrentLoginToken() {
        server.on("/test/whoami", r -> Api.ok(r.needUser().uid));
        User a = newUser();
        User b = newUser();
        loginAs(a);
        assertEquals(a.uid, whoAmI().getData());
        loginAs(b);
        assertEquals(b.uid, whoAmI().getData());
        SpUtils.put("token", "");
        assertEquals(401, whoAmI().getCode());
    }

    @Test
    public void failedRequestsReachOnError() throws Exception {
        File page = File.createTempFile("page", ".html");
        Files.write(page.toPath(), "<html>维护中</html>".getBytes(StandardCharsets.UTF_8));
        server.on("/test/notjson", r -> page);
        for (String path : new String[]{"/api/no/such/path", "/test/notjson"}) {
            AtomicReference<Object> next = new AtomicReference<>();
            AtomicReference<Throwable> error = new AtomicReference<>();
            RxHttp.postJson(path)
                    .add("phone", "13900000000")
                    .asClass(ImLoginBean.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(next::set, error::set);
            await(() -> error.get() != null || next.get() != null);
            assertNull(path, next.get());
            assertTrue(path, error.get() != null);
        }
    }
}
