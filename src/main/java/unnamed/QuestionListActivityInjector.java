package unnamed;

import cn.dradaria.care.function.question_list.QuestionListActivity;

/**
 * Fills the question-list screen's presenter and settings.
 */
public interface QuestionListActivityInjector {
    void inject(QuestionListActivity activity);
}
