/*
 * Shows a list of question titles and opens a detail screen for the tapped one. The list either
 * comes ready-made from the launching intent with no category, or is fetched by the injected
 * presenter for the intent's category. The presenter answers through onQuestionsLoaded, which may
 * filter the list, replaces the titles field and refreshes the adapter and header on the UI
 * thread. onCreate must inject the presenter and build the adapter before loadQuestions runs,
 * because that method uses both.
 */
package cn.dradaria.care.function.question_list;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.function.normal_question.QuestionDetailActivity;
import cn.dradaria.care.function.normal_question.TitleAdapter;
import cn.dradaria.care.response.HoTQuestionResponse;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ActivityQuestionListBinding;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.QuestionListModule;
import unnamed.QuestionListPresenter;
import unnamed.QuestionListView;
import unnamed.UserManager;
import androidx.recyclerview.widget.DividerItemDecoration;

public class QuestionListActivity extends BaseActivity implements TitlebarView.OnTitlebarClickListener, TitleAdapter.OnItemClickListener, QuestionListView {
    /**
     * Written by QuestionListInjector during injection, so it is package-private; it is read only
     * to decide whether the category filter applies.
     */
    UserManager appConfig;
    TextView titleView;
    RecyclerView recyclerView;
    private HoTQuestionResponse.CategorysBean category;
    private List<HoTQuestionResponse.TitlesBean> titles;
    private TitleAdapter adapter;
    private ActivityQuestionListBinding binding;

    QuestionListPresenter presenter;

    /**
     * With no category and a non-empty intent list, the list is shown directly under the "热点问题"
     * (hot questions) header. With a category, the presenter is asked to fetch it, even if a list
     * was passed too. With neither, nothing is requested and the adapter keeps the empty list from
     * onCreate.
     */
    private void loadQuestions() {
        if (category == null && titles != null && titles.size() != 0) {
            adapter.setTitles(titles);
            titleView.setText("热点问题");
        } else {
            if (category != null) {
                presenter.requestQuestions(category.getCategoryid());
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // In both loading paths the titles field is the same list handed to the adapter, so a row
        // position maps to the bean shown in that row.
        HoTQuestionResponse.TitlesBean problemsBean = titles.get(position);
        Intent intent = new Intent(this, QuestionDetailActivity.class);
        intent.putExtra("question", problemsBean);
        startActivity(intent);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQuestionListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        titleView = binding.tvTitle;
        recyclerView = binding.recyclerView;

        titlebar.setTitleBarClickListener(this);
        // The title bar keeps this fixed "常见问题" (common questions) title, while the per-list
        // header goes into titleView.
        titlebar.setTitle("常见问题");

        // Starts as an empty list so the adapter built below has something to render before data
        // arrives; the field is replaced from the intent further down.
        titles = new ArrayList<>();
        // Injection fills presenter and appConfig and must come before loadQuestions. The
        // presenter module is built with this activity, which implements QuestionListView.
        QuestionListComponent.builder()
                .setAppComponent(MyApplication.getAppComponent())
                .setQuestionModule(new NetworkModule())
                .setPresenterModule(new QuestionListModule(this))
                .build()
                .inject(this);

        adapter = new TitleAdapter(titles, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Both extras are null when absent, and loadQuestions reads that as no ready list and no
        // category.
        titles = getIntent().getParcelableArrayListExtra("questions");
        category = getIntent().getParcelableExtra("category");
        loadQuestions();
    }

    @Override
    public void onQuestionsLoaded(List<HoTQuestionResponse.TitlesBean> titles) {
        // Filtering applies only to the category whose id equals this literal, and only when the
        // user manager and its common info exist and report white-list support as nonzero.
        if ("48a916".equals(category.getCategoryid())) {
            // With white list support, questions with index "1" and "3" are hidden in this category
            if (appConfig != null && appConfig.getCommonInfo() != null
                    && appConfig.getCommonInfo().getSupportWhiteList() != 0) {
                // The removal edits the received list in place, going through the iterator rather
                // than calling list.remove inside a for-each loop.
                Iterator<HoTQuestionResponse.TitlesBean> iterator = titles.iterator();
                while (iterator.hasNext()) {
                    HoTQuestionResponse.TitlesBean bean = iterator.next();
                    if ("1".equals(bean.getIndex())
                            || "3".equals(bean.getIndex())) {
                        iterator.remove();
                    }
                }
            }
        }
        // The field is replaced before the UI update, so clicks index the same list the adapter
        // receives.
        this.titles = titles;
        // The presenter may call back off the main thread; views are touched only inside this
        // runnable.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.setTitles(QuestionListActivity.this.titles);
                titleView.setText(category.getCategory());
            }
        });
    }
}
