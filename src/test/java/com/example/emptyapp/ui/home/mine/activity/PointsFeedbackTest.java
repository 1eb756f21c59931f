package com.example.emptyapp.ui.home.mine.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.emptyapp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.User;

public class PointsFeedbackTest extends MineTest {

    @Test
    public void exchangingGoodsDeductsPointsAndIsRefusedWhenTooFew() {
        User u = loginAs(newUser());
        u.points = 120;
        PointsForActivity a = start(PointsForActivity.class);
        TextView balance = a.findViewById(R.id.txt_jifen);
        RecyclerView rv = a.findViewById(R.id.rec_jifen);
        await(() -> "120".equals(balance.getText().toString()) && rv.getChildCount() == 2);
        tap(rv.getChildAt(0).findViewById(R.id.btn_duihuan));
        await(() -> "70".equals(balance.getText().toString()));
        assertEquals(70, u.points);
        assertEquals(1, u.props.get("downCount"));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());

        tap(rv.getChildAt(1).findViewById(R.id.btn_duihuan));
        await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(70, u.points);
        assertEquals("70", balance.getText().toString());
    }

    @Test
    public void feedbackWithTypeTextAndPictureIsStored() throws Exception {
        User u = loginAs(newUser());
        String pic = picture(RuntimeEnvironment.getApplication(), "fb");
        OpinionSuggestionActivity a = start(OpinionSuggestionActivity.class);
        RecyclerView types = a.findViewById(R.id.recy_jianyi);
        await(() -> types.getChildCount() == 4);
        tap(types.getChildAt(1));

        EditText text = a.findViewById(R.id.edit_pinglun);
        text.setText("很好");
        assertEquals("2/150", ((TextView) a.findViewById(R.id.txt_number)).getText().toString());
        text.setText(new String(new char[150]).replace('\0', '字'));
        text.setSelection(150);
        text.getText().insert(150, "多");
        assertEquals("你输入的字数已经超过了限制！", ShadowToast.getTextOfLatestToast());
        assertEquals(150, text.length());
        text.setText("希望增加夜间模式");

        RecyclerView grid = a.findViewById(R.id.recyclerView_lawyer_advice);
        idle();
        tap(grid.getChildAt(0));
        click(a, "相册");
        pickInAlbum(a, pic);
        await(() -> ((List<?>) get(a, "aLLListFile")).size() == 1);
        tap(a.findViewById(R.id.btn_tijiao));

        await(() -> a.findViewById(R.id.submit_success).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.sc_all).getVisibility());
        List<Map<String, Object>> rows = server.store.table("mine_feedback");
        Map<String, Object> row = rows.get(rows.size() - 1);
        assertEquals(u.uid, row.get("uid"));
        assertEquals("产品建议", row.get("messType"));
        assertEquals("希望增加夜间模式", row.get("desc"));
    }
}
