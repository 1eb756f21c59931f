/*
 * Shows one article: the id from the launching intent is posted to the article endpoint, and a
 * code-200 reply fills the title, read count, time, image and body views on the main thread. The
 * title bar's left button closes the screen and its right button opens the share dialog with an
 * empty string. The request's subscription is held in disposable and disposed in onDestroy.
 */
package com.example.emptyapp.ui.home.study;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.emptyapp.R;
import com.example.emptyapp.ui.home.index.bean.ArtDilatBean;
import com.example.emptyapp.util.ShareUtils;
import com.example.mylibrary.base.BaseActivity;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import rxhttp.wrapper.param.RxHttp;

public class ArticleDetailsActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.yuedu_num)
    TextView yueduNum;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.txt_content)
    TextView txtContent;
    /**
     * Article id from the "cmsid" extra, the same key StudyTabFragment puts in its map before
     * switching to this activity.
     */
    private String cmsid;
    /**
     * Subscription of the details request, released in onDestroy.
     */
    private Disposable disposable;

    @Override
    protected void initView() {
        // Read before getArticleDetails, which sends this value as cmsId.
        cmsid = getIntent().getStringExtra("cmsid");
        getArticleDetails();
        //标题的点击事件处理
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                ShareUtils.showShareDialog(ArticleDetailsActivity.this, "");
            }
        });
    }

    private void getArticleDetails() {
        // The reply is parsed into ArtDilatBean and delivered on the main thread, so the handler
        // can set views directly.
        disposable = RxHttp.postJson("/api/cms/getCmsByCmsId")
                .add("cmsId", cmsid)

                .asClass(ArtDilatBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // A code other than 200 leaves every view as the layout defines it.
                    if (bean.getCode() == 200) {
                        // Concatenating with "" turns whatever type the getter returns into text
                        // for setText.
                        title.setText("" + bean.getData().getCmsTitle());
                        yueduNum.setText("阅读" + bean.getData().getOpenNum());
                        time.setText("" + bean.getData().getAddTime());
                        Glide.with(ArticleDetailsActivity.this).load(bean.getData().getCmsImg()).into(img);
                        txtContent.setText("" + bean.getData().getCmsContent());
                    }
                }, throwable -> {
                    // A failed request is only logged, and the views keep their layout contents.
                    Log.e("liu", "error: " + throwable.getMessage());
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_details;
    }

    /**
     * 点击右边的view
     */
    @Override
    public void onRightClick(View v) {
        // Same share call as the title bar listener's onRightClick, here as the override of the
        // BaseActivity method.
        ShareUtils.showShareDialog(ArticleDetailsActivity.this, "");
    }

    /**
     * 点击左边的view
     */
    @Override
    public void onLeftClick(View v) {
        // Runs the superclass handler first, then closes this screen.
        super.onLeftClick(v);
        //  此时你也可以处理你自己的业务
        finish();
    }

    /**
     * Bound to clicks on the title bar view; the empty body makes such a click do nothing.
     */
    @OnClick(R.id.title_bar)
    public void onViewClicked() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the details request so its handler cannot touch views after the activity is
        // destroyed.
        disposable.dispose();
    }
}
