/*
 * Shows the one question passed in the intent extra "question": its title as text and its content
 * as HTML in a WebView, or a short toast when the extra is absent.
 */
package cn.dradaria.care.function.normal_question;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradaria.care.response.HoTQuestionResponse;

import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;

import unnamed.QuestionDetailBinding;

public class QuestionDetailActivity extends BaseActivity implements TitlebarView.OnTitlebarClickListener {
    TextView titleView;
    WebView contentView;
    private QuestionDetailBinding binding;
    private HoTQuestionResponse.TitlesBean titleBean;
    private WebSettings settings;

    /**
     * The bean is null when the activity was started without the extra.
     */
    private void showQuestion(HoTQuestionResponse.TitlesBean bean) {
        if (bean != null) {
            titleView.setText(bean.getTitle());
            settings.setTextSize(WebSettings.TextSize.NORMAL);
            String html = bean.getContent();
            // The HTML comes from a string decoded as UTF-8, with a null base URL and no history
            // URL.
            contentView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        } else {
            Toast.makeText(this, "无法加载内容", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = QuestionDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        titleView = binding.titleView;
        contentView = binding.contentView;
        titlebar.setTitleBarClickListener(this);
        titlebar.setTitle("常见问题");
        titleBean = getIntent().getParcelableExtra("question");
        // Settings must be fetched before showQuestion, which sets the text size through them.
        settings = contentView.getSettings();
        settings.setSavePassword(false);
        // These three named JavaScript interfaces are removed before any content is loaded.
        contentView.removeJavascriptInterface("searchBoxJavaBridge_");
        contentView.removeJavascriptInterface("accessibility");
        contentView.removeJavascriptInterface("accessibilityTraversal");
        showQuestion(titleBean);
    }
}
