/*
 * Requests a file the test server answers with an error status and checks DownloadFile reports it
 * through onFailure as an IOException rather than delivering a file.
 */
package com.example.emptyapp.util;

import static org.junit.Assert.assertTrue;

import com.example.emptyapp.AppTest;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

public class DownloadFileTest extends AppTest {

    @Test
    public void errorStatusIsReportedAsAFailure() throws Exception {
        // The callback runs off the test thread, so either outcome completes this future for the
        // test to wait on.
        CompletableFuture<Object> result = new CompletableFuture<>();
        DownloadFile.downloadFile(server.baseUrl() + "/files/none.doc", new DownloadFile.Callback() {
            @Override
            public void onFailure(Call call, Exception err) {
                result.complete(err);
            }

            @Override
            public void onResponse(Call call, File file) {
                result.complete(file);
            }
        });
        // get times out after 10 seconds if neither callback fires, failing the test instead of
        // hanging it.
        assertTrue(result.get(10, TimeUnit.SECONDS) instanceof IOException);
    }
}
