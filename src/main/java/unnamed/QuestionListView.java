package unnamed;

import cn.dradaria.care.response.HoTQuestionResponse;

import java.util.List;

/**
 * The question list as its presenter fills it.
 */
public interface QuestionListView {
    void onQuestionsLoaded(List<HoTQuestionResponse.TitlesBean> titles);
}
