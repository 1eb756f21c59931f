package com.example.mylibrary;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.example.mylibrary.app.BaseLibApplication;
import com.example.mylibrary.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseLibApplication.class)
public class SmokeTest {
    @Test
    public void runs() {
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        SpUtils.put("isVip", true);
        assertEquals(true, SpUtils.get("isVip", false));
    }
}
