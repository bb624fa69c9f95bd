/*
 * Shows the common-questions screen: a short list of question titles, a grid of categories and a
 * "more" link to the full question list. onCreate inflates the layout, takes the three views from
 * the binding, injects the presenter and user manager through NormalQesComponent, builds the
 * adapters and only then asks the presenter to load. The presenter answers through
 * showHotQuestions, which swaps in the response's titles and categories on the UI thread. Title
 * taps open QuestionDetailActivity, while category taps and the "more" link open
 * QuestionListActivity.
 */
package cn.dradaria.care.function.normal_question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.function.question_list.QuestionListActivity;
import cn.dradaria.care.response.HoTQuestionResponse;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityModule;
import unnamed.GridDividerDecoration;
import unnamed.GridLayoutBinding;
import unnamed.HotGridAdapter;
import unnamed.HotQuestionView;
import unnamed.ListDividerDecoration;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NormalQesModule;
import unnamed.NormalQesPresenter;
import unnamed.UserManager;

public class NormalQesActivity extends BaseActivity implements TitlebarView.OnTitlebarClickListener, HotQuestionView, TitleAdapter.OnItemClickListener, CategoryAdapter.OnCategoryClickListener {
    /**
     * Column count shared by the hot grid and the category grid.
     */
    private static final int DISPALY_COUNT = 3;
    UserManager dataSource;
    RecyclerView titleList;
    GridView hotGrid;
    RecyclerView categoryList;
    NormalQesPresenter presenter;
    private GridLayoutBinding binding;
    private List<HoTQuestionResponse.TitlesBean> titles;
    private TitleAdapter titleAdapter;
    private HotGridAdapter gridAdapter;
    private CategoryAdapter categoryAdapter;
    private List<HoTQuestionResponse.CategorysBean> categories;

    private void initViews() {
        titles = new ArrayList<>();
        // Adapters start on empty lists so the views can be wired up before the response arrives.
        titleAdapter = new TitleAdapter(titles, this);
        titleList.setLayoutManager(new LinearLayoutManager(this));
        titleList.addItemDecoration(new ListDividerDecoration(context, 1));
        titleList.setAdapter(titleAdapter);

        categories = new ArrayList<>();
        gridAdapter = new HotGridAdapter(this, categories);
        hotGrid.setNumColumns(DISPALY_COUNT);
        hotGrid.setAdapter(gridAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, DISPALY_COUNT);
        categoryAdapter = new CategoryAdapter(this, categories);
        categoryList.setLayoutManager(gridLayoutManager);
        categoryList.addItemDecoration(new GridDividerDecoration(this, 2131099767, 1));
        categoryList.setAdapter(categoryAdapter);
        categoryAdapter.setOnCategoryClickListener(this);
        titleAdapter.setOnItemClickListener(this);
    }

    private void onMoreClicked(View view) {
        openQuestionList();
    }

    @Override
    public void showHotQuestions(final HoTQuestionResponse response) {
        // Adapter updates must happen on the main thread, so the work is posted there whatever
        // thread the presenter calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The fields take the response's lists themselves, so later clicks index these
                // lists.
                titles = response.getTitles();
                categories = response.getCategorys();
                categoryAdapter.setCategories(categories);
                // Categories are applied even when there are no titles; a null or empty title list
                // leaves the title adapter as it was.
                if (titles == null || titles.size() == 0) {
                    return;
                }

                // At most three titles are shown: with 5 titles the adapter gets indexes 0 to 2,
                // with 3 or fewer it gets the whole list.
                if (titles.size() >= 4) {
                    titleAdapter.setTitles(titles.subList(0, 3));
                } else {
                    titleAdapter.setTitles(titles);
                }
            }
        });
    }

    @Override
    public void onItemClick(final int position) {
        // The title adapter shows a prefix of titles, so its position picks the same element here.
        HoTQuestionResponse.TitlesBean titlesBean = titles.get(position);
        Intent intent = new Intent(NormalQesActivity.this, QuestionDetailActivity.class);
        intent.putExtra("question", titlesBean);
        startActivity(intent);
    }

    void openQuestionList() {
        Intent intent = new Intent(this, QuestionListActivity.class);
        // Sends the full title list, not only the three on screen.
        intent.putParcelableArrayListExtra("questions", (ArrayList) titles);
        startActivity(intent);
    }

    @Override
    public void onCategoryClick(final int position) {
        HoTQuestionResponse.CategorysBean bean = categories.get(position);
        Intent intent = new Intent(this, QuestionListActivity.class);
        intent.putExtra("category", bean);
        startActivity(intent);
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
        binding = GridLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        titleList = binding.topRecyclerView;
        hotGrid = binding.gridView;
        categoryList = binding.bottomRecyclerView;
        // The empty-text view serves as the "more" link.
        binding.emptyText.setOnClickListener(this::onMoreClicked);
        titlebar.setTitle("常见问题");
        titlebar.setTitleBarClickListener(this);
        // Injection has to finish before presenter.loadData, since presenter stays null until
        // inject sets it.
        NormalQesComponent.builder().setDependencies(MyApplication.getAppComponent()).setActivityModule(new ActivityModule()).setNetworkModule(new NetworkModule()).setModule(new NormalQesModule(this)).build().inject(this);
        initViews();
        presenter.loadData();
    }
}
